package org.bukkit.command;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public interface CommandSender {

    void sendMessage(String message);

    boolean hasPermission(String name);

    String getName();
}
