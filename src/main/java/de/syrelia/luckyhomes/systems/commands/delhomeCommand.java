/*
 * Handles /delhome. A player gives a home name, and the plugin's deleteHome removes that home for
 * them. Tab completion suggests the player's own home names that start with what has been typed. A
 * console sender, or a missing name, gets a language message instead.
 */
package de.syrelia.luckyhomes.systems.commands;

import de.syrelia.luckyhomes.LuckyHomes;
import de.syrelia.luckyhomes.files.settings.LANG;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class delhomeCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        String cmd = command.getName();

        /*
            Command: "/delhome [name]"
         */
        if (!cmd.equalsIgnoreCase("delhome"))
            return true;

        // Homes belong to players, so the console is turned away before any argument is read.
        if(!(sender instanceof Player)) {
            sender.sendMessage(LANG.getText("non-player-executor"));
            return true;
        }

        /*
            player tries to execute: "/delhome" (name unspecified)
         */
        if(args.length == 0) {
            // Without a name there is nothing to delete.
            sender.sendMessage(LANG.getText("no-name-error"));
            return true;
        }

        // Only the first argument is used, and any further words are ignored. Returning true keeps
        // Bukkit from printing the command's usage text.
        LuckyHomes.I.deleteHome(args[0], (Player) sender);
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        if(!cmd.getName().equalsIgnoreCase("delhome"))
            return null;
        // The console owns no homes, so it gets no suggestions.
        if(!(sender instanceof Player))
            return new ArrayList<>();

        // For example, typing "ba" keeps "Base" and "barn" but drops "Home".
        List<String> cmdList = new ArrayList<>(LuckyHomes.I.getOwnedHomeNames((Player) sender));
        // Filters by the last typed argument; both sides are compared lowercased.
        return cmdList.stream().filter(name -> name.toLowerCase().startsWith(args[args.length-1].toLowerCase())).toList();
    }
}
