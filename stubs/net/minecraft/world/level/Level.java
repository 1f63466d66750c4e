// Stand-in for Minecraft's Level; shown keeps what its players would see and hear, for the game to print.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;

public class Level {
    public final List<String> shown = new ArrayList<>();
    private final boolean clientSide;

    protected Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }
}
