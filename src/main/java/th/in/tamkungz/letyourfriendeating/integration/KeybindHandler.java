package th.in.tamkungz.letyourfriendeating.integration;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.glfw.GLFW;

/**
 * Handles the registration of custom key bindings (keybinds) for the mod.
 * This class subscribes to the MOD event bus on the CLIENT side to wait
 * for the instruction to register new keys.
 */
@Mod.EventBusSubscriber(modid = "letyourfriendeating", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class KeybindHandler {

    // A constant for the key category string. This is used to group our keybinds
    // in Minecraft's controls menu. Using a translation key format is good practice.
    // Make sure you have this key in your en_us.json language file!
    public static final String CATEGORY = "key.categories.letyourfriendeating";

    // This is our public static variable that will hold the reference to our keybind.
    // Other parts of your mod (like ClientKeyInputHandler) can access this to know
    // when the key has been pressed.
    public static KeyMapping openConfigKey;

    /**
     * Until this event fires, openConfigKey stays null, so ClientKeyInputHandler null-checks it
     * before use. F8 is only the default, and players can rebind it in the controls menu.
     */
    @SubscribeEvent
    public static void register(final RegisterKeyMappingsEvent event) {
        // Create a new KeyMapping instance. This defines the properties of our keybind.
        openConfigKey = new KeyMapping(
                // The translation key for the name of the keybind.
                // This is what will be displayed in the controls menu.
                "key.letyourfriendeating.open_config",
                // The type of key. For keyboard keys, this is always InputConstants.Type.KEYSYM.
                InputConstants.Type.KEYSYM,
                // The default key: F8.
                GLFW.GLFW_KEY_F8,
                // The category we defined earlier. This groups our key in the options menu.
                CATEGORY
        );

        // Finally, register the key mapping with the game.
        event.register(openConfigKey);
    }
}
