package org.bukkit.inventory.meta;

import org.bukkit.OfflinePlayer;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public interface SkullMeta extends ItemMeta {

    boolean setOwningPlayer(OfflinePlayer owner);
}
