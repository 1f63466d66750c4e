/*
 * Keeps two copies of each setting: local values, which mirror the JSON file, and active values,
 * which the getters return. The public setters update both copies. setServerConfig replaces only
 * the active pair and marks the override, and restoreLocalConfig copies the local pair back once
 * the override is marked. load fills both copies from the file. save writes only the local values
 * plus debug, so a server override never reaches disk.
 */
package th.in.tamkungz.letyourfriendeating.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class LetYourFriendEatingConfig {
    public static final Logger CONFIG_LOGGER = LogManager.getLogger(LetYourFriendEatingConfig.class);
    /**
     * The relative path resolves against the process working directory.
     */
    private static final Path FILE = Path.of("config", "letyourfriendeating-settings.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    /**
     * These initial values stay in effect when the file is missing or cannot be parsed.
     */
    private static boolean localFeedFriendEnabled = true;
    private static int localGlobalFeedCooldown = 1000;
    private static boolean activeFeedFriendEnabled = true;
    private static int activeGlobalFeedCooldown = 1000;
    private static boolean isServerOverridden = false;
    private static boolean debugEnabled = false;

    public static boolean isFeedFriendEnabled() {
        return activeFeedFriendEnabled;
    }

    public static int getGlobalFeedCooldown() {
        return activeGlobalFeedCooldown;
    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static void setFeedFriendEnabled(boolean enabled) {
        localFeedFriendEnabled = enabled;
        activeFeedFriendEnabled = enabled;
    }

    public static void setGlobalFeedCooldown(int cooldown) {
        // The clamp turns -200 into 0. The active copy then takes the clamped value, so both
        // copies match.
        localGlobalFeedCooldown = Math.max(0, cooldown);
        activeGlobalFeedCooldown = localGlobalFeedCooldown;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    // Overrides the active settings with the server's, keeping the local ones
    public static void setServerConfig(boolean enabled, int cooldown) {
        // Unlike setGlobalFeedCooldown, this applies the incoming cooldown without clamping.
        activeFeedFriendEnabled = enabled;
        activeGlobalFeedCooldown = cooldown;
        // The flag lets restoreLocalConfig tell whether there is anything to undo.
        isServerOverridden = true;
        if (debugEnabled)
            System.out.println("[FeedFriend] Received server config override.");
    }

    // Restores the local settings after a server override
    public static void restoreLocalConfig() {
        // Without a prior override this is a no-op, so calling it more than once is harmless.
        if (isServerOverridden) {
            activeFeedFriendEnabled = localFeedFriendEnabled;
            activeGlobalFeedCooldown = localGlobalFeedCooldown;
            isServerOverridden = false;
            if (debugEnabled)
                System.out.println("[FeedFriend] Restored local config.");
        }
    }

    public static void load() {
        if (Files.exists(FILE)) {
            try {
                String json = Files.readString(FILE);
                Data data = GSON.fromJson(json, Data.class);
                // Gson returns null for empty file content. In that case the current values are
                // kept.
                if (data != null) {
                    localFeedFriendEnabled = data.feedFriendEnabled;
                    // Loaded values go in as written, so a negative cooldown in the file is not
                    // clamped here.
                    localGlobalFeedCooldown = data.globalFeedCooldown;
                    debugEnabled = data.debugEnabled;

                    activeFeedFriendEnabled = localFeedFriendEnabled;
                    activeGlobalFeedCooldown = localGlobalFeedCooldown;
                }
            } catch (IOException | JsonSyntaxException e) {
                System.err.println("[LetYourFriendEatingConfig] Failed to load settings: " + e.getMessage());
            }
        } else {
            // Create the default file if it is missing
            save();
        }
    }

    public static void save() {
        try {
            Files.createDirectories(FILE.getParent());
            // Only the local values are serialized, so the file keeps the user's settings even
            // while a server override is active.
            Data data = new Data(localFeedFriendEnabled, localGlobalFeedCooldown, debugEnabled);
            String json = GSON.toJson(data);
            Files.writeString(FILE, json);
        } catch (IOException e) {
            System.err.println("[LetYourFriendEatingConfig] Failed to save settings: " + e.getMessage());
        }
    }

    /**
     * Data has only a three-argument constructor, so when Gson deserializes it, fields missing
     * from the JSON come out as false or 0 rather than these initializers.
     */
    private static class Data {
        boolean feedFriendEnabled = true;
        int globalFeedCooldown = 5000;
        boolean debugEnabled = false;

        Data(boolean enabled, int cooldown, boolean debug) {
            this.feedFriendEnabled = enabled;
            this.globalFeedCooldown = cooldown;
            this.debugEnabled = debug;
        }
    }
}
