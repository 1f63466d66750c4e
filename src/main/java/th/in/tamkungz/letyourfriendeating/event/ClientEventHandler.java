/*
 * Runs on the client when the local player logs out of a server, and calls
 * LetYourFriendEatingConfig.restoreLocalConfig so that the next session starts from the local
 * config.
 */
package th.in.tamkungz.letyourfriendeating.event;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

/**
 * Client-side event handler.
 */
@Mod.EventBusSubscriber(modid = "letyourfriendeating", value = Dist.CLIENT)
public class ClientEventHandler {

    /**
     * The class-level subscriber annotation registers this method, so it must stay public static,
     * because the event bus calls it without an instance.
     */
    @SubscribeEvent
    public static void onClientLogout(ClientPlayerNetworkEvent.LoggingOut event) {
        // Restore the local config whenever the player leaves a server
        LetYourFriendEatingConfig.restoreLocalConfig();
    }
}
