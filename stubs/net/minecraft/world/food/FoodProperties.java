// Stand-in for Minecraft's FoodProperties: what eating a food gives.
package net.minecraft.world.food;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;

/**
 * Takes no meat or fast-food flag and is built by constructor, not through Minecraft's Builder.
 */
public class FoodProperties {
    private final int nutrition;
    private final float saturationModifier;
    private final boolean canAlwaysEat;
    private final List<Pair<MobEffectInstance, Float>> effects;

    @SafeVarargs
    public FoodProperties(int nutrition, float saturationModifier, boolean canAlwaysEat, Pair<MobEffectInstance, Float>... effects) {
        this.nutrition = nutrition;
        this.saturationModifier = saturationModifier;
        this.canAlwaysEat = canAlwaysEat;
        this.effects = List.of(effects);
    }

    public int m_38744_() {
        return nutrition;
    }

    public float m_38745_() {
        return saturationModifier;
    }

    public boolean m_38747_() {
        return canAlwaysEat;
    }

    public List<Pair<MobEffectInstance, Float>> m_38749_() {
        return effects;
    }
}
