/*
 * Drives the plugin through the test server's console, with one test for each job a player or op
 * can do: setting, deleting and listing homes, teleporting, reloading the settings and keeping
 * homes across a restart. Each test sends console lines through run or said from PluginTest and
 * compares the printed lines with the expected texts. PluginTest starts every test from an empty
 * plugins folder with Alice online. Menus are read with look and clicked by slot number, and tick
 * moves the countdowns on.
 */
package de.syrelia.luckyhomes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import standin.StandInServer;

/**
 * One test for each job of the plugin.
 */
class JobsTest extends PluginTest {

    /**
     * What a /home countdown prints with the settings as first written, so this file and RulesTest
     * compare against one text.
     */
    static final String COUNTDOWN = "Alice: You will be teleported in 5 seconds. Do not move!";

    @Test
    void startWritesTheSettingsAndRegistersTheCommands() {
        assertTrue(new File("plugins/LuckyHomes/config.yml").exists());
        assertTrue(new File("plugins/LuckyHomes/lang.yml").exists());
        assertTrue(new File("plugins/bStats/config.yml").exists());
        // An answer to a bare /sethome shows that the command is registered and its executor runs.
        assertEquals("Alice: Please name the home.", said("Alice /sethome"));
    }

    @Test
    void sethomeSetsAHomeWhereThePlayerStands() throws Exception {
        run("move Alice 10 70 -5");
        assertEquals("Alice: Your private home base was created.", said("Alice /sethome base"));
        // The instant teleport makes the printed target the stored place, 10 70 -5, rather than a
        // countdown.
        setting("instant-tp", true);
        assertEquals("Alice: teleported to world 10.0 70.0 -5.0", said("move Alice 0 0 0", "Alice /home base"));
    }

    @Test
    void delhomeDeletesTheHome() {
        run("Alice /sethome base");
        assertEquals("Alice: Your home base was deleted.", said("Alice /delhome base"));
        assertEquals("Alice: You have no home called base.", said("Alice /home base"));
    }

    @Test
    void homeTeleportsWhenTheCountdownEnds() {
        // The move comes before /home, so it cannot abort the countdown.
        run("Alice /sethome base", "move Alice 10 64 10");
        assertEquals(COUNTDOWN, said("Alice /home base"));
        // Five seconds are 5000 / 50 = 100 ticks, so 99 ticks print nothing and the 100th
        // teleports.
        assertEquals("", said("tick 99"));
        assertEquals("Alice: teleported to world 0.0 64.0 0.0\nAlice: You are at base.", said("tick 1"));
    }

    @Test
    void homeOpensTheMenu() {
        assertEquals("Alice: looks at Homes\nAlice: 3 PLAYER_HEAD Your homes\nAlice: 5 ENDER_EYE Public homes",
                said("Alice /home", "look Alice"));
    }

    @Test
    void privateListTeleportsOnClick() {
        // Slot 3 of the main menu opens the private list, whose homes start at slot 9.
        run("Alice /sethome base", "Alice /home", "click Alice 3");
        assertTrue(said("look Alice").contains("Alice: 9 PLAYER_HEAD base [Visibility: private, Owner: Alice]"));
        assertEquals(COUNTDOWN, said("click Alice 9"));
    }

    @Test
    void publicListShowsEveryonesPublicHomes() {
        // Without a visibility a home is private, so Bob's den must stay out of the public list.
        run("join Bob", "Bob /sethome shop public", "Bob /sethome den", "Alice /home", "click Alice 5");
        String list = said("look Alice");
        assertTrue(list.startsWith("Alice: looks at Public homes"));
        assertTrue(list.contains("Alice: 9 PLAYER_HEAD shop [Visibility: public, Owner: Bob]"));
        assertFalse(list.contains("den"));
        assertEquals(COUNTDOWN, said("click Alice 9"));
    }

    @Test
    void teamListShowsTheTeamMatesTeamHomes() throws Exception {
        teams();
        // Slot 6 of the main menu opens the list of the viewer's team.
        run("Alice /sethome red team", "Carol /sethome blue team", "Bob /home", "click Bob 6");
        String list = said("look Bob");
        assertTrue(list.startsWith("Bob: looks at Homes of Red"));
        assertTrue(list.contains("Bob: 9 PLAYER_HEAD red [Visibility: team, Owner: Alice]"));
        assertFalse(list.contains("blue"));
    }

    @Test
    void reloadShowsChangedTextsAndSettings() throws Exception {
        Path lang = Path.of("plugins/LuckyHomes/lang.yml");
        Files.writeString(lang, Files.readString(lang).replace("Do not move!", "Stand still!"));
        // setting() ends with /luckyhomes reload, which also reads the lang.yml edited just
        // before.
        setting("tp-countdown", "1m");
        run("Alice /sethome base");
        assertEquals("Alice: You will be teleported in 1 minutes. Stand still!", said("Alice /home base"));
    }

    @Test
    void playerhomesOpensAnOnlinePlayersHomes() {
        // Only ops pass the luckyhomes.op permission of /luckyhomes.
        run("op Alice", "join Bob", "Bob /sethome den", "Alice /luckyhomes playerhomes Bob");
        String list = said("look Alice");
        assertTrue(list.startsWith("Alice: looks at Homes of Bob"));
        assertTrue(list.contains("Alice: 9 PLAYER_HEAD den [Visibility: private, Owner: Bob]"));
        assertEquals(COUNTDOWN, said("click Alice 9"));
    }

    @Test
    void tabCompletesEachCommand() {
        run("Alice /sethome Base");
        assertEquals("Alice: tab [--Leave Blank For GUI--, Base]", said("tab Alice /home "));
        // Without the team integration only two visibilities are offered.
        assertEquals("Alice: tab [private, public]", said("tab Alice /sethome x "));
        // The lower-case prefix b still matches the home Base.
        assertEquals("Alice: tab [Base]", said("tab Alice /delhome b"));
        assertEquals("Alice: tab [reload, playerhomes]", said("tab Alice /luckyhomes "));
        assertEquals("Alice: tab [Alice]", said("tab Alice /luckyhomes playerhomes Al"));
    }

    @Test
    void homesSurviveARestart() throws Exception {
        run("Alice /sethome base public");
        // After the restart nobody is online, so Alice joins again.
        restart();
        assertTrue(Files.readString(Path.of("plugins/LuckyHomes/data.json")).contains("\"name\":\"base\""));
        run("join Alice");
        assertEquals(COUNTDOWN, said("Alice /home base"));
        // An empty data file starts with no homes.
        server.stop();
        Files.writeString(Path.of("plugins/LuckyHomes/data.json"), "");
        server = new StandInServer(LuckyHomes.class.getClassLoader());
        run("join Alice");
        assertEquals("Alice: You have no home called base.", said("Alice /home base"));
    }
}
