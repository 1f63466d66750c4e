// Stand-in for Minecraft's Inventory: the 36 slots beside a player's hands.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final List<ItemStack> items = new ArrayList<>();

    public boolean m_36054_(ItemStack stack) {
        if (items.size() >= 36) return false;
        items.add(stack);
        return true;
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
