package org.bukkit.persistence;

import org.bukkit.NamespacedKey;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public interface PersistentDataContainer {

    <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value);
}
