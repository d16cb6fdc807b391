package de.syrelia.luckyhomes.files.settings;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The texts of plugins/LuckyHomes/lang.yml, with their &amp; colour codes turned into the server's.
 */
public class LANG {

    private static YamlConfiguration lang;

    /**
     * Writes the bundled lang.yml to the plugin's folder when it is not there yet.
     */
    public static void saveDefaultLang(JavaPlugin plugin) {
        if(!new File(plugin.getDataFolder(), "lang.yml").exists())
            plugin.saveResource("lang.yml", false);
    }

    /**
     * Reads lang.yml, at enable and again on reload.
     */
    public static void loadLangFile(JavaPlugin plugin) {
        lang = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "lang.yml"));
    }

    public static String getText(String key) {
        return ChatColor.translateAlternateColorCodes('&', lang.getString(key));
    }
}
