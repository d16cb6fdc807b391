/*
 * Builds a home view of the homes with public visibility that the plugin returns for the viewing
 * user, titled with the "public-homes" text.
 */
package de.syrelia.luckyhomes.guis.views;

import de.syrelia.luckyhomes.LuckyHomes;
import de.syrelia.luckyhomes.files.settings.LANG;
import de.syrelia.luckyhomes.guis.GUI_HomeView;
import de.syrelia.luckyhomes.util.Home;
import de.syrelia.luckyhomes.util.Visibility;

public class PublicHomeView extends GUI_HomeView {

    @Override
    public Home[] getHomes() {
        // The plugin's getHomes does the filtering. This view only turns the result into an array.
        return LuckyHomes.I.getHomes(user, Visibility.PUBLIC).toArray(Home[]::new);
    }

    @Override
    public String getTitle() {
        return LANG.getText("public-homes");
    }
}
