package de.syrelia.gui;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.Plugin;

/**
 * Replacement for the maker's GUI library, which no registry serves: the listener that hands a click in an open
 * GUI to that GUI, with no item moving, and tells it when it is closed.
 */
public class GUIManager implements Listener {

    // Open GUIs by their inventory, so a GUI that opens itself again stays live when its old inventory closes.
    static final Map<Inventory, GUI> openGUIs = new HashMap<>();

    /**
     * @param plugin the plugin that registers this listener
     */
    public GUIManager(Plugin plugin) {
    }

    @EventHandler
    public void onClick(InventoryClickEvent e) {
        GUI gui = openGUIs.get(e.getInventory());
        if (gui == null)
            return;
        e.setCancelled(true);
        gui.onClick(e.getRawSlot(), e.getCurrentItem());
    }

    @EventHandler
    public void onClose(InventoryCloseEvent e) {
        GUI gui = openGUIs.remove(e.getInventory());
        if (gui != null)
            gui.onClose();
    }
}
