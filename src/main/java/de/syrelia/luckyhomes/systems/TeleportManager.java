package de.syrelia.luckyhomes.systems;

import de.syrelia.luckyhomes.files.settings.CONFIG;
import de.syrelia.luckyhomes.files.settings.LANG;
import de.syrelia.luckyhomes.util.Home;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

/**
 * Also listens for movement: a change of a player's position cancels that player's pending
 * teleport countdown.
 */
public class TeleportManager implements Listener {

    public static TeleportManager I;

    public TeleportManager() {
        I = this;
    }

    /**
     * Initializing teleport to the chosen home by using the CONFIG parameters to decide what kind of teleport should
     * be performed.
     * @param target Player to get teleported
     * @param destination Home to teleport to
     */
    public void initTeleport(Player target, Home destination) {
        if(!target.hasPermission("luckyhomes.teleport")) {
            target.sendMessage(LANG.getText("teleport-not-allowed"));
            return;
        }

        /*
            If the target is an operator and the config parameter "op-ignore-cooldown" is enabled, or the cooldown
            is disabled completely, skip the cooldown check and go to the next stage
         */
        if((CONFIG.getBool("op-ignore-cooldown") && target.hasPermission("luckyhomes.op")) || !CONFIG.getBool("cooldown") || TimeManager.I.isCooldownFinished(target)) {
            // An instant teleport skips the countdown entirely, so moving cannot cancel it.
            if(CONFIG.getBool("instant-tp") || (CONFIG.getBool("op-instant-tp") && target.hasPermission("luckyhomes.op"))) {
                target.teleport(destination.getLocation());
                return;
            }
            /*
                Start timer before resolving the teleport
             */
            TimeManager.I.startCountdown(target, destination);
        }
    }

    @EventHandler
    public void playerMove(PlayerMoveEvent e) {
        // Runs on every move event. cancelCountdown returns early when the player has nothing
        // queued.
        // Turning the head fires this event too, and leaves the countdown running.
        if(e.getFrom().getX() == e.getTo().getX() && e.getFrom().getY() == e.getTo().getY() && e.getFrom().getZ() == e.getTo().getZ())
            return;
        TimeManager.I.cancelCountdown(e.getPlayer());
    }
}
