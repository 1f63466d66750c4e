// Stand-in for Minecraft's BuiltInRegistries: the mob effects under their vanilla numeric ids.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;

public class BuiltInRegistries {
    public static final Registry<MobEffect> f_256974_ = new Registry<>();

    static {
        String[] names = ("speed slowness haste mining_fatigue strength instant_health instant_damage jump_boost nausea"
                + " regeneration resistance fire_resistance water_breathing invisibility blindness night_vision hunger"
                + " weakness poison wither health_boost absorption saturation glowing levitation luck unluck slow_falling"
                + " conduit_power dolphins_grace bad_omen hero_of_the_village darkness").split(" ");
        // Fills ids only, whereas vanilla's registry also finds each effect by its resource
        // location.
        for (int i = 0; i < names.length; i++) f_256974_.put(i + 1, new MobEffect(names[i]));
    }
}
