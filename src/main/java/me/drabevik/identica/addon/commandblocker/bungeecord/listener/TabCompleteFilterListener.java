/*
 * Strips proxy tab-complete suggestions for players the filter service reports as blocked, keeping
 * only those that lead to an alias in the collector's allowed-during-auth set. Each suggestion is
 * split into a base word and an optional remainder, and both are matched against that set. Other
 * senders and unblocked players keep every suggestion.
 */
package me.drabevik.identica.addon.commandblocker.bungeecord.listener;

import java.util.Set;

import lombok.RequiredArgsConstructor;

import me.drabevik.identica.addon.commandblocker.collector.CommandDefinitionCollector;
import me.drabevik.identica.addon.commandblocker.service.CommandFilterService;
import me.whereareiam.identica.listener.DynamicListener;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.TabCompleteEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;
import net.md_5.bungee.event.EventPriority;

import org.jetbrains.annotations.NotNull;

@RequiredArgsConstructor
public class TabCompleteFilterListener implements DynamicListener<TabCompleteEvent>, Listener {
    private final CommandFilterService commandFilterService;
    private final CommandDefinitionCollector definitionCollector;

    @Override
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onEvent(@NotNull TabCompleteEvent event) {
        if (!(event.getSender() instanceof ProxiedPlayer player)) return;
        if (!commandFilterService.isBlocked(player.getUniqueId())) return;

        Set<String> allowedAliases = definitionCollector.getAllowedDuringAuthAliases();

        // Returning true removes the suggestion
        event.getSuggestions().removeIf(suggestion -> {
            if (suggestion == null || suggestion.isBlank()) return true;
            String cmd = suggestion.startsWith("/") ? suggestion.substring(1) : suggestion;

            int spaceIndex = cmd.indexOf(' ');
            // A space at index 0 leaves the whole text as the base.
            String base = spaceIndex > 0 ? cmd.substring(0, spaceIndex) : cmd;

            if (allowedAliases.contains(base)) {
                // An allowed base with no arguments is kept.
                if (spaceIndex < 0) return false;

                String subPart = cmd.substring(base.length()).trim();
                if (subPart.isEmpty()) return false;

                if (allowedAliases.contains(subPart) || allowedAliases.contains(cmd)) return false;

                // With aliases {"auth", "register now"}, "/auth register" gives subPart
                // "register", which prefixes "register now", so it stays.
                return allowedAliases.stream()
                        .noneMatch(alias -> alias.equals(subPart)
                                || alias.startsWith(subPart + " ")
                                || subPart.startsWith(alias + " "));
            }

            // A base that is not allowed itself still stays if it starts an allowed alias: "auth"
            // is kept when "auth register" is allowed.
            for (String allowedAlias : allowedAliases) {
                if (allowedAlias.startsWith(base + " ")) {
                    return false;
                }
            }

            return true;
        });
    }
}
