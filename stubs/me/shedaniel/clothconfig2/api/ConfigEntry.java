// Replacement for Cloth Config's field builders and the entries they build, in one: a label, a value, its limits, its saving.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public class ConfigEntry<T> {
    public final Component label;
    private T value;
    private int min = Integer.MIN_VALUE;
    private int max = Integer.MAX_VALUE;
    private Consumer<T> saveConsumer = v -> { };
    private String error;

    ConfigEntry(Component label, T value) {
        this.label = label;
        this.value = value;
    }

    // Cloth shows these with a reset button and on hover; the game shows neither
    public ConfigEntry<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public ConfigEntry<T> setMin(int min) {
        this.min = min;
        return this;
    }

    public ConfigEntry<T> setMax(int max) {
        this.max = max;
        return this;
    }

    public ConfigEntry<T> setTooltip(Component tooltip) {
        return this;
    }

    public ConfigEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public ConfigEntry<T> build() {
        return this;
    }

    public String getError() {
        return error;
    }

    // Takes typed text as the new value; a refused one stays with its error, and the screen can't be saved
    @SuppressWarnings("unchecked")
    public void set(String text) {
        error = null;
        if (value instanceof Boolean) {
            if (!text.equals("true") && !text.equals("false")) error = "Not true or false: " + text;
            else value = (T) Boolean.valueOf(text);
            return;
        }
        try {
            int number = Integer.parseInt(text);
            if (number < min) error = "Value too small! Minimum: " + min;
            if (number > max) error = "Value too large! Maximum: " + max;
            value = (T) Integer.valueOf(number);
        } catch (NumberFormatException e) {
            error = "Not a valid number: " + text;
        }
    }

    void save() {
        saveConsumer.accept(value);
    }

    @Override
    public String toString() {
        return label.getString() + ": " + value + (error == null ? "" : " [" + error + "]");
    }
}
