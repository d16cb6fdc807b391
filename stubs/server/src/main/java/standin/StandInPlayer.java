/*
 * Unlike a Bukkit player, teleport here always succeeds and fires no teleport event, playSound
 * only prints the sound, and openInventory returns an empty view.
 */
package standin;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Stand-in for a player on the stand-in server, with the offline-mode UUID derived from the name. What reaches
 * the player's client is printed behind the name.
 */
class StandInPlayer implements Player {

    private final StandInServer server;
    private final String name;
    private final UUID id;
    final Map<String, Boolean> permissions = new HashMap<>();
    boolean op;
    Location location;
    StandInServer.Chest open;

    StandInPlayer(StandInServer server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
        id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return id;
    }

    public void sendMessage(String message) {
        server.say(name, message);
    }

    public boolean hasPermission(String node) {
        return server.hasPermission(this, node);
    }

    public Location getLocation() {
        return location;
    }

    public boolean teleport(Location location) {
        this.location = location;
        server.say(name, "teleported to " + location);
        return true;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.say(name, "hears " + sound);
    }

    public boolean performCommand(String command) {
        return server.dispatch(this, command);
    }

    /**
     * Closes the inventory open before, as a server does.
     */
    public InventoryView openInventory(Inventory inventory) {
        closeInventory();
        open = (StandInServer.Chest) inventory;
        return new InventoryView() {};
    }

    public void closeInventory() {
        if (open == null)
            return;
        Inventory closed = open;
        open = null;
        server.callEvent(new InventoryCloseEvent(closed));
    }
}
