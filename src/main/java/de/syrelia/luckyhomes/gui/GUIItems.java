/*
 * Builds the ItemStacks that the home menus display: filler panes, page buttons, player heads and
 * category icons. Each builder creates a stack, edits its ItemMeta and writes that meta back with
 * setItemMeta before returning. The page buttons take a flag that picks a colored pane or the gray
 * filler color. getHomeItem builds on getPlayerHead, so a home shows its owner's head under the
 * home's own name.
 */
package de.syrelia.luckyhomes.gui;

import de.syrelia.luckyhomes.util.Home;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class GUIItems {
    
    public static ItemStack getFillerItem()
    {
        ItemStack ret = new ItemStack(Material.GRAY_STAINED_GLASS_PANE);
        ItemMeta meta = ret.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DYE, ItemFlag.HIDE_ENCHANTS);
        // The name is a single space, so the pane's tooltip shows no readable text.
        meta.setDisplayName(" ");
        ret.setItemMeta(meta);
        return ret;
    }

    public static ItemStack getNextItem(boolean hasNext)
    {
        // Green when a next page exists and gray otherwise. The calling views check their own
        // hasNext on click, so the color is only a visual cue.
        ItemStack ret = new ItemStack(hasNext ? Material.GREEN_STAINED_GLASS_PANE : Material.GRAY_STAINED_GLASS_PANE);
        ItemMeta meta = ret.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DYE, ItemFlag.HIDE_ENCHANTS);
        meta.setDisplayName("Next Page");
        ret.setItemMeta(meta);
        return ret;
    }

    public static ItemStack getLastItem(boolean hasLast)
    {
        // Red marks an available previous page. Gray makes a disabled button look the same as the
        // surrounding filler.
        ItemStack ret = new ItemStack(hasLast ? Material.RED_STAINED_GLASS_PANE : Material.GRAY_STAINED_GLASS_PANE);
        ItemMeta meta = ret.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DYE, ItemFlag.HIDE_ENCHANTS);
        meta.setDisplayName("Last Page");
        ret.setItemMeta(meta);
        return ret;
    }

    public static ItemStack getPlayerHead(OfflinePlayer player)
    {
        
        ItemStack head = new ItemStack(Material.PLAYER_HEAD);
        
        SkullMeta skullMeta = (SkullMeta) head.getItemMeta();

        // setOwningPlayer makes the head render that player's skin.
        if(skullMeta != null) skullMeta.setOwningPlayer(player);

        // The title reads "<name>'s homes" in bold. getHomeItem replaces it with the home name.
        skullMeta.setDisplayName(ChatColor.BOLD + player.getName() + "'s homes");
        
        head.setItemMeta(skullMeta);
        return head;
    }

    public static ItemStack getHomeItem(Home h)
    {
        // The owner string is parsed with UUID.fromString, which throws IllegalArgumentException
        // for text that is not a UUID, so building the item fails for such a home.
        ItemStack ret = getPlayerHead(Bukkit.getOfflinePlayer(UUID.fromString(h.owner)));
        ItemMeta meta = ret.getItemMeta();
        meta.setDisplayName(h.name);
        ret.setItemMeta(meta);
        return ret;
    }

    public static ItemStack getFriendsIcon()
    {
        // A head with no owning player set, so it shows the default head.
        ItemStack ret = new ItemStack(Material.PLAYER_HEAD);
        ItemMeta meta = ret.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DYE, ItemFlag.HIDE_ENCHANTS);
        meta.setDisplayName("Friends");
        ret.setItemMeta(meta);
        return ret;
    }

    public static ItemStack getPublicIcon()
    {
        ItemStack ret = new ItemStack(Material.ENDER_EYE);
        ItemMeta meta = ret.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DYE, ItemFlag.HIDE_ENCHANTS);
        meta.setDisplayName("Public");
        ret.setItemMeta(meta);
        return ret;
    }

    public static ItemStack getTeamIcon()
    {
        ItemStack ret = new ItemStack(Material.CHAINMAIL_CHESTPLATE);
        ItemMeta meta = ret.getItemMeta();
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_DYE, ItemFlag.HIDE_ENCHANTS);
        meta.setDisplayName("Team");
        ret.setItemMeta(meta);
        return ret;
    }
}
