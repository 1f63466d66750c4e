package th.in.tamkungz.letyourfriendeating.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

import th.in.tamkungz.letyourfriendeating.config.LetYourFriendEatingConfig;

/**
 * Wires up Forge's simple network channel and defines payload records so the
 * client and server can exchange data.
 */
public class NetworkSetup {
    
    /**
     * Both sides must report exactly this string; the channel refuses peers with any other
     * version.
     */
    private static final String PROTOCOL_VERSION = "1";
    
    public static final SimpleChannel CHANNEL = NetworkRegistry.ChannelBuilder.named(
        new ResourceLocation("letyourfriendeating", "main"))
        .networkProtocolVersion(() -> PROTOCOL_VERSION)
        .clientAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
        .serverAcceptedVersions(version -> PROTOCOL_VERSION.equals(version))
        .simpleChannel();
    
    /**
     * Registers the mod's network messages on the channel.
     */
    public static void register() {
        // Ids come from registration order, so client and server must register messages in the
        // same sequence.
        int id = 0;
        
        // Payload sent from server to client so the client can match the server config.
        CHANNEL.messageBuilder(ConfigSyncPayload.class, id++, NetworkDirection.PLAY_TO_CLIENT)
            .encoder(ConfigSyncPayload::encode)
            .decoder(ConfigSyncPayload::new)
            .consumerMainThread(ConfigSyncPayload::handle)
            .add();
    }
    
    /**
     * Sends a config sync payload to the given player.
     */
    public static void sendToPlayer(ConfigSyncPayload payload, ServerPlayer player) {
        // Sends to this one player only, not to everyone connected.
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), payload);
    }
    
    /**
     * Carries the currently known gameplay settings so clients can stay in sync.
     */
    public record ConfigSyncPayload(boolean enabled, int cooldown) {
        
        public ConfigSyncPayload(FriendlyByteBuf buf) {
            // Reads must follow the order encode writes: the boolean first, then the int.
            this(buf.readBoolean(), buf.readInt());
        }
        
        public void encode(FriendlyByteBuf buf) {
            buf.writeBoolean(enabled);
            buf.writeInt(cooldown);
        }
        
        public static void handle(ConfigSyncPayload msg, Supplier<NetworkEvent.Context> ctxSupplier) {
            NetworkEvent.Context ctx = ctxSupplier.get();
            // The config change is deferred as queued work on the main thread rather than applied
            // inside the packet callback.
            ctx.enqueueWork(() -> {
                // Apply the server's values to the local config.
                LetYourFriendEatingConfig.setServerConfig(msg.enabled, msg.cooldown);
            });
            // Marked handled right away, so this does not wait for the queued work to finish.
            ctx.setPacketHandled(true);
        }
    }
}
