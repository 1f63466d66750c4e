/*
 * Checks the settings file through a first boot, a broken file and a valid one written by hand.
 */
package th.in.tamkungz.letyourfriendeating;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

class SettingsFileTest {
    @Test
    void aMissingFileIsCreatedABrokenOneLeavesTheDefaultsASavedOneIsReadBack() throws Exception {
        Game.boot();
        // No file exists after the wipe, so boot writes one with the default cooldown of 1000.
        assertTrue(Files.readString(Game.SETTINGS).contains("\"globalFeedCooldown\": 1000"));

        Files.writeString(Game.SETTINGS, "{ broken");
        LetYourFriendEatingConfig.load();
        // Unparsable JSON leaves the values as they were.
        assertEquals(1000, LetYourFriendEatingConfig.getGlobalFeedCooldown());

        // Every field is given here, and reading it back changes two of them.
        Files.writeString(Game.SETTINGS, "{\"feedFriendEnabled\": false, \"globalFeedCooldown\": 300, \"debugEnabled\": false}");
        LetYourFriendEatingConfig.load();
        assertFalse(LetYourFriendEatingConfig.isFeedFriendEnabled());
        assertEquals(300, LetYourFriendEatingConfig.getGlobalFeedCooldown());
    }
}
