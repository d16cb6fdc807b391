package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public class InventoryCloseEvent {

    private final Inventory inventory;

    public InventoryCloseEvent(Inventory inventory) {
        this.inventory = inventory;
    }

    public Inventory getInventory() {
        return inventory;
    }
}
