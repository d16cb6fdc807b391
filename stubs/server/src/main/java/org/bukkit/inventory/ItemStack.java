/*
 * Each stack keeps one meta that is copied in and out; unlike Bukkit, which gives no meta for air,
 * every material gets one here.
 */
package org.bukkit.inventory;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
// getItemMeta hands out a copy that setItemMeta stores; a PLAYER_HEAD's meta is a SkullMeta.
public class ItemStack {

    private final Material type;
    private Meta meta;

    public ItemStack(Material type) {
        this.type = type;
        meta = type == Material.PLAYER_HEAD ? new Skull() : new Meta();
    }

    public Material getType() {
        return type;
    }

    public ItemMeta getItemMeta() {
        return meta.clone();
    }

    public boolean setItemMeta(ItemMeta meta) {
        // A null or non-stub meta throws here, whereas Bukkit's setItemMeta takes null and clears
        // the meta.
        this.meta = ((Meta) meta).clone();
        return true;
    }

    private static class Meta implements ItemMeta, PersistentDataContainer, Cloneable {

        private String displayName;
        private List<String> lore;
        private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
        private Map<NamespacedKey, Object> data = new HashMap<>();

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String name) {
            displayName = name;
        }

        public List<String> getLore() {
            return lore;
        }

        public void setLore(List<String> lore) {
            this.lore = lore == null ? null : List.copyOf(lore);
        }

        public void addItemFlags(ItemFlag... flags) {
            this.flags.addAll(List.of(flags));
        }

        public PersistentDataContainer getPersistentDataContainer() {
            return this;
        }

        /**
         * The type argument is ignored and the value kept as passed, whereas Bukkit stores it
         * through the type's conversion to a primitive.
         */
        public <P, C> void set(NamespacedKey key, PersistentDataType<P, C> type, C value) {
            data.put(key, value);
        }

        @Override
        protected Meta clone() {
            try {
                Meta copy = (Meta) super.clone();
                copy.flags = EnumSet.copyOf(flags);
                copy.data = new HashMap<>(data);
                return copy;
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static class Skull extends Meta implements SkullMeta {

        private OfflinePlayer owner;

        public boolean setOwningPlayer(OfflinePlayer owner) {
            this.owner = owner;
            return true;
        }
    }
}
