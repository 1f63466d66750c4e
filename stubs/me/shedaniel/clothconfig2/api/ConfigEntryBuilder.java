// Replacement for Cloth Config's ConfigEntryBuilder: starts a boolean toggle or an int field.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public ConfigEntry<Boolean> startBooleanToggle(Component label, boolean value) {
        return new ConfigEntry<>(label, value);
    }

    public ConfigEntry<Integer> startIntField(Component label, int value) {
        return new ConfigEntry<>(label, value);
    }
}
