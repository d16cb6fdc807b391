/*
 * Shows a one-row hub whose buttons open the private, public and, when the
 * "LuckyTeams-integration" config flag is set, team home views. constructGUI places the buttons,
 * and onClick reads the same flag to map slots back to views, so the two slot layouts must stay in
 * step. The public and team views always open at page 0.
 */
package de.syrelia.luckyhomes.gui;

import de.syrelia.gui.GUI;
import de.syrelia.luckyhomes.LuckyHomes;
import de.syrelia.luckyhomes.files.settings.CONFIG;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class HomesMenu extends GUI {

    @Override
    public void onOpen(Player user)
    {
        // The layout is rebuilt on every open, so the config flag is read again each time.
        constructGUI(user);
    }

    void constructGUI(Player p)
    {
        setName(p.getName() + "'s homes");
        // Nine slots is one chest row, numbered 0 to 8.
        setSize(9);
        construct();

        // The row is filled first, and set then overwrites only the button slots.
        fill(GUIItems.getFillerItem());

        // Three buttons sit on slots 2, 4 and 6, and two sit on slots 3 and 5, so each layout
        // stays centered in the row.
        if(CONFIG.getBool("LuckyTeams-integration"))
        {
            set(GUIItems.getPlayerHead(p), 2);
            set(GUIItems.getPublicIcon(), 4);
            set(GUIItems.getTeamIcon(), 6);
        } else {
            set(GUIItems.getPlayerHead(p), 3);
            set(GUIItems.getPublicIcon(), 5);
        }
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onClick(int slot, ItemStack item)
    {
        // This branches on the same flag as constructGUI, so each case list mirrors the slots set
        // there.
        if(CONFIG.getBool("LuckyTeams-integration"))
        {
            // Filler slots match no case, and clicking them does nothing.
            switch(slot)
            {
                case 2:
                    PrivateHomeView view = new PrivateHomeView();
                    view.open(user);
                    break;
                case 4:
                    PublicHomeView pView = new PublicHomeView(0);
                    pView.open(user);
                    break;
                case 6:
                    TeamHomeView teamView = new TeamHomeView(0);
                    teamView.open(user);
                    break;
            }
        } else {

            switch(slot)
            {
                case 3:
                    PrivateHomeView view = new PrivateHomeView();
                    view.open(user);
                    break;
                case 5:
                    PublicHomeView pView = new PublicHomeView(0);
                    pView.open(user);
                    break;
            }
        }
    }
}
