package org.bukkit.inventory;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public interface Inventory {

    void setItem(int index, ItemStack item);
}
