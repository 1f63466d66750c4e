// Stand-in for Minecraft's ParticleTypes: the particles the mod spawns, by name.
package net.minecraft.core.particles;

public class ParticleTypes {
    public static final String f_123750_ = "heart";
    public static final String f_123748_ = "happy_villager";
}
