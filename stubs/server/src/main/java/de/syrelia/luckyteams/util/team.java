package de.syrelia.luckyteams.util;

/**
 * Stand-in for a team of the team plugin LuckyTeams, which can't be had here. Each team is one object.
 */
public class team {

    public String displayName;

    public team(String displayName) {
        this.displayName = displayName;
    }
}
