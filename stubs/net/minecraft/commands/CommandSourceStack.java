// Stand-in for Minecraft's CommandSourceStack: who runs a command, a player or the server console.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final int permissionLevel;

    // player is null for the console
    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    public MinecraftServer m_81377_() {
        return server;
    }

    public String m_81368_() {
        return player == null ? "Server" : player.m_7755_().getString();
    }

    /**
     * allowLogging is ignored here; Minecraft also broadcasts the message to operators when it is
     * true.
     */
    public void m_288197_(Supplier<Component> message, boolean allowLogging) {
        if (player != null) player.m_213846_(message.get());
        else m_81372_().shown.add("Server got: " + message.get().getString());
    }

    public ServerPlayer m_81375_() throws CommandSyntaxException {
        if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
        return player;
    }

    public ServerLevel m_81372_() {
        return server.overworld();
    }
}
