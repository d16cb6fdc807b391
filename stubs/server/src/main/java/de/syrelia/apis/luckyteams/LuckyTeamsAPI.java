package de.syrelia.apis.luckyteams;

import de.syrelia.luckyteams.util.team;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for the API of the team plugin LuckyTeams, which can't be had here. Teams come from
 * plugins/LuckyTeams/teams.yml: each team's display name (with &amp; colour codes) and its members by player name.
 */
public class LuckyTeamsAPI {

    private final Map<String, team> teamByMember = new HashMap<>();    // by the member's offline-mode UUID

    public LuckyTeamsAPI() {
        try (Reader reader = new FileReader("plugins/LuckyTeams/teams.yml", StandardCharsets.UTF_8)) {
            Map<String, List<String>> teams = new Yaml().load(reader);
            teams.forEach((displayName, members) -> {
                team t = new team(ChatColor.translateAlternateColorCodes('&', displayName));
                for (String member : members)
                    teamByMember.put(UUID.nameUUIDFromBytes(("OfflinePlayer:" + member).getBytes(StandardCharsets.UTF_8)).toString(), t);
            });
        } catch (IOException e) {
            // No teams.yml: nobody is in a team.
        }
    }

    /**
     * @return the player's team, or null
     */
    public team getTeamByMember(Player player) {
        return getTeamByMember(player.getUniqueId().toString());
    }

    /**
     * @param uuid the member's UUID as a string
     * @return the member's team, or null
     */
    public team getTeamByMember(String uuid) {
        return teamByMember.get(uuid);
    }
}
