package org.bukkit.persistence;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public interface PersistentDataType<P, C> {

    PersistentDataType<String, String> STRING = new PersistentDataType<>() {};
}
