// Stand-in for Bukkit's Player: granted a list of permission nodes.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class Player extends CommandSender {
    private final List<String> nodes;

    public Player(String name, List<String> nodes) {
        super(name);
        this.nodes = nodes;
    }

    /**
     * Ignores ops and permission defaults, unlike Bukkit.
     */
    public boolean hasPermission(Permission permission) { return nodes.contains(permission.getName()); }
}
