// Stand-in for Minecraft's CompoundTag: named ints, longs and tags, with vanilla's type ids (3 int, 4 long, 9 list, 10 compound).
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    private static int typeOf(Object value) {
        return value instanceof Integer ? 3 : value instanceof Long ? 4 : value instanceof ListTag ? 9 : value instanceof CompoundTag ? 10 : 0;
    }

    public void m_128405_(String key, int value) {
        values.put(key, value);
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public Tag m_128365_(String key, Tag tag) {
        values.put(key, tag);
        return tag;
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number number ? number.intValue() : 0;
    }

    public long m_128454_(String key) {
        return values.get(key) instanceof Number number ? number.longValue() : 0L;
    }

    // The list under key, or an empty one when it is missing or holds another type
    public ListTag m_128437_(String key, int type) {
        return values.get(key) instanceof ListTag list && (list.isEmpty() || typeOf(list.get(0)) == type) ? list : new ListTag();
    }

    public boolean m_128425_(String key, int type) {
        return values.containsKey(key) && typeOf(values.get(key)) == type;
    }
}
