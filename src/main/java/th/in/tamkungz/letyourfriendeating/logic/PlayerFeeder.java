/*
 * Lets one player feed the item in their hand to another player. tryFeedEvent filters the
 * interaction event, and tryFeedPlayer runs the checks in order. It first offers the stack to
 * SpecialFoodHandler and falls back to ordinary food only when that returns PASS. An ordinary feed
 * records the cooldown and stats, applies the food properties and their chance-based effects,
 * plays sound and particles, swings the hand and takes one item. Stats live in FeedStatsSavedData
 * for the server level, and CooldownManager holds the cooldown shared with SpecialFoodHandler.
 */
package th.in.tamkungz.letyourfriendeating.logic;

import com.mojang.datafixers.util.Pair;

import java.util.List;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;
import th.in.tamkungz.letyourfriendeating.data.FeedStatsSavedData;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

public class PlayerFeeder {

    public static void tryFeedEvent(PlayerInteractEvent.EntityInteract event) {
        if (event == null) return;

        final Player feeder = event.getEntity();
        
        // ตรวจสอบการตั้งค่าก่อนดำเนินการต่อ
        if (!LetYourFriendEating.isFeedFriendEnabled()) return;

        // Only player targets are handled, and only when the feeder's level does not report
        // m_5776_. Any other target leaves the event uncancelled, so normal interaction goes on.
        if (event.getTarget() instanceof Player targetPlayer && !feeder.m_9236_().m_5776_()) {
            InteractionResult result = tryFeedPlayer(feeder, targetPlayer, event.getHand());
            
            // Only SUCCESS cancels the event. A FAIL from the special path, such as a feeder on
            // cooldown, or a PASS leaves the event for other handlers.
            if (result == InteractionResult.SUCCESS) {
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
            }
        }
    }

    /**
     * Returns PASS whenever feeding does not apply, so the caller leaves the event alone.
     */
    private static InteractionResult tryFeedPlayer(Player feeder, Player targetPlayer, InteractionHand hand) {
        if (!validateBasicConditions(feeder, targetPlayer, hand)) return InteractionResult.PASS;

        ItemStack stack = feeder.m_21120_(hand);

        // Special items are tried before validateItemAndPlayer and validateCooldown, so they pass
        // only the conditions their own handler checks.
        InteractionResult specialResult = SpecialFoodHandler.tryHandleSpecialFood(feeder, targetPlayer, stack, hand);
        if (specialResult != InteractionResult.PASS) {
            // Stats are recorded here on SUCCESS only, because SpecialFoodHandler does not record
            // them. A FAIL leaves the counts unchanged.
            if (specialResult == InteractionResult.SUCCESS) recordStats(feeder, targetPlayer);
            return specialResult;
        }

        // Needs a non-empty stack, a target that differs from the feeder, an item passing
        // m_41472_, a target m_38702_ value below 20 (19 passes, 20 is refused) and a ServerLevel.
        if (!validateItemAndPlayer(stack, feeder, targetPlayer)) return InteractionResult.PASS;

        // This check only reads the cooldown; executeFeeding records it once every check has
        // passed.
        if (!validateCooldown(feeder)) return InteractionResult.PASS;

        return executeFeeding(feeder, targetPlayer, stack, hand);
    }

    private static boolean validateBasicConditions(Player feeder, Player targetPlayer, InteractionHand hand) {
        return feeder != null && targetPlayer != null && hand != null && 
               feeder.m_6084_() && targetPlayer.m_6084_() && !feeder.m_5833_();
    }

    private static boolean validateItemAndPlayer(ItemStack stack, Player feeder, Player targetPlayer) {
        return !stack.m_41619_() && feeder != targetPlayer && 
               stack.m_41720_().m_41472_() && 
               targetPlayer.m_36324_().m_38702_() < 20 && 
               feeder.m_9236_() instanceof ServerLevel;
    }

    private static boolean validateCooldown(Player feeder) {
        return CooldownManager.canFeed(feeder.m_20148_());
    }

    /**
     * The cooldown is recorded first, so it applies even if a later step throws. The item is
     * consumed last, after feedPlayer and applyFoodEffects have read its food properties.
     */
    private static InteractionResult executeFeeding(Player feeder, Player targetPlayer, ItemStack stack, InteractionHand hand) {
        CooldownManager.recordFeed(feeder.m_20148_());
        recordStats(feeder, targetPlayer);
        feedPlayer(targetPlayer, stack);
        applyFoodEffects(targetPlayer, stack);
        playFoodEffects(targetPlayer);
        feeder.m_21011_(hand, true);
        consumeItem(feeder, stack);
        return InteractionResult.SUCCESS;
    }

