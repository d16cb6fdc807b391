package org.bukkit;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
public enum Material {
    CHAINMAIL_CHESTPLATE, ENDER_EYE, GRAY_STAINED_GLASS_PANE, GREEN_STAINED_GLASS_PANE, PLAYER_HEAD,
    RED_STAINED_GLASS_PANE;

    /**
     * @return the material of that name, or null for none
     */
    public static Material getMaterial(String name) {
        try {
            return valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
