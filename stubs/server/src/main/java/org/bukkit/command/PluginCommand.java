package org.bukkit.command;

import java.util.List;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
// A command of a plugin.yml: its permission is checked before its executor runs.
public final class PluginCommand extends Command {

    private final String permission;
    private final String usage;
    private CommandExecutor executor;
    private TabCompleter completer;

    public PluginCommand(String name, String permission, String usage) {
        super(name);
        this.permission = permission;
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public void setTabCompleter(TabCompleter completer) {
        this.completer = completer;
    }

    public boolean execute(CommandSender sender, String label, String[] args) {
        if (permission != null && !sender.hasPermission(permission)) {
            sender.sendMessage("You lack the permission " + permission + " for /" + label + ".");
            return true;
        }
        if (!executor.onCommand(sender, this, label, args) && usage != null)
            sender.sendMessage(usage);
        return true;
    }

    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        return completer == null ? null : completer.onTabComplete(sender, this, alias, args);
    }
}
