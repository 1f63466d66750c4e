/*
 * Handles held items that skip the ordinary feeding checks: items whose name contains "eternal" or
 * "infinite", the four items isStew matches, and Items.f_42455_. tryHandleSpecialFood picks a
 * branch in that order and returns PASS for any other item, which tells PlayerFeeder to try
 * ordinary food. Each handler returns FAIL while the feeder is on cooldown. Otherwise it records
 * the cooldown, applies its effects, plays sound and particles, and swings the hand. Eternal items
 * are never used up, while stews and Items.f_42455_ leave a bowl or bucket stack. PlayerFeeder
 * records stats on SUCCESS.
 */
package th.in.tamkungz.letyourfriendeating.logic;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

public class SpecialFoodHandler {

    public static InteractionResult tryHandleSpecialFood(Player feeder, Player targetPlayer, ItemStack stack, InteractionHand hand) {
        // The name test comes first, so a stew whose name contains "eternal" takes the eternal
        // path and is not consumed.
        if (isEternalFood(stack)) {
            return handleEternalFood(feeder, targetPlayer, stack, hand);
        } else if (isStew(stack)) {
            return handleStew(feeder, targetPlayer, stack, hand);
        } else if (stack.m_150930_(Items.f_42455_)) {
            return handleMilkBucket(feeder, targetPlayer, stack, hand);
        }
        return InteractionResult.PASS;
    }

    private static boolean isEternalFood(ItemStack stack) {
        // Any substring match counts; for example, "Infinite Apple" lowercases to "infinite apple"
        // and qualifies.
        final String itemName = stack.m_41720_().m_7626_(stack).getString().toLowerCase();
        return itemName.contains("eternal") || itemName.contains("infinite");
    }

    private static boolean isStew(ItemStack stack) {
        return stack.m_150930_(Items.f_42400_) || stack.m_150930_(Items.f_42699_) || stack.m_150930_(Items.f_42734_) || stack.m_150930_(Items.f_42718_);
    }

    private static InteractionResult handleEternalFood(Player feeder, Player targetPlayer, ItemStack stack, InteractionHand hand) {
        // It returns FAIL rather than PASS while on cooldown, so PlayerFeeder returns at once and
        // neither tries ordinary food nor cancels the event.
        if (!CooldownManager.canFeed(feeder.m_20148_())) return InteractionResult.FAIL;
        final FoodProperties props = stack.m_41720_().m_41473_();
        // Without food properties, PASS sends the stack back to PlayerFeeder's ordinary path.
        if (props == null) return InteractionResult.PASS;

        // Proceeds when either the target's m_38721_ check or the food's m_38747_ flag is true;
        // otherwise PASS falls through to ordinary feeding.
        if (!targetPlayer.m_36324_().m_38721_() && !props.m_38747_()) return InteractionResult.PASS;

        // The cooldown is recorded only after every check passes. Nothing is taken from the stack
        // here, so the same item can be fed again each time the cooldown ends.
        CooldownManager.recordFeed(feeder.m_20148_());
        applyNutrition(targetPlayer, stack);
        applyFoodEffects(targetPlayer, stack);
        playEffects(targetPlayer, true);
        feeder.m_21011_(hand, true);
        return InteractionResult.SUCCESS;
    }

    // Stews give back a bowl; Suspicious Stew also applies the effects stored in its NBT
    private static InteractionResult handleStew(Player feeder, Player targetPlayer, ItemStack stack, InteractionHand hand) {
        // The same cooldown and food-property gates as the eternal path, with the same FAIL and
        // PASS meanings.
        if (!CooldownManager.canFeed(feeder.m_20148_())) return InteractionResult.FAIL;
        final FoodProperties props = stack.m_41720_().m_41473_();
        if (props == null) return InteractionResult.PASS;

        if (!targetPlayer.m_36324_().m_38721_() && !props.m_38747_()) return InteractionResult.PASS;
        
        CooldownManager.recordFeed(feeder.m_20148_());
        applyNutrition(targetPlayer, stack); // ฟื้นฟูความหิวตามปกติ
        applyFoodEffects(targetPlayer, stack);

        // อ่านเอฟเฟกต์จาก NBT เพิ่มเติมเฉพาะกับ Suspicious Stew เท่านั้น
        if (stack.m_150930_(Items.f_42718_)) {
            // These NBT effects come in addition to the chance-based effects already rolled above.
            applySuspiciousStewEffects(targetPlayer, stack);
        }
        
        playEffects(targetPlayer, true);
        feeder.m_21011_(hand, true);

        // The same m_7500_ gate as PlayerFeeder.consumeItem; when it is true, the stack is not
        // reduced and no bowl is given.
        if (!feeder.m_7500_()) {
            stack.m_41774_(1);
            ItemStack bowl = new ItemStack(Items.f_42399_);
            // If that was the last item, the bowl takes its hand slot. Otherwise m_36054_ tries
            // the inventory, and m_36176_ receives the bowl when that returns false.
            if (stack.m_41619_()) {
                feeder.m_21008_(hand, bowl);
            } else {
                if (!feeder.m_150109_().m_36054_(bowl)) feeder.m_36176_(bowl, false);
            }
        }
        return InteractionResult.SUCCESS;
    }

