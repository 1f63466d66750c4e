/*
 * Gates each player-on-entity interaction before feeding. It drops null events, stops when
 * LetYourFriendEating reports feeding disabled, and skips feeders still on cooldown. Otherwise it
 * hands the event to PlayerFeeder.tryFeedEvent, which repeats these checks itself.
 */
package th.in.tamkungz.letyourfriendeating.event;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import th.in.tamkungz.letyourfriendeating.LetYourFriendEating;
import th.in.tamkungz.letyourfriendeating.logic.PlayerFeeder;
import th.in.tamkungz.letyourfriendeating.manager.CooldownManager;

/**
 * Event handler
 */
public class PlayerFeedHandler {

    @SubscribeEvent
    public static void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
        if (event == null) return;

        // ==================================================================
        // *** นี่คือ Master Switch ***
        if (!LetYourFriendEating.isFeedFriendEnabled()) {
            return; // ถ้าโดนปิด ให้ออกจากการทำงาน Event นี้ทันที
        }
        // ==================================================================

        final Player feeder = event.getEntity();

        // The cooldown is keyed by the feeder's m_20148_ value. This only reads it; the logic
        // classes record the cooldown after a feed succeeds.
        if (!CooldownManager.canFeed(feeder.m_20148_())) {
            return;
        }

        PlayerFeeder.tryFeedEvent(event);
    }
}
