package org.bukkit;

import org.bukkit.plugin.Plugin;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public final class NamespacedKey {

    private final String key;

    public NamespacedKey(Plugin plugin, String key) {
        this.key = plugin.getName().toLowerCase() + ":" + key.toLowerCase();
    }

    @Override
    public String toString() {
        return key;
    }
}
