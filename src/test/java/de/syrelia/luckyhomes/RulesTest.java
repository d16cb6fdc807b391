/*
 * Each test checks a refusal, a limit or a setting that changes a job: who may run a command, the
 * visibility names, the home limit, the cooldown and countdown, instant teleports, time units,
 * list paging, menu icons, the team integration and /luckyhomes playerhomes. Ops pass the home
 * limit and the cooldown. setting() edits config.yml and reloads before the step it is meant to
 * change.
 */
package de.syrelia.luckyhomes;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.syrelia.luckyhomes.files.settings.CONFIG;

import org.junit.jupiter.api.Test;

/**
 * The rules and refusals that the jobs rest on.
 */
class RulesTest extends PluginTest {

    @Test
    void sethomeRefusesBadNamesAndVisibilities() {
        // A line without a player name in front runs as the console.
        assertEquals("Console: Only players can do this.", said("sethome base"));
        // Visibilities are matched by case, so Public is refused.
        assertEquals("Alice: Public is no visibility you can give.", said("Alice /sethome base Public"));
        assertEquals("Alice: team is no visibility you can give.", said("Alice /sethome base team"));
        run("Alice /sethome base");
        // Home names clash whatever their case, and the refusal repeats the name as it was typed.
        assertEquals("Alice: You already have a home called BASE.", said("Alice /sethome BASE"));
    }

    @Test
    void homeLimitHoldsButForOps() throws Exception {
        // With a limit of 1, the second home is refused until Alice is op.
        setting("home-limit", 1);
        run("Alice /sethome a");
        assertEquals("Alice: You have as many homes as you may have.", said("Alice /sethome b"));
        assertEquals("Alice: Your private home b was created.", said("op Alice", "Alice /sethome b"));
    }

    @Test
    void delhomeAndHomeRefusals() {
        assertEquals("Alice: Please name the home.", said("Alice /delhome"));
        assertEquals("Alice: You have no home called base.", said("Alice /delhome base"));
        assertEquals("Console: Only players can do this.", said("delhome base"));
        assertEquals("Console: Only players can do this.", said("home base"));
        // Alice keeps her home but loses the permission luckyhomes.teleport.
        run("Alice /sethome base", "perm Alice luckyhomes.teleport false");
        assertEquals("Alice: You may not teleport to homes.", said("Alice /home base"));
    }

    @Test
    void cooldownHoldsButForOps() {
        // The 100 ticks finish the first countdown; with no tick after the teleport, the whole 30
        // second cooldown is left.
        run("Alice /sethome base", "Alice /home base", "tick 100");
        assertEquals("Alice: You can teleport again in 30 seconds.", said("Alice /home base"));
        assertEquals(JobsTest.COUNTDOWN, said("op Alice", "Alice /home base"));
    }

    @Test
    void instantTeleportForAllOrForOps() throws Exception {
        // Moving away makes a teleport back to 0 64 0 visible.
        run("Alice /sethome base", "move Alice 5 64 5");
        setting("op-instant-tp", true);
        // op-instant-tp alone does not help a player who is not op.
        assertEquals(JobsTest.COUNTDOWN, said("Alice /home base"));
        run("move Alice 5 64 5", "op Alice");
        assertEquals("Alice: teleported to world 0.0 64.0 0.0", said("Alice /home base"));
        run("join Bob", "Bob /sethome den");
        setting("instant-tp", true);
        // With instant-tp on, Bob teleports at once though he is not op.
        assertEquals("Bob: teleported to world 0.0 64.0 0.0", said("Bob /home den"));
    }

    @Test
    void countdownAbortsOnMoveAndRefusesASecondRequest() {
        run("op Alice", "Alice /sethome base", "Alice /home base");
        assertEquals("Alice: You are already being teleported.", said("Alice /home base"));
        // A move during the countdown aborts it and plays the anvil sound.
        assertEquals("Alice: You moved, so the teleport was aborted.\nAlice: hears BLOCK_ANVIL_BREAK", said("move Alice 1 64 0"));
        // After the abort, the ticks that would have ended the countdown bring no teleport.
        assertEquals("", said("tick 100"));
    }

    @Test
    void timeSettingsTakeSecondsMinutesAndHours() {
        assertEquals(30000, CONFIG.toMillisecTime("30s"));
        assertEquals(300000, CONFIG.toMillisecTime("5m"));
        assertEquals(7200000, CONFIG.toMillisecTime("2h"));
        // 5m is 300000 ms, and 300000 / 50 gives 6000 ticks.
        assertEquals(6000, CONFIG.toTickTime("5m"));
    }

    @Test
    void listsShow45HomesAPage() {
        // Ops pass the home limit, so all 46 homes are set.
        run("op Alice");
        // 46 homes are one more than a page of 45, which fills slots 9 to 53.
        for (int i = 0; i < 46; i++)
            run("Alice /sethome h" + i + " public");
        run("Alice /home", "click Alice 5");
        String page = said("look Alice");
        assertTrue(page.contains("Alice: 8 GREEN_STAINED_GLASS_PANE Next page"));
        assertTrue(page.contains("Alice: 53 PLAYER_HEAD"));
        // Slot 8 leads to the next page, which holds only the 46th home, at slot 9.
        page = said("click Alice 8", "look Alice");
        assertTrue(page.contains("Alice: 0 RED_STAINED_GLASS_PANE Previous page"));
        assertTrue(page.contains("Alice: 9 PLAYER_HEAD"));
        assertFalse(page.contains("Alice: 10 PLAYER_HEAD"));
        // Slot 0 goes back to the first, full page.
        assertTrue(said("click Alice 0", "look Alice").contains("Alice: 53 PLAYER_HEAD"));
    }

    @Test
    void menuIconsAsTheSettingsNameThem() throws Exception {
        // The icon setting is read without regard to case.
        setting("public-icon", "chainmail_chestplate");
        assertTrue(said("Alice /home", "look Alice").contains("Alice: 5 CHAINMAIL_CHESTPLATE Public homes"));
        // An item name that does not exist falls back to the ender eye.
        setting("public-icon", "no_such_item");
        assertTrue(said("Alice /home", "look Alice").contains("Alice: 5 ENDER_EYE Public homes"));
    }

    @Test
    void withTheTeamIntegration() throws Exception {
        teams();
        assertEquals("Alice: tab [private, public, team]", said("tab Alice /sethome x "));
        assertEquals("Alice: Your team home red was created.", said("Alice /sethome red team"));
        // Dave is in no team, so the team list shows a red pane instead of homes.
        run("join Dave", "Dave /home");
        assertTrue(said("click Dave 6", "look Dave").contains("Dave: 6 RED_STAINED_GLASS_PANE You are in no team"));
    }

    @Test
    void playerhomesRefusals() throws Exception {
        // The permission check comes before the command's executor, so Alice is refused while not
        // op.
        assertEquals("Alice: You lack the permission luckyhomes.op for /luckyhomes.", said("Alice /luckyhomes playerhomes Alice"));
        run("op Alice");
        assertEquals("Alice: Please name a player.", said("Alice /luckyhomes playerhomes"));
        // Bob has never joined, so he is not online.
        assertEquals("Alice: Bob is not online.", said("Alice /luckyhomes playerhomes Bob"));
        assertEquals("Console: Only players can do this.", said("luckyhomes playerhomes Alice"));
        setting("op-tp-anyone", false);
        // With op-tp-anyone off, no menu opens and nothing is printed.
        assertEquals("Alice: has no inventory open", said("Alice /luckyhomes playerhomes Alice", "look Alice"));
    }
}
