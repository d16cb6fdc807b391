/*
 * Maps lowercase text IDs to home visibility levels and lists those IDs, refusing team lookups
 * unless the LuckyTeams integration setting is enabled.
 */
package de.syrelia.luckyhomes.util;

import de.syrelia.luckyhomes.files.settings.CONFIG;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;

public enum Visibility {
    PRIVATE("private"),
    PUBLIC("public"),
    TEAM("team");

    public String name;
    Visibility(String nameID){
        this.name = nameID;
    }

    public static Visibility getByName(String name) {
        // team visibility is only available with the LuckyTeams integration enabled
        if(name.equalsIgnoreCase("team")) {
            if(!CONFIG.getBool("LuckyTeams-integration")) {
                return null;
            }
        }

        for (Visibility v : Visibility.values()) {
            // Matching is exact and case-sensitive, so "Public" returns null; a null name throws
            // at the equalsIgnoreCase call above.
            if (Objects.equals(v.name, name)) {
                return v;
            }
        }
        return null;
    }

    public static Collection<String> getAll(Visibility[] except) {
        Collection<String> ret = new ArrayList<>();
        for(Visibility v : Visibility.values()) {
            // The except array must be non-null; an empty array yields all three IDs in
            // declaration order.
            if(!Arrays.asList(except).contains(v)) {
                ret.add(v.name);
            }
        }
        return ret;
    }
}
