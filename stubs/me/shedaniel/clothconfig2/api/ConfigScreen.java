// Replacement for Cloth Config's screen: its categories and entries; saving hands every value on and returns to the parent.
package me.shedaniel.clothconfig2.api;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigScreen extends Screen {
    private final List<ConfigCategory> categories;
    private final Screen parent;
    private final Runnable savingRunnable;

    ConfigScreen(Component title, Screen parent, List<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.parent = parent;
        this.categories = categories;
        this.savingRunnable = savingRunnable;
    }

    public List<ConfigEntry<?>> entries() {
        return categories.stream().<ConfigEntry<?>>flatMap(category -> category.entries.stream()).toList();
    }

    // Refused, with the reason, while an entry holds an error: Cloth greys its Save button out then
    public String save() {
        List<ConfigEntry<?>> entries = entries();
        for (ConfigEntry<?> entry : entries) {
            if (entry.getError() != null) return "Can't save: " + entry.label.getString() + ": " + entry.getError();
        }
        entries.forEach(ConfigEntry::save);
        savingRunnable.run();
        Minecraft.m_91087_().m_91152_(parent);
        return "Saved";
    }

    // Drops the changes with this screen
    public void cancel() {
        Minecraft.m_91087_().m_91152_(parent);
    }
}
