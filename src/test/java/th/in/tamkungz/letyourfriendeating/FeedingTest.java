/*
 * Covers feeding a hungry friend: the food and item changes, the counts kept for both players and
 * the cooldown. Also covers a creative feeder and the cases that feed nothing, then tests
 * CooldownManager on its own.
 */
package th.in.tamkungz.letyourfriendeating;

import static net.minecraft.client.main.Main.player;
import static net.minecraft.client.main.Main.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.UUID;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

class FeedingTest {
    @BeforeAll
    static void start() throws Exception {
        // Ben and Dee start hungry so they can be fed, while Eve is left full.
        Game.boot("join Ann", "join Ben", "join Cal", "join Dee", "join Eve", "Ben hunger 10", "Dee hunger 10");
    }

    @Test
    void feedingRaisesFoodUsesOneItemCountsBothAndWaitsForTheCooldown() {
        run("Ann hold bread 2");
        String out = run("Ann use Ben");
        // One of the two breads is used, and Ben's food goes from 10 to 15.
        assertTrue(out.contains("main hand 1 bread") && out.contains("Ben (survival): food 15, saturation 11.0"), out);
        FeedStatsSavedData stats = FeedStatsSavedData.get(Main.server.overworld());
        assertEquals(1, stats.getStats(player("Ann").m_20148_()).fedCount);
        assertEquals(1, stats.getStats(player("Ben").m_20148_()).eatenCount);
        // A second feed straight after the first falls inside the 1000 ms cooldown and does
        // nothing.
        assertTrue(run("Ann use Ben").contains("result: PASS"));
    }

    @Test
    void aCreativeFeederKeepsTheFood() {
        run("Cal creative");
        run("Cal hold bread");
        String out = run("Cal use Dee");
        // A creative feeder still feeds but keeps the bread.
        assertTrue(out.contains("result: SUCCESS") && out.contains("main hand 1 bread"), out);
    }

    @Test
    void aFullFriendANonFoodAndTheSwitchedOffFeatureFeedNothing() {
        run("Dee hold bread");
        assertTrue(run("Dee use Eve").contains("result: PASS"));
        // Eve is now hungry, so the next two refusals come from the stick and from the
        // switched-off feature.
        run("Eve hunger 4");
        run("Dee hold stick");
        assertTrue(run("Dee use Eve").contains("result: PASS"));
        run("Dee hold bread");
        run("/feedfriend toggle");
        assertTrue(run("Dee use Eve").contains("result: PASS"));
        run("/feedfriend toggle");
    }

    @Test
    void cooldownManagerTellsWhatIsLeftAndResets() {
        UUID feeder = UUID.randomUUID();
        CooldownManager.recordFeed(feeder);
        long left = CooldownManager.getRemaining(feeder);
        // Just after recording, nearly all of the 1000 ms cooldown is left; the range allows up to
        // 100 ms between the two calls.
        assertTrue(left > 900 && left <= 1000, "left " + left);
        CooldownManager.reset(feeder);
        assertEquals(0, CooldownManager.getRemaining(feeder));
    }
}
