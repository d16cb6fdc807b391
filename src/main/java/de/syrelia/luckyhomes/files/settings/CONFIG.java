package de.syrelia.luckyhomes.files.settings;

import de.syrelia.luckyhomes.LuckyHomes;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The settings of plugins/LuckyHomes/config.yml, read through static calls.
 */
public class CONFIG {

    public static LuckyHomes pluginInstance;
    private static YamlConfiguration config;

    /**
     * Writes the bundled config.yml to plugins/LuckyHomes when it is not there yet.
     */
    public static void saveDefaultConfig() {
        pluginInstance.saveDefaultConfig();
    }

    public static void loadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(pluginInstance.getDataFolder(), "config.yml"));
    }

    /**
     * Reads config.yml again, for /luckyhomes reload.
     */
    public static void reloadConfig() {
        loadConfig();
    }

    public static int getInt(String key) {
        return config.getInt(key);
    }

    public static boolean getBool(String key) {
        return config.getBoolean(key);
    }

    public static String getString(String key) {
        return config.getString(key);
    }

    /**
     * @param time A whole number and a unit s, m or h, like "30s", "5m" or "1h"
     * @return The time in milliseconds
     */
    public static long toMillisecTime(String time) {
        long amount = Long.parseLong(time.substring(0, time.length() - 1));
        return switch (time.charAt(time.length() - 1)) {
            case 'h' -> amount * 3600000;
            case 'm' -> amount * 60000;
            default -> amount * 1000;
        };
    }

    /**
     * @param time A time as toMillisecTime takes it
     * @return The time in server ticks, 20 a second
     */
    public static long toTickTime(String time) {
        return toMillisecTime(time) / 50;
    }
}
