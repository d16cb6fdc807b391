package org.bukkit.inventory;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public enum ItemFlag {
    HIDE_ATTRIBUTES, HIDE_DYE, HIDE_ENCHANTS
}
