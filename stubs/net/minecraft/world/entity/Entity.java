// Stand-in for Minecraft's Entity: identity, level, position, sounds and removal.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;

public class Entity {
    private final UUID uuid;
    private final String name;
    private final Level level;
    private final RandomSource random = new RandomSource();
    /**
     * Fixed position; nothing here moves an entity.
     */
    private double x = 0.5, y = 64, z = 0.5;
    private boolean removed;

    public Entity(Level level, UUID uuid, String name) {
        this.level = level;
        this.uuid = uuid;
        this.name = name;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public Level m_9236_() {
        return level;
    }

    public boolean m_6084_() {
        return !removed;
    }

    public void discard() {
        removed = true;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    /**
     * Only records the sound under this entity's name; Minecraft plays it to nearby players.
     */
    public void m_5496_(String sound, float volume, float pitch) {
        show(" hears " + sound);
    }

    // Keeps what this entity did where the game can show it
    public void show(String what) {
        level.shown.add(name + what);
    }
}
