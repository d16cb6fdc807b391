package de.syrelia.gui;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Replacement for the maker's GUI library, which no registry serves, written from its callers: a chest menu
 * built slot by slot and shown to one player. GUIManager hands the clicks in it and its closing back to it.
 */
public abstract class GUI {

    protected Player user;                  // The player the GUI is open for
    private String name = "";
    private int size = 9;
    private Inventory inventory;

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Makes a new inventory of the size and title set before.
     */
    public void construct() {
        inventory = Bukkit.createInventory(null, size, name);
    }

    public void fill(ItemStack item) {
        for (int slot = 0; slot < size; slot++)
            set(item, slot);
    }

    public void set(ItemStack item, int slot) {
        inventory.setItem(slot, item);
    }

    /**
     * Builds the GUI for player in onOpen and shows it.
     */
    public void open(Player player) {
        user = player;
        onOpen(player);
        GUIManager.openGUIs.put(inventory, this);
        player.openInventory(inventory);
    }

    public void close() {
        user.closeInventory();
    }

    public abstract void onOpen(Player user);

    public abstract void onClose();

    public abstract void onClick(int slot, ItemStack item);
}
