// Stand-in for Bukkit's CommandSender: prints and keeps each message, colour codes left out.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {
    private final String name;
    public final List<String> messages = new ArrayList<>();

    public CommandSender(String name) { this.name = name; }

    public String getName() { return name; }

    public void sendMessage(String message) {
        // Bukkit keeps the colour codes.
        String shown = message.replaceAll("\u00A7.", "");
        messages.add(shown);
        System.out.println((name.equals("console") ? "[console] " : "[to " + name + "] ") + shown);
    }
}
