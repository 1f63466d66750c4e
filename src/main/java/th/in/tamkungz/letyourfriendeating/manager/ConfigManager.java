package th.in.tamkungz.letyourfriendeating.manager;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

/**
 * Static entry points that delegate to LetYourFriendEatingConfig so other classes can
 * query and change settings through one place.
 */
public class ConfigManager {
    
    /**
     * Loads stored settings into LetYourFriendEatingConfig; the getters below return whatever that
     * class currently holds.
     */
    public static void initialize() {
        LetYourFriendEatingConfig.load();
    }
    
    public static void save() {
        LetYourFriendEatingConfig.save();
    }
    
    public static boolean isFeedFriendEnabled() {
        return LetYourFriendEatingConfig.isFeedFriendEnabled();
    }
    
    /**
     * CooldownManager compares this value against millisecond clock differences, so it is read as
     * milliseconds.
     */
    public static int getGlobalFeedCooldown() {
        return LetYourFriendEatingConfig.getGlobalFeedCooldown();
    }
    
    public static void setGlobalFeedCooldown(int cooldown) {
        LetYourFriendEatingConfig.setGlobalFeedCooldown(cooldown);
    }
}
