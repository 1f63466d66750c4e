// Stand-in for Minecraft's Registry: values by their numeric id.
package net.minecraft.core;

import java.util.HashMap;

public class Registry<T> extends HashMap<Integer, T> {
    public T m_7942_(int id) {
        return get(id);
    }
}
