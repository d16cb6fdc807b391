/*
 * Pages through the team-visible homes 52 at a time in a 54-slot chest, with slot 52 going back a
 * page and slot 53 going forward. Each page is a new TeamHomeView that holds its page number.
 * constructGUI sets homes, hasNext and hasLast, and onClick reads them. Clicking a home runs "home
 * team <owner>:<home>".
 */
package de.syrelia.luckyhomes.gui;

import de.syrelia.gui.GUI;
import de.syrelia.luckyhomes.LuckyHomes;
import de.syrelia.luckyhomes.util.Home;
import de.syrelia.luckyhomes.util.Visibility;
import de.syrelia.luckyteams.util.team;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class TeamHomeView extends GUI {

    Home[] homes;
    int page = 0;
    /**
     * Both start false and are only ever set to true, inside constructGUI.
     */
    boolean hasNext, hasLast;

    public TeamHomeView(int page)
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

        homes = LuckyHomes.I.getHomes(p, Visibility.TEAM).toArray(new Home[0]);
        // The team lookup only sets the title. The home list comes from getHomes either way.
        team parentTeam = LuckyHomes.I.teamsAPI.getTeamByMember(p.getUniqueId().toString());
        if(parentTeam != null)
        {
            setName(parentTeam.displayName + ChatColor.BOLD +" homes #" + (page + 1));
        } else {
            setName(ChatColor.BOLD + "No team homes available");
        }
        // setSize and setName both come before construct, the same order every view in these files
        // uses.
        construct();

        int newLength = homes.length - 52 * page;
        // With 60 homes, page 0 leaves 60, which is more than 52, so next is enabled. Page 1
        // leaves 8, so it is not.
        if(newLength > 52)
        {
            hasNext = true;
        }
        // Any page after the first can go back.
        if(page > 0)
        {
            hasLast = true;
        }

        // Filler goes down first, then the two buttons over slots 52 and 53.
        fill(GUIItems.getFillerItem());
        set(GUIItems.getNextItem(hasNext), 53);
        set(GUIItems.getLastItem(hasLast), 52);

        // Slots 0 to 51 hold 52 homes, so page n starts at index 52 * n.
        int offset = 52 * page;

        for(int slot = 0; slot < 52; slot++)
        {
            if(slot + offset >= homes.length)
            {
                // On the last page this stops at the first empty index, and the remaining slots
                // keep the filler.
                return;
            }

            set(GUIItems.getHomeItem(homes[slot + offset]), slot);
        }
    }

    @Override
    public void onClick(int slot, ItemStack item)
    {
        if(slot == 53)
        {
            if(hasNext)
            {
                // A fresh view per page, so its flags and homes are recomputed for the new page.
                TeamHomeView view = new TeamHomeView(page + 1);
                view.open(user);
            }
        } else if(slot == 52)
        {
            if(hasLast)
            {
                TeamHomeView view = new TeamHomeView(page - 1);
                view.open(user);
            }
        } else
        {
            // Same 52-per-page offset as constructGUI: slot 10 on page 2 maps to home 114.
            int pagedIndex = slot + 52 * page;
            if(pagedIndex < homes.length)
            {
                // The command takes ownerName, not the owner UUID string used for the head item.
                user.performCommand("home team " + homes[pagedIndex].ownerName + ":" + homes[pagedIndex].name);
                close();
            }
        }
    }

    @Override
    public void onClose() {
    }
}
