// Plays BungeeCord's proxy (not served) and Identica (not published), and no more.
package me.drabevik.identica.addon.commandblocker.bungeecord;

import static org.mockito.Mockito.CALLS_REAL_METHODS;
import static org.mockito.Mockito.RETURNS_MOCKS;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.TabCompleteEvent;
import net.md_5.bungee.api.plugin.PluginManager;

public class BungeeCordExample {
    /**
     * Enables the real plugin against a mocked proxy, blocks a fresh player, fires one
     * tab-complete event with the given suggestions and returns what survives the listeners.
     */
    static List<String> tabComplete(List<String> suggestions) {
        // RETURNS_MOCKS makes unstubbed proxy calls return mocks instead of null.
        ProxyServer proxy = mock(ProxyServer.class, RETURNS_MOCKS);
        ProxyServer.setInstance(proxy);
        // A real PluginManager is used so registerListener and callEvent actually dispatch to the
        // listener.
        PluginManager pluginManager = new PluginManager(proxy);
        when(proxy.getPluginManager()).thenReturn(pluginManager);

        // The mock skips the Plugin constructor but runs real methods, so getProxy must be stubbed
        // before onEnable.
        CommandBlockerPlugin plugin = mock(CommandBlockerPlugin.class, CALLS_REAL_METHODS);
        doReturn(proxy).when(plugin).getProxy();
        plugin.onEnable();

        ProxiedPlayer player = mock(ProxiedPlayer.class);
        // The id is stubbed once, so the block call and the listener see the same UUID.
        when(player.getUniqueId()).thenReturn(UUID.randomUUID());
        plugin.getCommandFilterService().block(player.getUniqueId());

        // A mutable copy lets listeners remove entries; the receiver is null and the cursor is
        // "/".
        return pluginManager.callEvent(new TabCompleteEvent(player, null, "/", new ArrayList<>(suggestions)))
                .getSuggestions();
    }

    public static void main(String[] args) {
        // Each command-line argument becomes one suggestion.
        System.out.println(tabComplete(List.of(args)));
    }
}
