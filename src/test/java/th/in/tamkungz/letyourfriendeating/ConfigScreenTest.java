/*
 * Opens the config screen with key 297 (F8 in GLFW). Checks that a save is refused while the
 * cooldown is too large. Then saves valid values and reads them back from the settings file.
 */
package th.in.tamkungz.letyourfriendeating;

import static net.minecraft.client.main.Main.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigScreenTest {
    @Test
    void f8OpensTheScreenWhichRefusesAnOutOfRangeCooldownAndSavesToTheFile() throws Exception {
        Game.boot();
        assertTrue(run("key 297").contains("2. Feed Cooldown (milliseconds): 1000"));
        run("screen set 2 70000");
        // 70000 is over the field's maximum, so the screen refuses the whole save and names the
        // entry at fault.
        assertTrue(run("screen save").contains("Can't save: Feed Cooldown (milliseconds): Value too large!"));
        run("screen set 2 2500");
        run("screen set 1 false");
        assertTrue(run("screen save").contains("no screen is open"));
        String settings = Files.readString(Game.SETTINGS);
        assertTrue(settings.contains("\"globalFeedCooldown\": 2500") && settings.contains("\"feedFriendEnabled\": false"), settings);
    }
}
