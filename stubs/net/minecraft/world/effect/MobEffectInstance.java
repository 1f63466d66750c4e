// Stand-in for Minecraft's MobEffectInstance: an effect for some ticks.
package net.minecraft.world.effect;

/**
 * Holds no amplifier or visibility flags, unlike Minecraft's.
 */
public class MobEffectInstance {
    private final MobEffect effect;
    private final int duration;

    public MobEffectInstance(MobEffect effect, int duration) {
        this.effect = effect;
        this.duration = duration;
    }

    public MobEffectInstance(MobEffectInstance other) {
        this(other.effect, other.duration);
    }

    public MobEffect getEffect() {
        return effect;
    }

    @Override
    public String toString() {
        return effect + " " + duration + "t";
    }
}
