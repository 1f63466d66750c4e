/*
 * Stores each player's last feed time in milliseconds, keyed by UUID, in a static concurrent map
 * shared by all callers. recordFeed writes the time, while canFeed and getRemaining compare it
 * with the configured global cooldown.
 */
package th.in.tamkungz.letyourfriendeating.manager;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

/**
 * Tiny helper that remembers, in memory, when each player last fed a friend.
 */
public class CooldownManager {
    private static final Map<UUID, Long> lastFeedTimes = new ConcurrentHashMap<>();

    public static boolean canFeed(UUID feederId) {
        // A player with no entry defaults to 0, so the elapsed time is huge and they can feed.
        long lastFeedTime = lastFeedTimes.getOrDefault(feederId, 0L);
        long requiredCooldown = LetYourFriendEatingConfig.getGlobalFeedCooldown();
        // Clamped so a clock that moves backwards counts as zero elapsed rather than negative.
        long elapsed = Math.max(System.currentTimeMillis() - lastFeedTime, 0L);
        return elapsed >= requiredCooldown;
    }

    public static void recordFeed(UUID feederId) {
        lastFeedTimes.put(feederId, System.currentTimeMillis());

        if (LetYourFriendEatingConfig.isDebugEnabled()) {
            System.out.println("[LetYourFriendEating] Recorded cooldown for " + feederId);
        }
    }

    public static long getRemaining(UUID feederId) {
        long lastFeedTime = lastFeedTimes.getOrDefault(feederId, 0L);
        long requiredCooldown = LetYourFriendEatingConfig.getGlobalFeedCooldown();
        // For example, fed at 1000 with a cooldown of 500, at 1200 this gives 300 left.
        long diff = (lastFeedTime + requiredCooldown) - System.currentTimeMillis();
        return Math.max(diff, 0);
    }

    public static void reset(UUID feederId) {
        lastFeedTimes.remove(feederId);
    }

    public static void cleanup() {
        // The one-hour cutoff is fixed and does not depend on the configured cooldown.
        long now = System.currentTimeMillis();
        // Drop entries recorded more than an hour ago.
        lastFeedTimes.entrySet().removeIf(entry -> now - entry.getValue() > 3600000);
    }
}
