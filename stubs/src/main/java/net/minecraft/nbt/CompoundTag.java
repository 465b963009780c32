// Stand-in for Minecraft 1.20.1's CompoundTag: named values, as saved with an entity.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Unlike Minecraft, numbers read back as 0 unless stored as that exact type, and m_128365_ returns
 * the new tag, not the replaced one.
 */
public class CompoundTag implements Tag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public long m_128454_(String key) { return values.get(key) instanceof Long l ? l : 0L; }
    public void m_128356_(String key, long value) { values.put(key, value); }
    public int getInt(String key) { return values.get(key) instanceof Integer i ? i : 0; }
    public void putInt(String key, int value) { values.put(key, value); }
    public String getString(String key) { return values.get(key) instanceof String s ? s : ""; }
    public void putString(String key, String value) { values.put(key, value); }
    public boolean m_128441_(String key) { return values.containsKey(key); }

    /** The compound under the key, or a new empty one. */
    public CompoundTag m_128469_(String key) { return values.get(key) instanceof CompoundTag t ? t : new CompoundTag(); }

    public Tag m_128365_(String key, Tag tag) {
        values.put(key, tag);
        return tag;
    }

    public Set<String> getAllKeys() { return values.keySet(); }
}
