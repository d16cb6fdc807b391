package org.bukkit.command;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public interface CommandExecutor {

    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
