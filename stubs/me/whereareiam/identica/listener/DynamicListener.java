// Stands in for Identica's unpublished API.
package me.whereareiam.identica.listener;

public interface DynamicListener<T> {
    void onEvent(T event);
}
