/*
 * Checks that feed counts outlive a server stop and a restart in the same world folder.
 */
package th.in.tamkungz.letyourfriendeating;

import static net.minecraft.client.main.Main.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

class FeedStatsSavedDataTest {
    @Test
    void statsSurviveAWorldSaveAndAFreshLoad() throws Exception {
        Game.boot("join Ann", "join Ben", "Ben hunger 10", "Ann hold bread", "Ann use Ben");
        Main.stop();
        Main.startServer();
        // Stats look players up by name, so both must be online again after the restart.
        run("join Ann");
        run("join Ben");
        assertTrue(run("Ann /feedfriend stats Ben").contains("Fed By Others: \u00a7f1 times"));
    }
}
