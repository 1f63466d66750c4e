// Stand-in for Minecraft's Items: the ones the mod names and the plain foods the stand-in game offers, with vanilla food values;
// BY_ID stands in for the item registry.
package net.minecraft.world.item;

import com.mojang.datafixers.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;

/**
 * Each item here lacks Item.Properties, so none has a stack limit such as Minecraft's one-per-slot
 * stews.
 */
public class Items {
    public static final Map<String, Item> BY_ID = new LinkedHashMap<>();
    public static final Item AIR = new Item("air", null);
    public static final Item f_42455_ = new Item("milk_bucket", null);
    public static final Item f_42446_ = new Item("bucket", null);
    public static final Item f_42399_ = new Item("bowl", null);
    public static final Item f_42400_ = new Item("mushroom_stew", new FoodProperties(6, 0.6F, false));
    public static final Item f_42699_ = new Item("rabbit_stew", new FoodProperties(10, 0.6F, false));
    public static final Item f_42734_ = new Item("beetroot_soup", new FoodProperties(6, 0.6F, false));
    public static final Item f_42718_ = new Item("suspicious_stew", new FoodProperties(6, 0.6F, true));
    public static final Item BREAD = new Item("bread", new FoodProperties(5, 0.6F, false));
    public static final Item GOLDEN_APPLE = new Item("golden_apple", new FoodProperties(4, 1.2F, true,
            Pair.of(new MobEffectInstance(BuiltInRegistries.f_256974_.m_7942_(10), 100), 1.0F),
            Pair.of(new MobEffectInstance(BuiltInRegistries.f_256974_.m_7942_(22), 2400), 1.0F)));
    public static final Item STICK = new Item("stick", null);
}
