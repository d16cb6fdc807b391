package de.syrelia.luckyhomes;

import de.syrelia.apis.luckyteams.LuckyTeamsAPI;
import de.syrelia.gui.GUIManager;
import de.syrelia.luckyhomes.files.data.LoadManager;
import de.syrelia.luckyhomes.files.data.SaveManager;
import de.syrelia.luckyhomes.files.settings.CONFIG;
import de.syrelia.luckyhomes.files.settings.LANG;
import de.syrelia.luckyhomes.guis.GUIItems;
import de.syrelia.luckyhomes.systems.TeleportManager;
import de.syrelia.luckyhomes.systems.TimeManager;
import de.syrelia.luckyhomes.systems.commands.delhomeCommand;
import de.syrelia.luckyhomes.systems.commands.homeCommand;
import de.syrelia.luckyhomes.systems.commands.luckyhomesCommand;
import de.syrelia.luckyhomes.systems.commands.sethomeCommand;
import de.syrelia.luckyhomes.util.Home;
import de.syrelia.luckyhomes.util.Visibility;
import de.syrelia.luckyteams.util.team;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

import org.bstats.bukkit.Metrics;
import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Plugin entry point. It owns the in-memory home store that the commands, the GUIs and the
 * save/load code all read through the static I.
 */
public class LuckyHomes extends JavaPlugin {

    public static final String LANG_VERSION = "1.1";
    public static final String CONFIG_VERSION = "1.1";

    public static LuckyHomes I;                                                 //Alias for an Instance of This Class
    /**
     * The outer key is the owner's UUID as a string and the inner key is the home name with its
     * case kept. LoadManager fills it using Home.owner, so both keys must stay in that form.
     */
    public HashMap<String, HashMap<String, Home>> homeMap = new HashMap<>();     //Used to easily access Home-Data
    public GUIManager guiManager;                                               //monitors clicks on button/guis
    public LuckyTeamsAPI teamsAPI;                                              //Used to access and use LuckyTeams
    private Metrics metrics;                                                    //Anonymous plugin-stats

    @Override
    public void onEnable() {
        //bStats
        int pluginId = 13746;
        // Anonymous plugin stats are started first, before any other setup in this method.
        metrics = new Metrics(this, pluginId);
        //Main Instance
        I = this;
        //Set Config/Lang File Instance
        CONFIG.pluginInstance = this;
        //Instance
        new TimeManager();
        new TeleportManager();
        //Config
        CONFIG.saveDefaultConfig();
        // createHome and the GUI icons read CONFIG values, so the config is loaded before any
        // command or listener is registered.
        CONFIG.loadConfig();
        //The team plugin is only used with the integration enabled
        if(CONFIG.getBool("LuckyTeams-integration"))
            teamsAPI = new LuckyTeamsAPI();
        //Save the default LangFile and load settings
        LANG.saveDefaultLang(this);
        // Language texts come next; every message and item name is taken from LANG.getText.
        LANG.loadLangFile(this);
        //Get Instance of the key used to identify guis.
        GUIItems.setUp(this);
        //Load data
        LoadManager.loadData();
        //Instance the GUi-Manager
        guiManager = new GUIManager(this);
        //Event Registration
        Bukkit.getPluginManager().registerEvents(guiManager, this);
        // This TeleportManager is a separate instance from the one constructed above. It is the
        // one that receives events.
        Bukkit.getPluginManager().registerEvents(new TeleportManager(), this);
        //Register Commands
        //Initialize new Instances of the command-classes
        delhomeCommand delhomeCommand = new delhomeCommand();
        sethomeCommand sethomeCommand = new sethomeCommand();
        homeCommand homeCommand = new homeCommand();
        luckyhomesCommand opCommand = new luckyhomesCommand();
        //Register the corresponding name, onCommand-Method and onComplete-Method
        Objects.requireNonNull(getCommand("home")).setExecutor(homeCommand);        //Main Command
        Objects.requireNonNull(getCommand("home")).setTabCompleter(homeCommand);
        Objects.requireNonNull(getCommand("sethome")).setExecutor(sethomeCommand);  //Save Home
        Objects.requireNonNull(getCommand("sethome")).setTabCompleter(sethomeCommand);
        Objects.requireNonNull(getCommand("delhome")).setExecutor(delhomeCommand);  //Delete Home
        Objects.requireNonNull(getCommand("delhome")).setTabCompleter(delhomeCommand);
        Objects.requireNonNull(getCommand("luckyhomes")).setExecutor(opCommand);        //OP-Command
        Objects.requireNonNull(getCommand("luckyhomes")).setTabCompleter(opCommand);
    }

    /**
     * Homes exist only in memory between load and save, so changes made since enable are written
     * only when disable runs.
     */
    @Override
    public void onDisable() {
        //Save Data
        SaveManager.saveData();
    }

