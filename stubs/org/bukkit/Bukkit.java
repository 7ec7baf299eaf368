// Stand-in for Bukkit's Bukkit: static access to the one server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
    public static Server server = new Server();

    public static Server getServer() { return server; }

    /**
     * Exact match only; Bukkit also matches prefixes.
     */
    public static Player getPlayer(String name) { return server.players.get(name.toLowerCase()); }

    public static void broadcastMessage(String message) {
        for (Player player : server.players.values()) {
            player.sendMessage(message);
        }
    }
}
