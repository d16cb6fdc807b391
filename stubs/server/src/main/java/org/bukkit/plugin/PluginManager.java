package org.bukkit.plugin;

import org.bukkit.event.Listener;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public interface PluginManager {

    void registerEvents(Listener listener, Plugin plugin);
}
