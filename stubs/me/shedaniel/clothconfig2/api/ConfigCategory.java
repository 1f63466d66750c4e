// Replacement for Cloth Config's ConfigCategory: a list of entries.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;

public class ConfigCategory {
    public final List<ConfigEntry<?>> entries = new ArrayList<>();

    public ConfigCategory addEntry(ConfigEntry<?> entry) {
        entries.add(entry);
        return this;
    }
}
