package org.bukkit.scheduler;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public interface BukkitTask {

    int getTaskId();
}
