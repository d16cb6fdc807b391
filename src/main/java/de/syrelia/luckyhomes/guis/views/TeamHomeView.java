/*
 * Builds a home view of the homes with team visibility for the viewing user. The title names the
 * user's team.
 */
package de.syrelia.luckyhomes.guis.views;

import de.syrelia.luckyhomes.LuckyHomes;
import de.syrelia.luckyhomes.files.settings.LANG;
import de.syrelia.luckyhomes.guis.GUI_HomeView;
import de.syrelia.luckyhomes.util.Home;
import de.syrelia.luckyhomes.util.Visibility;
import de.syrelia.luckyteams.util.team;

public class TeamHomeView extends GUI_HomeView{

    @Override
    public Home[] getHomes() {
        return LuckyHomes.I.getHomes(user, Visibility.TEAM).toArray(Home[]::new);
    }

    @Override
    public String getTitle() {
        // Looks up the team the viewing user is a member of, so that its display name can fill the
        // [TEAMNAME] placeholder of the "team-homes" text.
        team playerTeam = LuckyHomes.I.teamsAPI.getTeamByMember(user);
        return LANG.getText("team-homes").replace("[TEAMNAME]", playerTeam.displayName);
    }
}