    private static void consumeItem(Player feeder, ItemStack stack) {
        // When m_7500_ is true for the feeder, nothing is taken; otherwise exactly one item is.
        if (!feeder.m_7500_()) {
            stack.m_41774_(1);
        }
    }

    private static void recordStats(Player feeder, Player targetPlayer) {
        // Counts are kept per server level. The feeder's fed count and the target's eaten count
        // both rise by one on each call.
        if (feeder.m_9236_() instanceof ServerLevel serverLevel) {
            FeedStatsSavedData stats = FeedStatsSavedData.get(serverLevel);
            stats.incrementFedCount(feeder.m_20148_());
            stats.incrementEatenCount(targetPlayer.m_20148_());
        }
    }

    private static void feedPlayer(Player targetPlayer, ItemStack stack) {
        FoodProperties foodProperties = stack.m_41720_().m_41473_();
        // An item with no food properties adds nothing here, but executeFeeding still runs its
        // remaining steps.
        if (foodProperties != null) {
            targetPlayer.m_36324_().m_38707_(foodProperties.m_38744_(), foodProperties.m_38745_());
        }
    }

    private static void applyFoodEffects(Player targetPlayer, ItemStack stack) {
        FoodProperties foodProperties = stack.m_41720_().m_41473_();
        if (foodProperties == null) return;

        RandomSource rand = targetPlayer.m_217043_();
        List<Pair<MobEffectInstance, Float>> effects = foodProperties.m_38749_();
        // Each pair is rolled on its own, so several effects can land on one feed. A copy of the
        // instance is applied, so the food's own list is never handed to the target.
        for (Pair<MobEffectInstance, Float> pair : effects) {
            MobEffectInstance effectInstance = pair.getFirst();
            float chance = pair.getSecond();
            if (effectInstance != null && rand.m_188501_() < chance) {
                targetPlayer.m_7292_(new MobEffectInstance(effectInstance));
            }
        }
        
        // Hearts are rolled even when the effect list is empty.
        spawnRandomHeartParticles(targetPlayer);
    }
    
    private static void spawnRandomHeartParticles(Player targetPlayer) {
        // Only a roll below 0.05f spawns the hearts. The call passes a count of 5, a spread of 0.5
        // on each axis and 0.0, centred 1.0 above the m_20186_ value.
        if (targetPlayer.m_217043_().m_188501_() < 0.05f && targetPlayer.m_9236_() instanceof ServerLevel serverLevel) {
            double x = targetPlayer.m_20185_();
            double y = targetPlayer.m_20186_() + 1.0D;
            double z = targetPlayer.m_20189_();
            serverLevel.m_8767_(ParticleTypes.f_123750_, x, y, z, 5, 0.5D, 0.5D, 0.5D, 0.0D);
        }
    }

    private static void playFoodEffects(Player targetPlayer) {
        if (targetPlayer == null) return;
        playBurpSound(targetPlayer);
        spawnHappyVillagerParticles(targetPlayer);
    }

    private static void playBurpSound(Player targetPlayer) {
        // Exceptions from the sound call are swallowed, so a failed sound cannot stop the particle
        // step or the item consumption that follows.
        try {
            // The pitch is 0.9 plus 0.2 times the roll; for example, a roll of 0.5 gives 1.0.
            float pitch = 0.9F + targetPlayer.m_217043_().m_188501_() * 0.2F;
            targetPlayer.m_5496_(SoundEvents.f_12321_, 1.0F, pitch);
        } catch (Exception e) {
        }
    }

    private static void spawnHappyVillagerParticles(Player targetPlayer) {
        // Particles are sent only from a server level; elsewhere this does nothing.
        if (targetPlayer.m_9236_() instanceof ServerLevel serverLevel) {
            double x = targetPlayer.m_20185_();
            double y = targetPlayer.m_20186_() + 1.0D;
            double z = targetPlayer.m_20189_();
            serverLevel.m_8767_(ParticleTypes.f_123748_, x, y, z, 5, 0.5D, 0.5D, 0.5D, 0.0D);
        }
    }
}
