package me.drabevik.identica.addon.chatblocker.service;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

/**
 * Blocking is decided by sender UUID alone, independent of message content.
 */
public interface MessageFilterService {

    /**
     * Returns {@code true} if the player's messages should be blocked from reaching chat.
     */
    boolean isBlocked(@NotNull UUID senderUuid);
}
