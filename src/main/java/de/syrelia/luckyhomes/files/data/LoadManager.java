package de.syrelia.luckyhomes.files.data;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import de.syrelia.luckyhomes.LuckyHomes;
import de.syrelia.luckyhomes.util.Home;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Reads data.json once at enable into LuckyHomes.I.homeMap.
 */
public class LoadManager {

    /**
     * This Method loads all data corresponding to the users previously created Homes.
     */
    public static void loadData() {
        try {
            // A missing file, as on a first start, leaves the map empty.
            if(!new File("plugins/LuckyHomes/data.json").exists())
                return;
            // The reader is closed once the homes are read, or when reading fails.
            try (JsonReader reader = new JsonReader(new FileReader("plugins/LuckyHomes/data.json"))) {
                Gson gson = new Gson();
                Home[] Homes = gson.fromJson(reader, Home[].class);
                // An empty file gives null, which also leaves the map empty.
                if (Homes == null)
                    return;
                for (Home h : Homes) {
                    // Home.owner is the UUID string, which matches the key createHome uses.
                    Map<String, Home> homeNameMap = LuckyHomes.I.homeMap.computeIfAbsent(h.owner, k -> new HashMap<>());
                    homeNameMap.put(h.name, h);
                }
            }
        } catch (IOException e) {
            // Read errors are only printed, and enable carries on.
            e.printStackTrace();
        }
    }
}
