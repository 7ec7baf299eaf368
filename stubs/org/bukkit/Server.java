// Stand-in for Bukkit's Server: the online players and the plugin manager.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() { return pluginManager; }

    public Player join(String name, String... nodes) {
        Player player = new Player(name, Arrays.asList(nodes));
        players.put(name.toLowerCase(), player);
        return player;
    }
}
