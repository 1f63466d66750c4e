package th.in.tamkungz.letyourfriendeating.integration;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handles key input on the client side.
 */
@Mod.EventBusSubscriber(modid = "letyourfriendeating", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientKeyInputHandler {

    // Subscribes to InputEvent.Key, which fires when a key is pressed.
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        // Check if the key mapping for opening the config is available and was just pressed.
        if (KeybindHandler.openConfigKey != null && KeybindHandler.openConfigKey.m_90859_()) {
            // Get the main Minecraft client instance.
            final Minecraft mc = Minecraft.m_91087_();
            // Set the current screen to our custom configuration screen.
            // We pass the currently open screen as the parent, so pressing ESC returns the player to where they were.
            mc.m_91152_(ModConfigScreen.create(mc.f_91080_));
        }
    }
}
