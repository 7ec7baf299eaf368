// Stand-in for Bukkit's PluginManager: the registered permissions.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.permissions.Permission;

public class PluginManager {
    private final Map<String, Permission> permissions = new HashMap<>();

    public Permission getPermission(String name) { return permissions.get(name); }

    /**
     * Bukkit throws on a duplicate name; this stub replaces it.
     */
    public void addPermission(Permission permission) { permissions.put(permission.getName(), permission); }

    public void removePermission(Permission permission) { permissions.remove(permission.getName()); }
}
