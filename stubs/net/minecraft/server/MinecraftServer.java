// Stand-in for Minecraft's server: its players and its one world.
package net.minecraft.server;

import java.nio.file.Path;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    /**
     * One world only, whereas vanilla servers hold one per dimension.
     */
    private final ServerLevel overworld;

    public MinecraftServer(Path worldFolder) {
        overworld = new ServerLevel(worldFolder);
    }

    public PlayerList m_6846_() {
        return playerList;
    }

    public ServerLevel overworld() {
        return overworld;
    }
}
