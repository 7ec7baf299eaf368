// Stand-in for Bukkit's PluginDescriptionFile: read from plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, Object> values;

    /**
     * Unlike Bukkit, no required keys are checked here.
     */
    public PluginDescriptionFile(InputStream stream) { values = new Yaml().load(stream); }

    public String getName() { return values.get("name").toString(); }

    public String getVersion() { return values.get("version").toString(); }

    public String getMain() { return values.get("main").toString(); }
}
