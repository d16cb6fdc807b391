package de.syrelia.luckyhomes.guis;

import de.syrelia.gui.GUI;
import de.syrelia.luckyhomes.LuckyHomes;
import de.syrelia.luckyhomes.files.settings.CONFIG;
import de.syrelia.luckyhomes.files.settings.LANG;
import de.syrelia.luckyhomes.guis.views.PrivateHomeView;
import de.syrelia.luckyhomes.guis.views.PublicHomeView;
import de.syrelia.luckyhomes.guis.views.TeamHomeView;
import de.syrelia.luckyteams.util.team;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * A one-row main menu whose buttons open the private, public and, with LuckyTeams, the team home
 * views.
 */
public class GUI_HomeMenu extends GUI {

    @Override
    public void onOpen(Player user) {
        //Compute the View on Opening the GUI.
        constructGUI(user);
    }

    void constructGUI(Player target) {
        setName(LANG.getText("main-home-menu"));
        // One row of 9 slots, numbered 0 to 8.
        setSize(9);
        construct();
        fill(GUIItems.getFillerItem());
        //This GUI displays different buttons based on whether the LuckyTeams-integration is enabled:
        if(CONFIG.getBool("LuckyTeams-integration")) {
            // This is null when the player is not in a team.
            team playerTeam = LuckyHomes.I.teamsAPI.getTeamByMember(target);
            //LuckyTeams integration active: We can display any team homes we may have
            set(GUIItems.getPrivateIcon(target), 2);
            set(GUIItems.getPublicIcon(), 4);
            //If the player is in a team, we can display an icon representing that.
            //otherwise, we display a red pane.
            if(playerTeam != null)
                set(GUIItems.getTeamIcon(playerTeam), 6);
            else
                set(GUIItems.getErrorIcon(LANG.getText("no-team")), 6);
        } else {
            set(GUIItems.getPlayerHead(target), 3);
            set(GUIItems.getPublicIcon(), 5);
        }
    }

    @Override
    public void onClose() {
        //Intentionally left blank
    }

    @Override
    public void onClick(int slot, ItemStack item) {
        // These slot numbers must match the ones set in constructGUI for the same config flag.
        if(CONFIG.getBool("LuckyTeams-integration"))
            switch (slot) {
                case 2 -> new PrivateHomeView().open(user);     //Open your Homes
                case 4 -> new PublicHomeView().open(user);      //Open all public Homes
                case 6 -> {
                    // A red pane here means no team, and break leaves the switch without opening
                    // anything.
                    if(item.getType() == Material.RED_STAINED_GLASS_PANE)
                        break;
                    new TeamHomeView().open(user);              //Open all homes in your team
                }
            }
        else
            switch (slot) {
                case 3 -> new PrivateHomeView().open(user);
                case 5 -> new PublicHomeView().open(user);
            }
    }
}
