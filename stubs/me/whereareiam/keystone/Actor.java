// Stands in for Keystone's unpublished API.
package me.whereareiam.keystone;

import java.util.UUID;

public interface Actor {
    UUID getUniqueId();
}