    /**
     * Get a list of all homes caller can see.
     * @param caller The Player who requests this information
     * @param filter Filter to filter by Visibility
     * @return Collection of matching Homes
     */
    public Collection<Home> getHomes(Player caller, Visibility filter) {
        // PRIVATE returns all of the caller's own homes whatever their vis, as a live view of the
        // map. A caller with no homes gets an empty map inserted.
        if(filter == Visibility.PRIVATE)
            return homeMap.computeIfAbsent(caller.getUniqueId().toString(), h -> new HashMap<>()).values();
        List<Home> ret = new ArrayList<>();
        // Other filters scan every player's homes and keep exact vis matches. TEAM homes also need
        // the caller to share the owner's team.
        for (HashMap<String, Home> homes: homeMap.values())
            for(Home h: homes.values())
                if(h.vis == filter)
                    if(filter != Visibility.TEAM || checkTeamVisibility(caller, h))
                        ret.add(h);
        return ret;
    }

    /**
     * True only when the team found for the user equals the team found for the home owner's id.
     */
    private boolean checkTeamVisibility(Player user, Home toCheck) {
        //Check whether Player user is in the same team as toCheck.owner
        team userTeam = teamsAPI.getTeamByMember(user);
        team ownerTeam = teamsAPI.getTeamByMember(toCheck.owner);
        return userTeam.equals(ownerTeam);
    }

    private boolean checkFriendVisibility(Player user, Home toCheck) {
        return false;
    }

    /**
     * create a new Home for Player owner.
     * Automatically checks the HomeLimit.
     * @param name The Name of the Home
     * @param owner The Player that owns the home
     * @param v The Visibility of the Home
     */
    public void createHome(String name, Player owner, Visibility v) {
        // A home-limit of 0 or less means no limit. With limit 3, a player who already has 3 homes
        // is refused.
        if(CONFIG.getInt("home-limit") > 0)
            if(!CONFIG.getBool("op-ignore-limit") || !owner.hasPermission("luckyhomes.op"))
                if(getOwnedHomes(owner.getUniqueId()).size() >= CONFIG.getInt("home-limit")) {
                    owner.sendMessage(LANG.getText("too-many-homes"));
                    return;
                }
        // The duplicate check ignores case, so "Base" is refused while "base" exists.
        if(getOwnedHomeNames(owner).stream().map(String::toLowerCase).toList().contains(name.toLowerCase())) {
            owner.sendMessage(LANG.getText("already-home-error").replace("[HOMENAME]", name));
            return;
        }
        // The player's inner map is created on their first home.
        homeMap.computeIfAbsent(owner.getUniqueId().toString(), h -> new HashMap<>()).put(name, new Home(owner, name, v));
        owner.sendMessage(LANG.getText("home-created").replace("[TYPE]", v.name).replace("[HOMENAME]", name));
    }

    /**
     * Deletes a Home by Name
     * @param name The Name of the Home
     * @param owner The Player that owns the home
     */
    public void deleteHome(String name, Player owner) {
        // This lookup is case-sensitive, unlike the duplicate check in createHome.
        if(!getOwnedHomeNames(owner).contains(name)) {
            owner.sendMessage(LANG.getText("no-such-home").replace("[HOMENAME]", name));
            return;
        }
        // The name was found above, so the player's map already exists here.
        homeMap.computeIfAbsent(owner.getUniqueId().toString(), h -> new HashMap<>()).remove(name);
        owner.sendMessage(LANG.getText("home-deleted").replace("[HOMENAME]", name));
    }

    /**
     * Get the owned homes of a player
     * @param target The target Player
     * @return A list of all owned Homes
     */
    public Collection<Home> getOwnedHomes(Player target) {
        return getOwnedHomes(target.getUniqueId());
    }

    /**
     * Get the owned homes of a player
     * @param target The target Players's UUID
     * @return A list of all owned Homes
     */
    public Collection<Home> getOwnedHomes(UUID target) {
        // An unknown UUID gets an empty map inserted. The returned collection is a live view, not
        // a copy.
        return homeMap.computeIfAbsent(target.toString(), h -> new HashMap<>()).values();
    }

    /**
     * Same as getOwnedHomes, but return their Names instead
     * @param target The target Player
     * @return A list of Names of all owned Homes
     */
    public Collection<String> getOwnedHomeNames(Player target) {
        // Returns a new list of names, so changing it does not touch homeMap.
        return getOwnedHomes(target).stream().map(h -> h.name).collect(Collectors.toList());
    }

    /**
     * Get a home by Name and Owner
     * @param owner The owner of the Home
     * @param name The name of the home
     * @return The Home or null
     */
    public Home getHome(Player owner, String name) {
        // Matching is on the exact name, and an empty map is inserted for players with no homes.
        HashMap<String, Home> userHomeMap = homeMap.computeIfAbsent(owner.getUniqueId().toString(), h -> new HashMap<>());
        if(!userHomeMap.containsKey(name))
            return null;
        return userHomeMap.get(name);
    }

}
