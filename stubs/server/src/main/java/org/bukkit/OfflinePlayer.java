package org.bukkit;

import java.util.UUID;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public interface OfflinePlayer {

    UUID getUniqueId();

    String getName();
}
