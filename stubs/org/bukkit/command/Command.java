// Stand-in for Bukkit's Command: Main calls none of its members.
package org.bukkit.command;

/**
 * Bukkit's Command is abstract; this one is empty.
 */
public class Command {
}
