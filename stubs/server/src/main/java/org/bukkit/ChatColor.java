package org.bukkit;

// Stand-in for the Bukkit server API, which no registry here serves: only the members that are called.
// A colour or format is the section sign followed by its code.
public enum ChatColor {
    BOLD('l');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00A7" + code;
    }

    /**
     * Turns each altColorChar that stands before a colour or format code into the section sign.
     */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll(altColorChar + "([0-9a-fk-orA-FK-OR])", "\u00A7$1");
    }
}
