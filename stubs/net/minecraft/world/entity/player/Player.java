// Stand-in for Minecraft's Player, with what it takes from LivingEntity: hands, inventory, food, effects, game mode.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final ItemStack[] hands = { ItemStack.EMPTY, ItemStack.EMPTY };
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    public String gameMode = "survival";

    // Offline mode: the UUID comes from the name, so it is the same after a restart
    public Player(Level level, String name) {
        super(level, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), name);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands[hand.ordinal()];
    }

    public void m_21008_(InteractionHand hand, ItemStack stack) {
        hands[hand.ordinal()] = stack;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /**
     * Only recorded; Minecraft spawns the stack as an item entity.
     */
    public void m_36176_(ItemStack stack, boolean randomly) {
        show(" drops " + stack);
    }

    public void m_21011_(InteractionHand hand, boolean updateSelf) {
        show(" swings " + hand);
    }

    public boolean m_7292_(MobEffectInstance effect) {
        // Replaces any effect of the same type and always returns true; Minecraft merges into the
        // existing instance, keeping the stronger or longer one.
        effects.put(effect.getEffect(), effect);
        return true;
    }

    public boolean m_21219_() {
        boolean had = !effects.isEmpty();
        effects.clear();
        return had;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    public FoodData m_36324_() {
        return foodData;
    }

    public boolean m_5833_() {
        return gameMode.equals("spectator");
    }

    public boolean m_7500_() {
        return gameMode.equals("creative");
    }
}
