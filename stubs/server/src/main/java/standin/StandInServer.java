/*
 * Commands, permission checks, event handlers and scheduled tasks all run on the thread reading
 * console lines, and scheduled tasks wait until a tick line advances the count.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Stand-in for a Minecraft server, which can't be had here: it loads plugins as a server does and reads console
 * lines that stand in for the players' clients and the server console (the README lists them). What reaches a
 * player is printed behind the player's name. One world, "world"; ticks are counted, not timed.
 */
public class StandInServer implements Server, PluginManager, BukkitScheduler {

    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Object> permissionDefaults = new HashMap<>();
    private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final TreeMap<Integer, Task> tasks = new TreeMap<>();
    private final List<String> output = new ArrayList<>();
    private final World world = () -> "world";
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            say("Console", message);
        }

        public boolean hasPermission(String name) {
            return true;
        }

        public String getName() {
            return "CONSOLE";
        }
    };
    private long tick;
    private int lastTaskId;

    private record Task(long due, Runnable run) {
    }

    /**
     * An open inventory: its title and slots.
     */
    static class Chest implements Inventory {

        final String title;
        final ItemStack[] items;

        Chest(int size, String title) {
            this.title = title;
            items = new ItemStack[size];
        }

        public void setItem(int index, ItemStack item) {
            items[index] = item;
        }
    }

    /**
     * Starts the server with the plugins these class loaders hold (each has its plugin.yml) and enables them.
     */
    public StandInServer(ClassLoader... pluginLoaders) throws ReflectiveOperationException {
        Bukkit.setServer(this);
        for (ClassLoader loader : pluginLoaders) {
            PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
            JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
            plugin.init(description, new File("plugins", description.getName()));
            description.getCommands().forEach((name, keys) ->
                    commands.put(name, new PluginCommand(name, (String) keys.get("permission"), (String) keys.get("usage"))));
            description.getPermissions().forEach((node, keys) -> permissionDefaults.put(node, keys.get("default")));
            plugins.add(plugin);
        }
        // Plugins are enabled in the order of the loaders given; Bukkit sorts them by their
        // declared dependencies first.
        plugins.forEach(plugin -> plugin.setEnabled(true));
    }

    /**
     * Started in a folder, loads every plugins/*.jar, then runs each line of standard input until stop.
     */
    public static void main(String[] args) throws Exception {
        File[] jars = new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        List<ClassLoader> loaders = new ArrayList<>();
        for (File jar : jars == null ? new File[0] : jars)
            loaders.add(new URLClassLoader(new URL[] {jar.toURI().toURL()}, StandInServer.class.getClassLoader()));
        StandInServer server = new StandInServer(loaders.toArray(new ClassLoader[0]));
        System.out.println("Started with " + server.plugins.size() + " plugin(s); type stop to end");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }

    /**
     * Runs one console line.
     * @return what it printed
     */
    public List<String> run(String line) {
        output.clear();
        String[] words = line.trim().split(" ");
        if (words.length > 1 && words[1].startsWith("/"))
            player(words[0]).performCommand(line.trim().substring(words[0].length() + 2));
        else switch (words[0]) {
            case "join" -> players.putIfAbsent(words[1].toLowerCase(), new StandInPlayer(this, words[1], new Location(world, 0, 64, 0, 0, 0)));
            case "op" -> player(words[1]).op = true;
            case "perm" -> player(words[1]).permissions.put(words[2], Boolean.parseBoolean(words[3]));
            case "tab" -> {
                String[] typed = line.substring(line.indexOf('/') + 1).split(" ", -1);
                String[] args = typed.length > 1 ? Arrays.copyOfRange(typed, 1, typed.length) : new String[] {""};
                say(words[1], "tab " + commands.get(typed[0].toLowerCase()).tabComplete(player(words[1]), typed[0], args));
            }
            case "move" -> {
                StandInPlayer player = player(words[1]);
                Location from = player.location;
                player.location = new Location(world, Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]), 0, 0);
                callEvent(new PlayerMoveEvent(player, from, player.location));
            }
            case "tick" -> tick(Integer.parseInt(words[1]));
            case "look" -> look(player(words[1]));
            case "click" -> {
                StandInPlayer player = player(words[1]);
                int slot = Integer.parseInt(words[2]);
                if (player.open != null)
                    callEvent(new InventoryClickEvent(player.open, slot, player.open.items[slot]));
            }
            default -> dispatch(console, line.trim());
        }
        return new ArrayList<>(output);
    }

    /**
     * Disables the plugins.
     */
    public void stop() {
        plugins.forEach(plugin -> plugin.setEnabled(false));
    }

    void say(String who, String message) {
        String line = who + ": " + message.replaceAll("\u00A7.", "");
        output.add(line);
        System.out.println(line);
    }

    private StandInPlayer player(String name) {
        return players.get(name.toLowerCase());
    }

    boolean hasPermission(StandInPlayer player, String node) {
        Boolean set = player.permissions.get(node);
        if (set != null)
            return set;
        // An op gets every node, and a non-op only nodes whose default is true. In Bukkit an op is
        // not given nodes whose default is false or not op, and a non-op also gets not op nodes.
        return player.op || "true".equals(String.valueOf(permissionDefaults.get(node)));
    }

    boolean dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command /" + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    void callEvent(Object event) {
        for (Map.Entry<Listener, Method> handler : handlers)
            if (handler.getValue().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.getValue().invoke(handler.getKey(), event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
    }

    private void look(StandInPlayer player) {
        if (player.open == null) {
            say(player.getName(), "has no inventory open");
            return;
        }
        say(player.getName(), "looks at " + player.open.title);
        for (int slot = 0; slot < player.open.items.length; slot++) {
            ItemStack item = player.open.items[slot];
            ItemMeta meta = item == null ? null : item.getItemMeta();
            if (item == null || item.getType() == Material.GRAY_STAINED_GLASS_PANE && " ".equals(meta.getDisplayName()))
                continue;
            say(player.getName(), slot + " " + item.getType() + " " + meta.getDisplayName() + (meta.getLore() == null ? "" : " " + meta.getLore()));
        }
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            List<Runnable> due = new ArrayList<>();
            synchronized (this) {
                tick++;
                tasks.values().removeIf(task -> task.due() <= tick && due.add(task.run()));
            }
            due.forEach(Runnable::run);
        }
    }

    public String getName() {
        return "StandIn";
    }

    public String getVersion() {
        return "stand-in";
    }

    public boolean getOnlineMode() {
        return false;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return players.values();
    }

    public Player getPlayer(String name) {
        return player(name);
    }

    public OfflinePlayer getOfflinePlayer(UUID id) {
        for (StandInPlayer player : players.values())
            if (player.getUniqueId().equals(id))
                return player;
        return new OfflinePlayer() {
            public UUID getUniqueId() {
                return id;
            }

            public String getName() {
                return null;
            }
        };
    }

    public OfflinePlayer[] getOfflinePlayers() {
        // Only the players who joined are listed; Bukkit lists every player who has played on the
        // server.
        return players.values().toArray(new OfflinePlayer[0]);
    }

    public World getWorld(String name) {
        // The name is matched with case; Bukkit looks worlds up without case.
        return world.getName().equals(name) ? world : null;
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public BukkitScheduler getScheduler() {
        return this;
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new Chest(size, title);
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are found, so private handlers are never called. The plugin argument
        // is ignored, whereas Bukkit refuses registration for a plugin that is not enabled.
        for (Method method : listener.getClass().getMethods())
            if (method.isAnnotationPresent(EventHandler.class))
                handlers.add(Map.entry(listener, method));
    }

    public BukkitTask runTask(Plugin plugin, Runnable task) {
        int id = scheduleSyncDelayedTask(plugin, task, 0);
        return () -> id;
    }

    public synchronized int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.put(++lastTaskId, new Task(tick + Math.max(1, delay), task));
        return lastTaskId;
    }

    public synchronized void cancelTask(int taskId) {
        tasks.remove(taskId);
    }
}
