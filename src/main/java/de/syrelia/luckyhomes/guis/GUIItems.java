package de.syrelia.luckyhomes.guis;

import de.syrelia.luckyhomes.LuckyHomes;
import de.syrelia.luckyhomes.files.settings.CONFIG;
import de.syrelia.luckyhomes.files.settings.LANG;
import de.syrelia.luckyhomes.util.Home;
import de.syrelia.luckyteams.util.team;

import java.util.UUID;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataType;

/**
 * Builds the item stacks shown in the plugin's GUIs. Most of them hide attributes, dye and
 * enchants, and take their names from LANG.
 */
public class GUIItems {

    /**
     * This stays null until setUp runs, and getHomeItem needs it.
     */
    public static NamespacedKey dataKey;

    /**
     * Will set up the dataKey.
     * @param instance The PluginInstance
     */
    public static void setUp(LuckyHomes instance) {
        // The key is namespaced by this plugin instance.
        dataKey = new NamespacedKey(instance, "lucky_Homes_GUI_Data");
    }

    /**
     * Generate an ItemStack
     * @return Gray Stained Glass Pane with no name
     */
    public static ItemStack getFillerItem() {
        ItemStack ret = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
        ItemMeta meta = ret.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DYE, ItemFlag.HIDE_ENCHANTS);
        // A single space gives the filler pane no visible name.
        meta.setDisplayName(" ");
        ret.setItemMeta(meta);
        return ret;
    }

    /**
     * Generate an ItemStack
     * @param hasNext Whether the Player has a next GUI Page
     * @return Green Stained Glass Pane if hasNext, gray if not
     */
    public static ItemStack getNextItem(boolean hasNext) {
        // The colour is only a visual cue. GUI_HomeView decides paging from its own flags, not
        // from the item.
        ItemStack ret = new ItemStack(hasNext ? Material.GREEN_STAINED_GLASS_PANE : Material.GRAY_STAINED_GLASS_PANE);
        ItemMeta meta = ret.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DYE, ItemFlag.HIDE_ENCHANTS);
        meta.setDisplayName(LANG.getText("next-page-button"));
        ret.setItemMeta(meta);
        return ret;
    }

    /**
     * Generate an ItemStack
     * @param hasLast Whether the Player has a last GUI Page
     * @return Red Stained Glass Pane if hasLast, gray if not
     */
    public static ItemStack getLastItem(boolean hasLast) {
        // Red marks an existing previous page and gray marks none. Page logic does not read this
        // colour.
        ItemStack ret = new ItemStack(hasLast ? Material.RED_STAINED_GLASS_PANE : Material.GRAY_STAINED_GLASS_PANE);
        ItemMeta meta = ret.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DYE, ItemFlag.HIDE_ENCHANTS);
        meta.setDisplayName(LANG.getText("previous-page-button"));
        ret.setItemMeta(meta);
        return ret;
    }

    /**
     * The ItemStack representing a Player
     * @param player The Player whose head is shown
     * @return The Item
     */
    public static ItemStack getPlayerHead(OfflinePlayer player) {
        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta skullMeta = (SkullMeta) head.getItemMeta();
        // The owner is set only when meta exists.
        if(skullMeta != null)
            skullMeta.setOwningPlayer(player);
        skullMeta.setDisplayName(LANG.getText("your-homes"));
        head.setItemMeta(skullMeta);
        return head;
    }

    /**
     * Get an individual home item
     * @param h The Home the Item represents
     * @return The Item
     */
    public static ItemStack getHomeItem(Home h) {
        // h.owner must be a UUID string, or UUID.fromString throws IllegalArgumentException.
        ItemStack ret = getPlayerHead(Bukkit.getOfflinePlayer(UUID.fromString(h.owner)));
        ItemMeta meta = ret.getItemMeta();
        // This replaces the "your-homes" name that getPlayerHead set.
        meta.setDisplayName(LANG.getText("home-button-name").replace("[HOMENAME]", h.name));
        meta.setLore(Stream.of(
                LANG.getText("home-button-lore-1").replace("[TYPE]", h.vis.name),
                LANG.getText("home-button-lore-2").replace("[PLAYERNAME]", h.ownerName)
                )
                .toList());
        // The owner's UUID string is stored in the item under dataKey, which must already be set.
        meta.getPersistentDataContainer().set(dataKey, PersistentDataType.STRING, h.owner);
        ret.setItemMeta(meta);
        return ret;
    }

    /**
     * ICON Representing the private Home-Category
     * @param p The Player the Icon represents
     * @return The Icon
     */
    public static ItemStack getPrivateIcon(Player p) {
        ItemStack ret = null;
        // "HEAD", in any case, shows the player's head. Other values are read as Material names
        // after upper-casing, so "diamond" becomes DIAMOND.
        if(CONFIG.getString("private-icon").equalsIgnoreCase("HEAD"))
            ret = getPlayerHead(p);
        else {
            Material IconMaterial = Material.getMaterial(CONFIG.getString("private-icon").toUpperCase());
            // An unknown material name falls back to ENDER_EYE.
            IconMaterial = IconMaterial == null ? Material.ENDER_EYE : IconMaterial;
            ret = new ItemStack(IconMaterial);
        }
        ItemMeta meta = ret.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DYE, ItemFlag.HIDE_ENCHANTS);
        meta.setDisplayName(LANG.getText("your-homes"));
        ret.setItemMeta(meta);
        return ret;
    }

    /**
     * ICON of Player Head representing the friends Home-Category
     * @return Item
     */
    public static ItemStack getFriendsIcon() {
        ItemStack ret = new ItemStack(Material.PLAYER_HEAD);
        ItemMeta meta = ret.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DYE, ItemFlag.HIDE_ENCHANTS);
        meta.setDisplayName(LANG.getText("friend-homes"));
        ret.setItemMeta(meta);
        return ret;
    }

    /**
     * ICON representing the public Home-Category
     * @return Item
     */
    public static ItemStack getPublicIcon() {
        Material IconMaterial = Material.getMaterial(CONFIG.getString("public-icon").toUpperCase());
        // As with the private icon, a bad name falls back to ENDER_EYE.
        IconMaterial = (IconMaterial == null ? Material.ENDER_EYE : IconMaterial);
        ItemStack ret = new ItemStack(IconMaterial);
        ItemMeta meta = ret.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DYE, ItemFlag.HIDE_ENCHANTS);
        meta.setDisplayName(LANG.getText("public-homes"));
        ret.setItemMeta(meta);
        return ret;
    }

    /**
     * ICON representing the Team Home Category
     * @param t The team the Icon represents
     * @return Item
     */
    public static ItemStack getTeamIcon(team t) {
        Material IconMaterial = Material.getMaterial(CONFIG.getString("team-icon").toUpperCase());
        // The team icon falls back to CHAINMAIL_CHESTPLATE instead.
        IconMaterial = IconMaterial == null ? Material.CHAINMAIL_CHESTPLATE : IconMaterial;
        ItemStack ret = new ItemStack(IconMaterial);
        ItemMeta meta = ret.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DYE, ItemFlag.HIDE_ENCHANTS);
        meta.setDisplayName(LANG.getText("team-homes").replace("[TEAMNAME]", t.displayName));
        ret.setItemMeta(meta);
        return ret;
    }


    /**
     * Get an Error Icon with custom Error-Message
     * @param text The Error text
     * @return Red Stained Glass Pane with custom name
     */
    public static ItemStack getErrorIcon(String text) {
        // GUI_HomeMenu treats a red pane in slot 6 as "no team", so this material is part of that
        // check.
        ItemStack ret = new ItemStack(Material.RED_STAINED_GLASS_PANE);
        ItemMeta meta = ret.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DYE, ItemFlag.HIDE_ENCHANTS);
        meta.setDisplayName(text);
        ret.setItemMeta(meta);
        return ret;
    }
}
