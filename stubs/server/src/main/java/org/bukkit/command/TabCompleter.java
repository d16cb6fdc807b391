package org.bukkit.command;

import java.util.List;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public interface TabCompleter {

    List<String> onTabComplete(CommandSender sender, Command command, String label, String[] args);
}
