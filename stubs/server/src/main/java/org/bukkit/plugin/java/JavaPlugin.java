package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
// The server creates the main class, then calls init and setEnabled.
public abstract class JavaPlugin implements Plugin {

    private PluginDescriptionFile description;
    private File dataFolder;
    private Logger logger;
    private boolean enabled;

    public final void init(PluginDescriptionFile description, File dataFolder) {
        this.description = description;
        this.dataFolder = dataFolder;
        logger = Logger.getLogger(description.getName());
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final void setEnabled(boolean enabled) {
        if (this.enabled == enabled)
            return;
        this.enabled = enabled;
        if (enabled)
            onEnable();
        else
            onDisable();
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final String getName() {
        return description.getName();
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    public final PluginDescriptionFile getDescription() {
        return description;
    }

    public final Logger getLogger() {
        return logger;
    }

    public PluginCommand getCommand(String name) {
        return Bukkit.getServer().getPluginCommand(name);
    }

    /**
     * Writes the bundled config.yml to the data folder when it is not there.
     */
    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }

    /**
     * Copies a file bundled with the plugin into its data folder; an existing one only when replace is set.
     */
    public void saveResource(String resourcePath, boolean replace) {
        File out = new File(dataFolder, resourcePath);
        if (out.exists() && !replace)
            return;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(resourcePath)) {
            out.getParentFile().mkdirs();
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
