/*
 * Reads the allowed-during-auth list once from the bundled config.yml when the plugin is enabled,
 * builds the filter service from it and registers a tab-complete listener that shares the service
 * and the alias source. The service is exposed through a getter so other code can block and
 * unblock players.
 */
package me.drabevik.identica.addon.commandblocker.bungeecord;

import java.util.HashSet;
import java.util.Set;

import lombok.Getter;

import me.drabevik.identica.addon.commandblocker.bungeecord.listener.TabCompleteFilterListener;
import me.drabevik.identica.addon.commandblocker.collector.CommandDefinitionCollector;
import me.drabevik.identica.addon.commandblocker.service.DefaultCommandFilterService;

import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

public class CommandBlockerPlugin extends Plugin {
    @Getter
    private DefaultCommandFilterService commandFilterService;

    @Override
    public void onEnable() {
        // The list is copied into a HashSet, so duplicate entries collapse and matching uses exact
        // strings.
        Set<String> allowedAliases = new HashSet<>(ConfigurationProvider.getProvider(YamlConfiguration.class)
                .load(getResourceAsStream("config.yml")).getStringList("allowed-during-auth"));
        // The lambda returns this same set on every call, so the service and the listener see
        // identical aliases.
        CommandDefinitionCollector collector = () -> allowedAliases;

        // The field stays null until onEnable runs, so the getter returns null before that.
        commandFilterService = new DefaultCommandFilterService(collector);
        getProxy().getPluginManager().registerListener(this, new TabCompleteFilterListener(commandFilterService, collector));
    }
}
