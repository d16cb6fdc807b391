package de.syrelia.luckyhomes.systems;

import de.syrelia.luckyhomes.LuckyHomes;
import de.syrelia.luckyhomes.files.settings.CONFIG;
import de.syrelia.luckyhomes.files.settings.LANG;
import de.syrelia.luckyhomes.util.Home;

import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

/**
 * Holds pending countdown task ids, keyed by the Player object, and last cooldown timestamps, keyed
 * by the player's UUID so that they outlast a reconnect.
 */
public class TimeManager {

    public static TimeManager I;
    public HashMap<Player, Integer> tpQueue;
    public HashMap<UUID, Long> cooldown;

    public TimeManager() {
        I = this;
        tpQueue = new HashMap<>();
        cooldown = new HashMap<>();
    }

    /**
     * Checks whether the given player's cooldown has expired
     * @param user Player to check for
     * @return Whether the players cooldown has finished (allowed to teleport)
     */
    public boolean isCooldownFinished(Player user) {
        // A player with no entry counts as having waited since the epoch, so their first check
        // passes.
        long waited = (System.currentTimeMillis() - cooldown.getOrDefault(user.getUniqueId(), 0L));

        /*
            Checking if the cooldown time has been reached
         */
        if(waited >= CONFIG.toMillisecTime(CONFIG.getString("tp-cooldown"))) {
            // Passing the check stamps the current time. The next cooldown counts from this check,
            // not from the moment the teleport completes.
            cooldown.put(user.getUniqueId(), System.currentTimeMillis());
            return true;
        }

        /*
            If not. Calculate the remaining cooldown time and send a notification to the user
         */
        long remainingTime = 0;
        String symbol = "NAN";
        long remainingMillisec = CONFIG.toMillisecTime(CONFIG.getString("tp-cooldown")) - waited;
        // Picks the largest unit that fits and rounds. For example, 5,400,000 ms gives 2 hours
        // (1.5 rounds up). Under 1000 ms, the value stays 0 with the symbol "NAN".
        if(remainingMillisec >= 3600000) {
            remainingTime = Math.round(remainingMillisec/3600000d);
            symbol = LANG.getText("hours");
        } else if(remainingMillisec >= 60000) {
            remainingTime = Math.round(remainingMillisec/60000d);
            symbol = LANG.getText("minutes");
        } else if(remainingMillisec >= 1000) {
            remainingTime = Math.round(remainingMillisec/1000d);
            symbol = LANG.getText("seconds");
        }
        user.sendMessage(LANG.getText("cooldown-error").replace("[TIME]", remainingTime + " " + symbol));
        return false;
    }

    /**
     * If the given player is currently getting countdown for an teleport, it is cancelled
     * @param target Player to remove countdown from
     */
    public void cancelCountdown(Player target) {
        if(!tpQueue.containsKey(target))
            return;

        target.sendMessage(LANG.getText("teleport-aborted"));
        // Stops the scheduled teleport using the task id that startCountdown stored.
        Bukkit.getScheduler().cancelTask(tpQueue.get(target));
        tpQueue.remove(target);
        target.playSound(target.getLocation(), Sound.BLOCK_ANVIL_BREAK, 0.5f, 0.5f);
    }

    /**
     * Cancel all countdowns for every player
     */
    public void cancelAllCountdowns(Player target) {
        // Cancels every scheduled teleport task, then empties the whole queue.
        for(int id : tpQueue.values())
            Bukkit.getScheduler().cancelTask(id);
        tpQueue.clear();
    }

    /**
     * Starts the countdown timer for the given player until reaching the given home
     * @param target Player to countdown
     * @param destination Home to teleport to
     */
    public void startCountdown(Player target, Home destination) {
        // Each player can have one pending countdown. A second request is refused rather than
        // replacing the first.
        if(tpQueue.containsKey(target)) {
            target.sendMessage(LANG.getText("already-teleporting"));
            return;
        }

        /*
            Calculating how long the countdown takes and sending a message about it to the user
         */
        long waitTime = CONFIG.toMillisecTime(CONFIG.getString("tp-countdown"));
        long remainingTime = 0;
        String symbol = "NAN";
        if(waitTime >= 3600000) {
            remainingTime = Math.round(waitTime/3600000d);
            symbol = LANG.getText("hours");
        } else if(waitTime >= 60000) {
            remainingTime = Math.round(waitTime/60000d);
            symbol = LANG.getText("minutes");
        } else if(waitTime >= 1000) {
            remainingTime = Math.round(waitTime/1000d);
            symbol = LANG.getText("seconds");
        }
        target.sendMessage(LANG.getText("teleport-notification").replace("[TIME]", remainingTime + " " + symbol));

        /*
            Adding the countdown to the tpQueue
         */
        waitTime = CONFIG.toTickTime(CONFIG.getString("tp-countdown"));
        // The task runs on the main thread after the delay. It removes its own queue entry so that
        // a later countdown can start.
        tpQueue.put(target, Bukkit.getScheduler().scheduleSyncDelayedTask(LuckyHomes.I, new Runnable() {
            @Override
            public void run() {
                target.teleport(destination.getLocation());
                target.sendMessage(LANG.getText("teleported-notification").replace("[HOMENAME]", destination.name));
                TimeManager.I.tpQueue.remove(target);
            }
        }, waitTime));
    }
}
