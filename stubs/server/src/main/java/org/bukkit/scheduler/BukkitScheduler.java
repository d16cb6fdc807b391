package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
// Delays are counted in server ticks, 20 a second.
public interface BukkitScheduler {

    BukkitTask runTask(Plugin plugin, Runnable task);

    int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay);

    void cancelTask(int taskId);
}
