package de.syrelia.luckyhomes.guis;

import de.syrelia.gui.GUI;
import de.syrelia.luckyhomes.systems.TeleportManager;
import de.syrelia.luckyhomes.util.Home;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * A paged list: row 0 holds the controls and slots 9 to 53 hold up to 45 homes per page.
 */
public class GUI_HomeView extends GUI {
    protected Home[] Homes; // The Homes to display
    private boolean hasNextPage = false;                                                                            // Whether the Player has a next GUI Page
    private boolean hasLastPage = false;                                                                            // Whether the Player has a page before the current one
    private int page = 0;

    @Override
    public void onOpen(Player user) {
        //Compute the View on Opening the GUI.
        hasLastPage = page > 0;
        Homes = getHomes();
        constructGUI(getTitle());
    }

    /**
     * Override when extending this class to set the GUI-Title
     * @return The GUI Name
     */
    protected String getTitle() {
        return "";
    }


    /**
     * Override when extending this class to get a list of Homes to display
     * @return The List of Homes to display
     */
    protected Home[] getHomes() {
        // Subclasses must override this; a null result fails at Homes.length in constructGUI.
        return null;
    }

    /**
     * Construct (or re-construct) the GUI
     * @param title The Title
     */
    protected void constructGUI(String title) {
        setSize(54);
        setName(title);
        construct();
        fill(GUIItems.getFillerItem());
        Homes = getHomes();
        // Slots 9..53 hold 45 homes per page
        int offset = 45*page;
        for(int slot = 9; slot < 54 && (slot - 9 + offset < Homes.length); slot++)
            set(GUIItems.getHomeItem(Homes[slot - 9 + offset]), slot);
        // With 100 homes, page 1 has a next page since 100 > 90, and page 2 does not.
        hasNextPage = Homes.length > (page + 1) * 45;
        set(GUIItems.getNextItem(hasNextPage), 8);
        set(GUIItems.getLastItem(hasLastPage), 0);
    }

    @Override
    public void onClose() {
        //Intentionally left blank
    }

    @Override
    public void onClick(int slot, ItemStack item) {
        // Slots 1 to 7 are filler and ignored.
        if(slot < 9) {
            if(slot == 8) {
                if(!hasNextPage)
                    return;
                page++;
                open(user);
            } else if(slot == 0) {
                if(!hasLastPage)
                    return;
                page--;
                open(user);
            }
        } else {
            // Slot 12 on page 1 gives 3 + 45 = 48, which is Homes[48].
            slot -= 9;                              // All further button indices are offset by 9
            slot += 45*page;
            // This skips the empty slots on a short last page.
            if(slot >= Homes.length)
                return;
            TeleportManager.I.initTeleport(user, Homes[slot]);
        }
    }
}
