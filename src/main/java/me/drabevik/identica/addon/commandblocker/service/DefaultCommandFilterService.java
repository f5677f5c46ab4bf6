/*
 * Tracks blocked players and decides whether a command may run. A player who is not blocked may
 * run anything. A blocked player may run only commands that match an alias from the collector, and
 * block and unblock change that state.
 */
package me.drabevik.identica.addon.commandblocker.service;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import lombok.RequiredArgsConstructor;

import me.drabevik.identica.addon.commandblocker.collector.CommandDefinitionCollector;
import me.whereareiam.keystone.Actor;

import org.jetbrains.annotations.NotNull;

@RequiredArgsConstructor
public class DefaultCommandFilterService implements CommandFilterService {
    private final CommandDefinitionCollector definitionCollector;
    /**
     * A concurrent key set lets block, unblock and isBlocked run from different threads without
     * locking; re-adding or removing an absent id changes nothing.
     */
    private final Set<UUID> blockedPlayers = ConcurrentHashMap.newKeySet();

    public void block(@NotNull UUID playerId) {
        blockedPlayers.add(playerId);
    }

    public void unblock(@NotNull UUID playerId) {
        blockedPlayers.remove(playerId);
    }

    @Override
    public boolean isAllowed(@NotNull Actor actor, @NotNull String command) {
        if (!isBlocked(actor.getUniqueId())) return true;

        // Only one leading slash is removed, so "//login" becomes "/login" and matches no plain
        // alias.
        String cmd = command.startsWith("/") ? command.substring(1) : command;
        // With alias "login", "login secret" passes but "loginx" fails; an empty alias set rejects
        // every command from a blocked player.
        return definitionCollector.getAllowedDuringAuthAliases().stream()
                .anyMatch(alias -> cmd.equals(alias) || cmd.startsWith(alias + " "));
    }

    @Override
    public boolean isBlocked(@NotNull UUID playerId) {
        return blockedPlayers.contains(playerId);
    }
}
