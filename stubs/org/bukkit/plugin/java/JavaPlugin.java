// Stand-in for Bukkit's JavaPlugin, with its config in plugins/<name>/config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getResourceAsStream("/plugin.yml"));
    private final Logger logger = Logger.getLogger(description.getName());
    private FileConfiguration config;

    public PluginDescriptionFile getDescription() { return description; }

    public Logger getLogger() { return logger; }

    public Server getServer() { return Bukkit.getServer(); }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void saveConfig() { getConfig().save(); }

    /**
     * Bukkit also takes defaults from a config.yml bundled in the jar; this stub reads only the
     * file on disk.
     */
    public void reloadConfig() { config = new FileConfiguration(new File("plugins/" + description.getName(), "config.yml")); }

    public void onEnable() {}

    public void onDisable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
}
