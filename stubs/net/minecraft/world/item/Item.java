// Stand-in for Minecraft's Item: a name and, for a food, what eating it gives.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;

public class Item {
    public final String id;
    private final FoodProperties food;

    public Item(String id, FoodProperties food) {
        this.id = id;
        this.food = food;
        Items.BY_ID.put(id, this);
    }

    // The English name: eternal_bread is "Eternal Bread"
    public Component m_7626_(ItemStack stack) {
        StringBuilder name = new StringBuilder();
        for (String word : id.split("_"))
            name.append(name.isEmpty() ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        return Component.m_237113_(name.toString());
    }

    public FoodProperties m_41473_() {
        return food;
    }

    public boolean m_41472_() {
        return food != null;
    }
}
