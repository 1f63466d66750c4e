/*
 * Builds a Cloth Config screen with one category and three entries: a feed toggle, an integer feed
 * cooldown and a debug-logging toggle. Each entry starts from the current value in
 * LetYourFriendEatingConfig. When the screen saves, each entry's save consumer writes back through
 * the matching setter, and the saving runnable then calls LetYourFriendEatingConfig.save. Each
 * call builds a fresh screen, and the given parent is the screen shown when the player leaves it.
 */
package th.in.tamkungz.letyourfriendeating.integration;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

/**
 * Creates a beautiful configuration screen using Cloth Config API.
 */
public class ModConfigScreen {

    /**
     * Creates and returns the configuration screen.
     * @param parent The screen to return to when exiting this screen.
     * @return A new Screen instance.
     */
    public static Screen create(Screen parent) {
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.m_237113_("Let Your Friend Eating Settings"));

        // getOrCreateCategory returns the same category for an equal title, so all three entries
        // land in this one tab.
        ConfigCategory general = builder.getOrCreateCategory(Component.m_237113_("General Settings"));
        ConfigEntryBuilder entryBuilder = builder.entryBuilder();

        // Add the configuration option for enabling/disabling the feed functionality.
        general.addEntry(entryBuilder.startBooleanToggle(
                        Component.m_237113_("Enable Feed Friend Feature"),
                        LetYourFriendEatingConfig.isFeedFriendEnabled())
                .setDefaultValue(true)
                .setTooltip(Component.m_237113_("Turn ON/OFF the ability to feed other players."))
                .setSaveConsumer(LetYourFriendEatingConfig::setFeedFriendEnabled)
                .build());

        // คูลดาวน์การป้อนอาหาร หน่วยเป็น milliseconds
        general.addEntry(entryBuilder.startIntField(
                        Component.m_237113_("Feed Cooldown (milliseconds)"),
                        LetYourFriendEatingConfig.getGlobalFeedCooldown())
                .setDefaultValue(1000) // Default เป็น 1000ms = 1 วินาที
                .setMin(0)
                .setMax(60000) // ตั้งค่าสูงสุดเป็น 60000ms = 60 วินาที
                .setTooltip(Component.m_237113_("Set the cooldown duration between feeding actions (in milliseconds).\nExample: 1000 = 1 seconds."))
                .setSaveConsumer(LetYourFriendEatingConfig::setGlobalFeedCooldown)
                .build());

        // The default value only feeds the entry's reset-to-default; the starting value still
        // comes from isDebugEnabled.
        general.addEntry(entryBuilder.startBooleanToggle(
                        Component.m_237113_("Enable Debug Logging"),
                        LetYourFriendEatingConfig.isDebugEnabled())
                .setDefaultValue(false)
                .setTooltip(Component.m_237113_("When enabled, prints debug information to the console."))
                .setSaveConsumer(LetYourFriendEatingConfig::setDebugEnabled)
                .build());

        // This runs after the entry consumers, so save sees the values the setters have just
        // stored.
        builder.setSavingRunnable(LetYourFriendEatingConfig::save);

        // Returns a new screen on every call, so the entries always show the config as it stands
        // at that moment.
        return builder.build();
    }
}
