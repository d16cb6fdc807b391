package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
// A plugin.yml as SnakeYAML reads it.
public final class PluginDescriptionFile {

    private final Map<String, Object> yaml;

    public PluginDescriptionFile(InputStream stream) {
        yaml = new Yaml().load(stream);
    }

    public String getName() {
        return (String) yaml.get("name");
    }

    public String getVersion() {
        return String.valueOf(yaml.get("version"));
    }

    public String getMain() {
        return (String) yaml.get("main");
    }

    /**
     * @return each command's name with its keys (permission, usage, ...)
     */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getCommands() {
        return (Map<String, Map<String, Object>>) yaml.getOrDefault("commands", Map.of());
    }

    /**
     * @return each permission's node with its keys (default, ...)
     */
    @SuppressWarnings("unchecked")
    public Map<String, Map<String, Object>> getPermissions() {
        return (Map<String, Map<String, Object>>) yaml.getOrDefault("permissions", Map.of());
    }
}
