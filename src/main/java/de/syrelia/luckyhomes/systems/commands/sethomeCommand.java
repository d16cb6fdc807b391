/*
 * Handles /sethome. A player gives a home name and an optional visibility. The visibility defaults
 * to private and is resolved through Visibility.getByName, and createHome stores the home. Tab
 * completion suggests visibility names only for the second argument. Team visibility is held back
 * unless the LuckyTeams integration is enabled in the config.
 */
package de.syrelia.luckyhomes.systems.commands;

import de.syrelia.luckyhomes.LuckyHomes;
import de.syrelia.luckyhomes.files.settings.CONFIG;
import de.syrelia.luckyhomes.files.settings.LANG;
import de.syrelia.luckyhomes.util.Visibility;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class sethomeCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        String cmd = command.getName();

        /*
            Command: "/sethome [name] <visibility>"
         */
        if(!cmd.equalsIgnoreCase("sethome"))
            return true;

        if(!(sender instanceof Player)) {
            sender.sendMessage(LANG.getText("non-player-executor"));
            return true;
        }

        /*
            Command: "/sethome"
         */
        if(args.length == 0) {
            sender.sendMessage(LANG.getText("no-name-error"));
            return true;
        }

        /*
            Command: "/sethome [name] <visibility>"
            Without a given visibility, the home is private
         */
        Visibility v = (args.length == 2) ? Visibility.getByName(args[1]) : Visibility.PRIVATE;

        // v can be null only when exactly two arguments were given and getByName found no match.
        // With three or more arguments, args[1] is not read and the home is private.
        if(v == null) {
            sender.sendMessage(LANG.getText("no-such-visibility").replace("[VISNAME]", args[1]));
            return true;
        }

        // The home name, the sender and the resolved visibility go to createHome.
        LuckyHomes.I.createHome(args[0], (Player) sender, v);
        return true;
    }
    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        List<String> cmdList = new ArrayList<>();
        if(!cmd.getName().equalsIgnoreCase("sethome"))
            return null;

        // The home name is free text, so only the visibility position gets suggestions.
        if(args.length == 2) {
            // With the integration off, TEAM is passed to getAll as the filter. With it on, the
            // filter array is empty.
            Visibility[] filter = (CONFIG.getBool("LuckyTeams-integration")) ? new Visibility[0] : new Visibility[] {Visibility.TEAM};
            cmdList.addAll(Visibility.getAll(filter));
        }
        // Other positions leave cmdList empty, so they return an empty list.
        return cmdList.stream().filter(name -> name.toLowerCase().startsWith(args[args.length-1].toLowerCase())).toList();
    }
}
