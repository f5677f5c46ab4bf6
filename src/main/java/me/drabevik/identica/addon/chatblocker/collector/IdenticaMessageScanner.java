package me.drabevik.identica.addon.chatblocker.collector;

/**
 * Matching is by message text alone; sender identity plays no part here.
 */
public interface IdenticaMessageScanner {

    void scan();

    /** Returns true if the given message matches any known Identica message. */
    boolean matchesAny(String normalised);
}
