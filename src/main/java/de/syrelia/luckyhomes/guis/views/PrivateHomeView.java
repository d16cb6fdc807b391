/*
 * Builds a home view of the viewing user's homes with private visibility, titled with the
 * "your-homes" language text.
 */
package de.syrelia.luckyhomes.guis.views;

import de.syrelia.luckyhomes.LuckyHomes;
import de.syrelia.luckyhomes.files.settings.LANG;
import de.syrelia.luckyhomes.guis.GUI_HomeView;
import de.syrelia.luckyhomes.util.Home;
import de.syrelia.luckyhomes.util.Visibility;

public class PrivateHomeView extends GUI_HomeView {

    @Override
    public Home[] getHomes() {
        // user is inherited from GUI_HomeView. Only homes matching Visibility.PRIVATE come back,
        // as an array.
        return LuckyHomes.I.getHomes(user, Visibility.PRIVATE).toArray(Home[]::new);
    }

    @Override
    public String getTitle() {
        return LANG.getText("your-homes");
    }
}