    private static InteractionResult handleMilkBucket(Player feeder, Player targetPlayer, ItemStack stack, InteractionHand hand) {
        // Only the cooldown gates this path; it checks neither food properties nor the target's
        // food state.
        if (!CooldownManager.canFeed(feeder.m_20148_())) return InteractionResult.FAIL;
        CooldownManager.recordFeed(feeder.m_20148_());
        // Calling m_21219_ on the target is the only effect besides sound and particles; no food
        // values are applied.
        targetPlayer.m_21219_();
        // Passing false makes playEffects use f_11911_ at a fixed pitch of 1.0 instead of the food
        // sound.
        playEffects(targetPlayer, false);
        feeder.m_21011_(hand, true);

        if (!feeder.m_7500_()) {
            stack.m_41774_(1);
            ItemStack bucket = new ItemStack(Items.f_42446_);
            if (stack.m_41619_()) {
                feeder.m_21008_(hand, bucket);
            } else {
                if (!feeder.m_150109_().m_36054_(bucket)) feeder.m_36176_(bucket, false);
            }
        }
        return InteractionResult.SUCCESS;
    }

    private static void applyNutrition(Player targetPlayer, ItemStack stack) {
        final FoodProperties props = stack.m_41720_().m_41473_();
        if (props != null) {
            targetPlayer.m_36324_().m_38707_(props.m_38744_(), props.m_38745_());
        }
    }

    /**
     * Works like PlayerFeeder.applyFoodEffects, except that no heart particles are rolled.
     */
    private static void applyFoodEffects(Player targetPlayer, ItemStack stack) {
        final FoodProperties props = stack.m_41720_().m_41473_();
        if (props == null) return;

        final RandomSource rand = targetPlayer.m_217043_();
        List<Pair<MobEffectInstance, Float>> effects = props.m_38749_();
        for (Pair<MobEffectInstance, Float> pair : effects) {
            final MobEffectInstance effectInstance = pair.getFirst();
            final float chance = pair.getSecond();
            if (effectInstance != null && rand.m_188501_() < chance) {
                targetPlayer.m_7292_(new MobEffectInstance(effectInstance));
            }
        }
    }

    // ***** อ่านเอฟเฟกต์ของ Suspicious Stew จาก NBT *****
    private static void applySuspiciousStewEffects(Player targetPlayer, ItemStack stack) {
        final String TAG_EFFECTS = "Effects";
        final String TAG_DURATION = "EffectDuration";
        final String TAG_ID = "EffectId";
        // An entry that has no int EffectDuration gets this value.
        final int DEFAULT_DURATION = 160;

        final CompoundTag nbt = stack.m_41783_();
        // 9 = list tag, 10 = compound tag, 3 = int tag
        if (nbt != null && nbt.m_128425_(TAG_EFFECTS, 9)) {
            // The list is read with element type 10, so every element is read as a compound.
            final ListTag effectsList = nbt.m_128437_(TAG_EFFECTS, 10);
            for (int i = 0; i < effectsList.size(); ++i) {
                final CompoundTag effectCompound = effectsList.m_128728_(i);
                int duration = DEFAULT_DURATION;
                if (effectCompound.m_128425_(TAG_DURATION, 3)) {
                    duration = effectCompound.m_128451_(TAG_DURATION);
                }
                // Entries without an int EffectId are skipped, and so is an id that the registry
                // does not resolve. For example, in a two-entry list where only one id resolves,
                // one effect is applied.
                if (effectCompound.m_128425_(TAG_ID, 3)) {
                    final MobEffect mobEffect = BuiltInRegistries.f_256974_.m_7942_(effectCompound.m_128451_(TAG_ID));
                    if (mobEffect != null) {
                        targetPlayer.m_7292_(new MobEffectInstance(mobEffect, duration));
                    }
                }
            }
        }
    }

    private static void playEffects(Player targetPlayer, boolean isFoodSound) {
        // Off a server level it returns before both sound and particles.
        if (!(targetPlayer.m_9236_() instanceof ServerLevel serverLevel)) return;
        try {
            if (isFoodSound) {
                // The pitch is 0.9 plus 0.2 times the roll, the same range PlayerFeeder uses.
                final float pitch = 0.9F + targetPlayer.m_217043_().m_188501_() * 0.2F;
                targetPlayer.m_5496_(SoundEvents.f_12321_, 1.0F, pitch);
            } else {
                targetPlayer.m_5496_(SoundEvents.f_11911_, 1.0F, 1.0F);
            }
        } catch (Exception e) { /* Fail silently */ }
        final double x = targetPlayer.m_20185_();
        final double y = targetPlayer.m_20186_() + 1.0D;
        final double z = targetPlayer.m_20189_();
        // The same particle call as PlayerFeeder's happy-villager step: 5 particles, 0.5 spread
        // and 0.0, set 1.0 above the m_20186_ value.
        serverLevel.m_8767_(ParticleTypes.f_123748_, x, y, z, 5, 0.5D, 0.5D, 0.5D, 0.0D);
    }
}
