/*
 * Builds a home view for one player chosen at construction, listing that player's owned homes and
 * putting the player's name into the view title.
 */
package de.syrelia.luckyhomes.guis.views;

import de.syrelia.luckyhomes.LuckyHomes;
import de.syrelia.luckyhomes.files.settings.LANG;
import de.syrelia.luckyhomes.guis.GUI_HomeView;
import de.syrelia.luckyhomes.util.Home;

import org.bukkit.OfflinePlayer;

public class OpHomeView extends GUI_HomeView{

    /**
     * Set once by the constructor. Both getHomes and getTitle read it, so the view always shows
     * the same player.
     */
    private OfflinePlayer target;

    public OpHomeView(OfflinePlayer target) {
        this.target = target;
    }
    @Override
    public Home[] getHomes() {
        return LuckyHomes.I.getOwnedHomes(target.getUniqueId()).toArray(Home[]::new);
    }

    @Override
    public String getTitle() {
        return LANG.getText("player-homes").replace("[PLAYERNAME]", target.getName());
    }
}
