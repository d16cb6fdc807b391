package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public interface Player extends OfflinePlayer, CommandSender {

    Location getLocation();

    boolean teleport(Location location);

    void playSound(Location location, Sound sound, float volume, float pitch);

    boolean performCommand(String command);

    InventoryView openInventory(Inventory inventory);

    void closeInventory();
}
