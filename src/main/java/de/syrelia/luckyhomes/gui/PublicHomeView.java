package de.syrelia.luckyhomes.gui;

import de.syrelia.gui.GUI;
import de.syrelia.luckyhomes.LuckyHomes;
import de.syrelia.luckyhomes.util.Home;
import de.syrelia.luckyhomes.util.Visibility;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Paged list of public homes. Slot 52 is the previous-page button and slot 53 the next-page
 * button.
 */
public class PublicHomeView extends GUI {

    Home[] homes;
    int page = 0;
    boolean hasNext, hasLast;

    public PublicHomeView(int page)
    {
        this.page = page;
    }

    @Override
    public void onOpen(Player user)
    {
        constructGUI(user); 
    }

    public void constructGUI(Player p)
    {
        setSize(54);
        setName(ChatColor.BOLD + "Public homes #" + (page + 1));
        construct();

        // Filler goes in first, so the buttons and home icons placed later overwrite it.
        fill(GUIItems.getFillerItem());

        homes = LuckyHomes.I.getHomes(p, Visibility.PUBLIC).toArray(new Home[0]);

        // Homes left from this page's offset. With 120 homes on page 1: 120 - 52 = 68, which is
        // more than 52, so the next button is enabled.
        int newLength = homes.length - 52 * page;
        if(newLength > 52)
        {
            hasNext = true;
        }
        if(page > 0)
        {
            hasLast = true;
        }

        set(GUIItems.getNextItem(hasNext), 53);
        set(GUIItems.getLastItem(hasLast), 52);

        // Slots 0 to 51 hold 52 homes, so page n starts at index 52 * n and page 2 at home 104.
        int offset = 52 * page;

        for(int slot = 0; slot < 52; slot++)
        {
            if(slot + offset >= homes.length)
            {
                return;
            }

            set(GUIItems.getHomeItem(homes[slot + offset]), slot);
        }
    }

    @Override
    public void onClick(int slot, ItemStack item)
    {
        // Paging opens a new view for the other page. A gray button does nothing.
        if(slot == 53)
        {
            if(hasNext)
            {
                PublicHomeView view = new PublicHomeView(page + 1);
                view.open(user);
            }
        } else if(slot == 52)
        {
            if(hasLast)
            {
                PublicHomeView view = new PublicHomeView(page - 1);
                view.open(user);
            }
        } else
        {
            // Same 52-per-page offset as constructGUI: slot 5 on page 1 maps to home 57.
            int pagedIndex = slot + 52 * page;
            if(pagedIndex < homes.length)
            {
                // The command argument takes the form "owner:name".
                user.performCommand("home public " + homes[pagedIndex].ownerName + ":" + homes[pagedIndex].name);
                close();
            }
        }
    }

    @Override
    public void onClose() {
    }
}
