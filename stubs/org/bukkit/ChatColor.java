// Stand-in for Bukkit's ChatColor: Minecraft colour codes.
package org.bukkit;

public enum ChatColor {
    /**
     * Only five of Bukkit's colours are here.
     */
    GREEN('a'), DARK_PURPLE('5'), GOLD('6'), RED('c'), AQUA('b');

    private final char code;

    ChatColor(char code) { this.code = code; }

    @Override
    public String toString() { return "\u00A7" + code; }
}
