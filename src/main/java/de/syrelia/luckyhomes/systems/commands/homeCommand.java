/*
 * Handles /home. With no arguments it opens the home menu GUI for the player. With a name it looks
 * up that player's home and hands it to TeleportManager, which checks permission, cooldown and
 * countdown. Tab completion offers a GUI hint plus the player's home names for the first argument.
 * Console senders get the non-player message on every path.
 */
package de.syrelia.luckyhomes.systems.commands;

import de.syrelia.luckyhomes.LuckyHomes;
import de.syrelia.luckyhomes.files.settings.LANG;
import de.syrelia.luckyhomes.guis.GUI_HomeMenu;
import de.syrelia.luckyhomes.systems.TeleportManager;
import de.syrelia.luckyhomes.util.Home;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class homeCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        String cmd = command.getName();

        /*
           Command: "/home"
         */
        if(cmd.equalsIgnoreCase("home")) {

            /*
                player tries to execute: "/home"
             */
            if(args.length == 0) {
                // The menu needs a player to open for.
                if(!(sender instanceof Player)) {
                    sender.sendMessage(LANG.getText("non-player-executor"));
                    return true;
                }
                // A new menu object is built on each call and opened for the sender.
                GUI_HomeMenu menu = new GUI_HomeMenu();
                menu.open((Player) sender);
                return true;
            }

            /*
                player tries to execute: "/home [homename]"
             */
            if(!(sender instanceof Player)) {
                sender.sendMessage(LANG.getText("non-player-executor"));
                return true;
            }
            // Only args[0] is read. A null result means that this player has no home by that name,
            // and the typed name is echoed back in the error.
            Home dest = LuckyHomes.I.getHome((Player) sender, args[0]);
            if(dest == null) {
                sender.sendMessage(LANG.getText("no-such-home").replace("[HOMENAME]", args[0]));
                return true;
            }

            // The teleport may still be refused, delayed or rejected inside initTeleport.
            TeleportManager.I.initTeleport((Player) sender, dest);
        }
        // Other command names fall through here and still return true.
        return true;
    }
    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args){
        List<String> cmdList = new ArrayList<>();
        if(!cmd.getName().equalsIgnoreCase("home"))
            return cmdList;

        // Only a player's first argument gets suggestions. Later positions and the console get an
        // empty list.
        if(args.length == 1 && sender instanceof Player) {
            // The hint is a plain suggestion string. It survives the filter while the typed prefix
            // is empty or matches its start.
            cmdList.add("--Leave Blank For GUI--");
            cmdList.addAll(LuckyHomes.I.getOwnedHomeNames((Player) sender));
        }
        return cmdList.stream().filter(name -> name.toLowerCase().startsWith(args[args.length-1].toLowerCase())).toList();
    }
}
