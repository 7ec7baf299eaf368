// Stand-in for Bukkit's Server, with a console that runs the plugin on typed commands.
package org.bukkit;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    final Map<String, Player> players = new LinkedHashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() { return pluginManager; }

    /**
     * Bukkit's Server is an interface with no join; here a player is stored under the lower-cased
     * name, so a repeated name replaces the earlier player.
     */
    public Player join(String name, String... nodes) {
        Player player = new Player(name, Arrays.asList(nodes));
        players.put(name.toLowerCase(), player);
        return player;
    }

    public static void main(String[] args) throws Exception {
        String main = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")).getMain();
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
        plugin.onEnable();
        CommandSender console = new CommandSender("console");
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] words = in.nextLine().trim().split("\\s+");
            if (words.length < 2) {
                continue;
            }
            String[] rest = Arrays.copyOfRange(words, 2, words.length);
            CommandSender sender = words[0].equals("console") ? console : Bukkit.getPlayer(words[0]);
            if (words[0].equals("join")) {
                Bukkit.server.join(words[1], rest);
            } else if (sender != null && words[1].startsWith("/")) {
                plugin.onCommand(sender, new Command(), words[1].substring(1), rest);
            }
        }
        plugin.onDisable();
    }
}
