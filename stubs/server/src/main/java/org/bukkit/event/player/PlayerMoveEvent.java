package org.bukkit.event.player;

import org.bukkit.entity.Player;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public class PlayerMoveEvent {

    private final Player player;

    public PlayerMoveEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
