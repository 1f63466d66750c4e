/*
 * Checks foods that do more than fill hunger. Stews and milk hand back their container, suspicious
 * stew and milk change effects, and eternal bread is not used up.
 */
package th.in.tamkungz.letyourfriendeating;

import static net.minecraft.client.main.Main.run;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SpecialFoodTest {
    @BeforeAll
    static void start() throws Exception {
        // A cooldown of 0 lets Ann feed Ben again and again without waiting.
        Game.boot("/feedfriend cooldown 0", "join Ann", "join Ben");
    }

    @Test
    void stewsGiveABowlBackAndSuspiciousStewAppliesItsEffect() {
        run("Ben hunger 4");
        run("Ann hold rabbit_stew");
        String out = run("Ann use Ben");
        assertTrue(out.contains("main hand 1 bowl") && out.contains("Ben (survival): food 14"), out);
        // Effect id 16 in BuiltInRegistries is night_vision, here lasting 200 ticks.
        run("Ann hold suspicious_stew 16 200");
        assertTrue(run("Ann use Ben").contains("effects [night_vision 200t]"));
    }

    @Test
    void milkClearsEffectsAndGivesABucketBack() {
        // Id 19 is poison, which the milk must then clear.
        run("Ben effect 19");
        run("Ann hold milk_bucket");
        String out = run("Ann use Ben");
        assertTrue(out.contains("main hand 1 bucket") && out.contains("effects []"), out);
    }

    @Test
    void eternalFoodFeedsAndIsNotUsedUp() {
        run("Ben hunger 2");
        run("Ann hold eternal_bread");
        String out = run("Ann use Ben");
        assertTrue(out.contains("main hand 1 eternal_bread") && out.contains("Ben (survival): food 7"), out);
    }
}
