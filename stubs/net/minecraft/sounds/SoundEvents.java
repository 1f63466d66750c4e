// Stand-in for Minecraft's SoundEvents: the sounds the mod plays, by name.
package net.minecraft.sounds;

public class SoundEvents {
    public static final String f_12321_ = "entity.player.burp";
    public static final String f_11911_ = "entity.generic.drink";
}
