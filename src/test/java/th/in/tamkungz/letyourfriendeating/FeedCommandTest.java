/*
 * Runs /feedfriend as an operator and as a plain player. Toggle and cooldown changes must reach
 * every online player and the settings file. Non-operators and negative cooldowns are refused.
 * Stats are shown for the sender or for a named online player.
 */
package th.in.tamkungz.letyourfriendeating;

import static net.minecraft.client.main.Main.run;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class FeedCommandTest {
    @BeforeAll
    static void start() throws Exception {
        Game.boot("join Op op", "join Ann");
    }

    @Test
    void toggleAndCooldownAreBroadcastAndSavedAndRefusedToANonOpOrANegativeValue() throws Exception {
        String out = run("Op /feedfriend toggle");
        assertTrue(out.contains("Ann got: [FeedFriend] Feature disabled by Op"), out);
        assertTrue(Files.readString(Game.SETTINGS).contains("\"feedFriendEnabled\": false"));
        // Ann is not an operator, so the node is hidden from her and the command reads as unknown.
        assertTrue(run("Ann /feedfriend toggle").contains("error: Unknown or incomplete command"));
        assertFalse(LetYourFriendEating.isFeedFriendEnabled());
        // Turns the feature back on, since the setting is shared with the stats test, which needs
        // feeding to work.
        run("Op /feedfriend toggle");

        assertTrue(run("Op /feedfriend cooldown 250").contains("Ann got: [FeedFriend] Cooldown set to 250 ms by Op"));
        // The argument's minimum of 0 refuses this before the command runs, so the file still
        // holds 250.
        assertTrue(run("Op /feedfriend cooldown -5").contains("error: Long must not be less than 0"));
        assertTrue(Files.readString(Game.SETTINGS).contains("\"globalFeedCooldown\": 250"));
    }

    @Test
    void statsForOneselfAndANamedPlayer() {
        run("Ann hunger 10");
        run("Op hold bread");
        run("Op use Ann");
        assertTrue(run("Op /feedfriend stats").contains("Fed Others: \u00a7f1 times"));
        assertTrue(run("Op /feedfriend stats Ann").contains("Fed By Others: \u00a7f1 times"));
        assertTrue(run("Op /feedfriend stats Zed").contains("error: No player was found"));
    }
}
