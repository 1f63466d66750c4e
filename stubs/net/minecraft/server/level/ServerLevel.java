// Stand-in for Minecraft's ServerLevel: the server's world, its particles and its saved data.
package net.minecraft.server.level;

import java.nio.file.Path;

import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel extends Level {
    private final DimensionDataStorage dataStorage;

    public ServerLevel(Path worldFolder) {
        super(false);
        dataStorage = new DimensionDataStorage(worldFolder.resolve("data"));
    }

    public DimensionDataStorage m_8895_() {
        return dataStorage;
    }

    /**
     * Returns count; Minecraft returns how many players the particles were sent to.
     */
    public int m_8767_(String particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        shown.add(count + " " + particle + " particles at " + x + " " + y + " " + z);
        return count;
    }
}
