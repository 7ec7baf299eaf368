/*
 * Exercises the plugin's Main against the stub server: before each test the config file is
 * deleted, a fresh server gets Alice with emote.player, and the plugin is enabled. Commands go
 * straight to onCommand through e. Each test then checks the return value and the messages each
 * sender recorded, with colour codes already stripped by the stub sender.
 */
package com.alvalin.emotes;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MainTest {
    Path config = Paths.get("plugins/Emotes/config.yml");
    Main main = new Main();
    Player alice;

    @BeforeEach
    void enable() throws Exception {
        // With no file on disk, onEnable writes its defaults, which enableAndDisable reads back as
        // a cooldown of 30 and two emotes.
        Files.deleteIfExists(config);
        // Bukkit.server is static, so replacing it drops the players and permissions left by the
        // previous test.
        Bukkit.server = new Server();
        alice = Bukkit.server.join("Alice", "emote.player");
        main.onEnable();
    }

    boolean e(CommandSender sender, String label, String... args) {
        // Command is an empty stub, so only the sender, label and args reach the plugin.
        return main.onCommand(sender, new Command(), label, args);
    }

    @Test
    void enableAndDisable() throws Exception {
        PluginManager manager = Bukkit.server.getPluginManager();
        assertNotNull(manager.getPermission("emote.staff"));
        assertNotNull(manager.getPermission("emote.player"));
        assertEquals("Cooldown: 30\nEmotes: ['punch:Punches', 'kick:Kicks']\n", new String(Files.readAllBytes(config)));
        main.onDisable();
        assertNull(manager.getPermission("emote.staff"));
        assertNull(manager.getPermission("emote.player"));
    }

    @Test
    void helpAndInfo() {
        e(alice, "e");
        e(alice, "emotion", "help");
        e(alice, "e", "info");
        assertTrue(alice.messages.get(0).contains("\npunch, kick\n"));
        // A bare e and e help give the same text, which lists emote names in config order.
        assertEquals(alice.messages.get(0), alice.messages.get(1));
        assertTrue(alice.messages.get(2).endsWith("Version: 1.0"));
    }

    @Test
    void emoteThenCooldown() {
        Player bob = Bukkit.server.join("Bob");
        assertTrue(e(alice, "e", "kick", "Bob"));
        assertTrue(e(alice, "e", "punch", "Bob"));
        assertEquals("|[Emotes]| Alice Kicks Bob", bob.messages.get(0));
        // Bob has exactly one message, so the punch inside the cooldown reached nobody, yet
        // onCommand still returned true.
        assertEquals(bob.messages, alice.messages.subList(0, 1));
        // The remaining time may read 29 if a second boundary passes between the two commands.
        assertTrue(alice.messages.get(1).matches(".* for (30|29) seconds!"));
    }

    @Test
    void reloadByStaffOnly() throws Exception {
        Player bob = Bukkit.server.join("Bob", "emote.staff");
        // The new file lists only hug; Alice's reload is refused and her help still shows punch
        // and kick, while Bob's reload picks up hug.
        Files.write(config, "Emotes: ['hug:Hugs']".getBytes());
        e(alice, "e", "reload");
        e(alice, "e");
        e(bob, "e", "reload");
        e(bob, "e");
        assertTrue(alice.messages.get(0).endsWith("Reload This Plugin"));
        assertTrue(alice.messages.get(1).contains("\npunch, kick\n"));
        assertTrue(bob.messages.get(1).contains("\nhug\n"));
    }

    @Test
    void errors() {
        CommandSender console = new CommandSender("console");
        Player carol = Bukkit.server.join("Carol");
        assertFalse(e(console, "e"));
        assertFalse(e(carol, "e"));
        assertFalse(e(alice, "e", "kick"));
        assertFalse(e(alice, "e", "kick", "Dave"));
        assertFalse(e(alice, "e", "wave", "Carol"));
        assertTrue(console.messages.get(0).startsWith("You Must Be A Player"));
        assertTrue(carol.messages.get(0).endsWith("To Use This Command!"));
        assertTrue(alice.messages.get(0).contains("Invalid Usage!"));
        assertTrue(alice.messages.get(1).endsWith("Not Online!"));
        // Three calls fail but Alice gets only two messages, because the unknown emote wave
        // returns false without telling her.
        assertEquals(2, alice.messages.size());
    }
}
