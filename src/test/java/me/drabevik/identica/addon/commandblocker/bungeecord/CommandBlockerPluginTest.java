/*
 * Exercises the filter through the example harness and directly on the service. A blocked player
 * keeps only allowed tab suggestions and may run only alias-matching commands until unblocked.
 */
package me.drabevik.identica.addon.commandblocker.bungeecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Set;
import java.util.UUID;

import me.drabevik.identica.addon.commandblocker.service.DefaultCommandFilterService;
import me.whereareiam.keystone.Actor;

import org.junit.Test;

public class CommandBlockerPluginTest {
    @Test
    public void blockedPlayerKeepsOnlyAllowedSuggestions() {
        // Of five suggestions, "/login" and "register" are expected to remain while "/ban", the
        // blank entry and "/l x" are dropped.
        assertEquals(List.of("/login", "register"),
                BungeeCordExample.tabComplete(List.of("/login", "/ban", " ", "register", "/l x")));
    }

    @Test
    public void blockedPlayerRunsOnlyAllowedCommandsUntilUnblocked() {
        // Only "login" is allowed; the next lambda supplies Actor's single method.
        DefaultCommandFilterService service = new DefaultCommandFilterService(() -> Set.of("login"));
        UUID playerId = UUID.randomUUID();
        Actor actor = () -> playerId;
        service.block(playerId);

        // "/login secret" matches as alias, space and argument; "/loginx" fails because the alias
        // must end there or be followed by a space.
        assertTrue(service.isAllowed(actor, "/login secret"));
        assertFalse(service.isAllowed(actor, "/loginx"));
        service.unblock(playerId);
        // Once unblocked, isAllowed returns true before any alias is checked.
        assertTrue(service.isAllowed(actor, "/loginx"));
    }
}
