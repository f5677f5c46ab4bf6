package me.drabevik.identica.addon.commandblocker.service;

import java.util.UUID;

import me.whereareiam.keystone.Actor;

import org.jetbrains.annotations.NotNull;

/**
 * isAllowed judges one full command string for an actor, while isBlocked sees only a player UUID
 * and so answers without any particular command.
 */
public interface CommandFilterService {
    /**
     * Checks if the given actor is allowed to execute the specified command.
     *
     * @param actor   The actor attempting to execute the command.
     * @param command The full command string.
     * @return true if the command is allowed, false otherwise.
     */
    boolean isAllowed(@NotNull Actor actor, @NotNull String command);

    /**
     * Checks if the specified player is currently blocked from executing commands.
     *
     * @param playerId The UUID of the potentially blocked player.
     * @return true if the player is blocked from commands, false otherwise.
     */
    boolean isBlocked(@NotNull UUID playerId);
}
