/*
 * Handles the /luckyhomes admin command. "reload" rereads the config and the language file.
 * "playerhomes <name>" opens another player's home view for the sender, but only while the
 * "op-tp-anyone" config option is on. Tab completion suggests the two subcommands first, then
 * player names after "playerhomes". Unknown subcommands and a bare command do nothing and send no
 * message.
 */
package de.syrelia.luckyhomes.systems.commands;

import de.syrelia.luckyhomes.LuckyHomes;
import de.syrelia.luckyhomes.files.settings.CONFIG;
import de.syrelia.luckyhomes.files.settings.LANG;
import de.syrelia.luckyhomes.guis.views.OpHomeView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class luckyhomesCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        String cmd = command.getName();

        /*
            Command: "/luckyhomes"
         */
        if(!cmd.equalsIgnoreCase("luckyhomes"))
            return true;

        // A bare /luckyhomes ends here without any reply.
        if(args.length == 0)
            return true;

        /*
            Command: "/luckyhomes reload"
         */
        if(args[0].equalsIgnoreCase("reload")) {
            // The config is reloaded before the language file. The confirmation is fetched after
            // both, so it already uses the freshly loaded text.
            CONFIG.reloadConfig();
            LANG.loadLangFile(LuckyHomes.I);
            sender.sendMessage(LANG.getText("config-reload"));
            return true;
        }

        /*
            Command: "/luckyhomes playerhomes [player]"
         */
        if(args[0].equalsIgnoreCase("playerhomes")){

            /*
                if the operators teleport permission is disabled -> no permission
             */
            if(!CONFIG.getBool("op-tp-anyone"))
                return true;

            // The view is a GUI, so it needs a player to open for.
            if(!(sender instanceof Player)) {
                sender.sendMessage(LANG.getText("non-player-executor"));
                return true;
            }

            /*
                player tries to execute: "/luckyhomes playerhomes"
             */
            if(args.length == 1) {
                sender.sendMessage(LANG.getText("no-player-name-error"));
                return true;
            }
            // Bukkit.getPlayer matches only players who are online. An offline name therefore
            // gives null and the not-found message.
            OfflinePlayer offP = Bukkit.getPlayer(args[1]);
            if(offP == null) {
                sender.sendMessage(LANG.getText("no-player-found").replace("[PLAYERNAME]", args[1]));
                return true;
            }

            // The view shows the target's homes and is opened in the sender's inventory.
            OpHomeView homeView = new OpHomeView(offP);
            homeView.open((Player) sender);
        }
        return true;
    }
    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
        List<String> cmdList = new ArrayList<>();
        if(!cmd.getName().equalsIgnoreCase("luckyhomes"))
            return null;

        // First argument: both subcommand names. Second argument after "playerhomes": the names of
        // every player the server has stored. Any other position gets an empty list.
        if(args.length == 1)
            cmdList.addAll(Stream.of("reload", "playerhomes").toList());
        else if(args.length == 2 && args[0].equalsIgnoreCase("playerhomes"))
            cmdList.addAll(Arrays.stream(Bukkit.getOfflinePlayers()).map(OfflinePlayer::getName).toList());
        // A player whose name is unknown is left out. The typed prefix and the suggestions are both
        // lowercased before matching.
        return cmdList.stream().filter(name -> name != null && name.toLowerCase().startsWith(args[args.length-1].toLowerCase())).toList();
    }
}
