/*
 * Stores per-player feed counters in world saved data, keyed by UUID. get fetches the instance
 * under DATA_NAME and passes load and the no-argument constructor as factories. load rebuilds the
 * map from the "Stats" list, and m_7176_ writes that list back out. The increment methods create a
 * player's entry on first use and call m_77762_ after each change.
 */
package th.in.tamkungz.letyourfriendeating.data;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class FeedStatsSavedData extends SavedData {
    private static final String DATA_NAME = "letyourfriendeating_stats";
    private final Map<UUID, PlayerStats> statsMap = new HashMap<>();

    public static class PlayerStats {
        public int fedCount = 0;   // ป้อนคนอื่น
        public int eatenCount = 0; // โดนป้อน (คนอื่นป้อนเรา)
    }

    public static FeedStatsSavedData load(CompoundTag tag) {
        FeedStatsSavedData data = new FeedStatsSavedData();
        ListTag list = tag.m_128437_("Stats", 10);
        for (Tag t : list) {
            // Each list entry holds the UUID as two longs plus the Fed and Eaten ints written by
            // m_7176_.
            CompoundTag entry = (CompoundTag) t;
            long most = entry.m_128454_("UUIDMost");
            long least = entry.m_128454_("UUIDLeast");
            // Skip entries without a stored UUID
            if (most == 0L && least == 0L) continue;
            
            UUID uuid = new UUID(most, least);
            PlayerStats stats = new PlayerStats();
            stats.fedCount = entry.m_128451_("Fed");
            stats.eatenCount = entry.m_128451_("Eaten");
            // If two entries share a UUID, the later one replaces the earlier in the map.
            data.statsMap.put(uuid, stats);
        }
        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag compound) {
        ListTag list = new ListTag();
        // HashMap iteration order is unspecified, so entries are written in no fixed order.
        statsMap.forEach((uuid, stats) -> {
            CompoundTag entry = new CompoundTag();
            entry.m_128356_("UUIDMost", uuid.getMostSignificantBits());
            entry.m_128356_("UUIDLeast", uuid.getLeastSignificantBits());
            entry.m_128405_("Fed", stats.fedCount);
            entry.m_128405_("Eaten", stats.eatenCount);
            list.add(entry);
        });
        compound.m_128365_("Stats", list);
        return compound;
    }

    public static FeedStatsSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
        FeedStatsSavedData::load,
        FeedStatsSavedData::new,
        DATA_NAME);
    }

    public void incrementFedCount(UUID feederId) {
        // For an unseen UUID, computeIfAbsent first stores a zeroed record, and fedCount then
        // becomes 1.
        statsMap.computeIfAbsent(feederId, k -> new PlayerStats()).fedCount++;
        this.m_77762_();
    }

    public void incrementEatenCount(UUID targetId) {
        statsMap.computeIfAbsent(targetId, k -> new PlayerStats()).eatenCount++;
        this.m_77762_();
    }

    public PlayerStats getStats(UUID playerId) {
        // The default record for an unknown UUID is not put into the map. Changing it has no
        // lasting effect, and it is never saved.
        return statsMap.getOrDefault(playerId, new PlayerStats());
    }
}
