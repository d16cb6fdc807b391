/*
 * Writes every home in the plugin's in-memory map to plugins/LuckyHomes/data.json as one flat JSON
 * array, which the loader reads back and regroups by each home's owner field.
 */
package de.syrelia.luckyhomes.files.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.syrelia.luckyhomes.LuckyHomes;
import de.syrelia.luckyhomes.util.Home;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashMap;

public class SaveManager {

    /**
     * This method saves the data of any home that has been set in a .JSON-File in plugins/LuckyHomes/
     */
    public static void saveData() {
        try {
            File save = new File("plugins/LuckyHomes/data.json");
            // Missing parent folders are created first so the writer below can open the file on a
            // fresh server.
            save.getParentFile().mkdirs();
            save.createNewFile();
            Gson gson = new GsonBuilder().create();
            ArrayList<Home> Homes = new ArrayList<>();
            for(HashMap<String, Home> playerHomes: LuckyHomes.I.homeMap.values())
                Homes.addAll(playerHomes.values());
            String json = gson.toJson(Homes.toArray(new Home[Homes.size()]));
            // FileWriter truncates the old file, so it holds only the current homes.
            FileWriter fw = new FileWriter("plugins/LuckyHomes/data.json");
            PrintWriter pw = new PrintWriter(fw);
            pw.print(json);
            pw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
