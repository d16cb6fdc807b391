package org.bukkit;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public enum Sound {
    BLOCK_ANVIL_BREAK
}
