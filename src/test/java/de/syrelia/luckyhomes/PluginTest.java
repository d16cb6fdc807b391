package de.syrelia.luckyhomes;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import standin.StandInServer;

/**
 * Runs the plugin in the stand-in server, from an empty plugins/ folder, with Alice online.
 */
abstract class PluginTest {

    StandInServer server;

    @BeforeEach
    void start() throws Exception {
        delete(new File("plugins"));
        server = new StandInServer(LuckyHomes.class.getClassLoader());
        run("join Alice");
    }

    @AfterEach
    void stop() {
        server.stop();
    }

    static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null)
            for (File child : children)
                delete(child);
        file.delete();
    }

    void restart() throws Exception {
        server.stop();
        server = new StandInServer(LuckyHomes.class.getClassLoader());
    }

    /**
     * Runs the console lines and gives what they printed, one line each.
     */
    String said(String... lines) {
        List<String> out = new ArrayList<>();
        for (String line : lines)
            out.addAll(server.run(line));
        return String.join("\n", out);
    }

    void run(String... lines) {
        said(lines);
    }

    /**
     * Changes a key of config.yml and reloads.
     */
    void setting(String key, Object value) throws IOException {
        Path config = Path.of("plugins/LuckyHomes/config.yml");
        Files.writeString(config, Files.readString(config).replaceAll("(?m)^" + key + ":.*$", key + ": " + value));
        run("luckyhomes reload");
    }

    /**
     * Alice and Bob in team Red, Carol in team Blue, the integration on, and the server started again.
     */
    void teams() throws Exception {
        Files.createDirectories(Path.of("plugins/LuckyTeams"));
        Files.writeString(Path.of("plugins/LuckyTeams/teams.yml"), "'&cRed': [Alice, Bob]\n'&9Blue': [Carol]\n");
        setting("LuckyTeams-integration", true);
        restart();
        run("join Alice", "join Bob", "join Carol");
    }
}
