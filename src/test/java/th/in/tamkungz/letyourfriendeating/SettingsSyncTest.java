/*
 * Checks that the server's settings, sent to a client on join, replace the client's own, and that
 * they are dropped when that player leaves.
 */
package th.in.tamkungz.letyourfriendeating;

import static net.minecraft.client.main.Main.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;
import org.junit.jupiter.api.Test;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;
import th.in.tamkungz.letyourfriendeating.network.NetworkSetup;

class SettingsSyncTest {
    @Test
    void theServersSettingsOverrideTheClientsUntilItLogsOut() throws Exception {
        Game.boot();
        assertTrue(run("join Ann").contains("Ann's client got ConfigSyncPayload[enabled=true, cooldown=1000]"));
        // A payload with other values shows that the client takes whatever the server sends.
        NetworkSetup.sendToPlayer(new NetworkSetup.ConfigSyncPayload(false, 42), Main.player("Ann"));
        assertFalse(LetYourFriendEatingConfig.isFeedFriendEnabled());
        assertEquals(42, LetYourFriendEatingConfig.getGlobalFeedCooldown());

        run("leave Ann");
        // Leaving brings back the local values, here the defaults: on and 1000 ms.
        assertTrue(LetYourFriendEatingConfig.isFeedFriendEnabled());
        assertEquals(1000, LetYourFriendEatingConfig.getGlobalFeedCooldown());
    }
}
