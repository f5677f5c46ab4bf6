/*
 * Declares one method that implementers use to supply a set of command alias strings.
 */
package me.drabevik.identica.addon.commandblocker.collector;

import java.util.Set;

public interface CommandDefinitionCollector {
    Set<String> getAllowedDuringAuthAliases();
}
