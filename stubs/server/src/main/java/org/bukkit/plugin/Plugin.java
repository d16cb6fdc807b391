package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public interface Plugin {

    String getName();

    File getDataFolder();

    PluginDescriptionFile getDescription();

    Logger getLogger();

    boolean isEnabled();
}
