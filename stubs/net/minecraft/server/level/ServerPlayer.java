// Stand-in for Minecraft's ServerPlayer: a player on the server, who gets chat messages.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level, String name) {
        super(level, name);
    }

    public void m_213846_(Component message) {
        show(" got: " + message.getString());
    }
}
