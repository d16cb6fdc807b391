/*
 * Lists the player's private homes in a 54-slot chest, one home per slot starting at slot 0, and
 * runs "home private <name>" when one is clicked. constructGUI fills homes and onClick reads it,
 * so a clicked slot number indexes the array directly.
 */
package de.syrelia.luckyhomes.gui;

import de.syrelia.gui.GUI;
import de.syrelia.luckyhomes.LuckyHomes;
import de.syrelia.luckyhomes.util.Home;
import de.syrelia.luckyhomes.util.Visibility;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PrivateHomeView extends GUI {

    Home[] homes;

    @Override
    public void onOpen(Player user)
    {
        constructGUI(user);
    }

    public void constructGUI(Player p)
    {
        setSize(54);
        setName(ChatColor.BOLD + "Your homes");
        construct();

        fill(GUIItems.getFillerItem());

        // The array's order sets the slot order.
        homes = LuckyHomes.I.getHomes(p, Visibility.PRIVATE).toArray(new Home[0]);

        for(int slot = 0; slot < homes.length; slot++)
        {
            // The loop ends here at slot 54, one past the last slot of a 54-slot menu.
            if(slot > 53)
            {
                return;
            }

            set(GUIItems.getHomeItem(homes[slot]), slot);
        }
    }

    @Override
    public void onClick(int slot, ItemStack item)
    {
        // Slots at or past homes.length hold filler and are ignored.
        if(slot < homes.length)
        {
            user.performCommand("home private " + homes[slot].name);
            close();
        }
    }

    @Override
    public void onClose() {
    }
}
