// Stand-in for Minecraft 1.20.1's ContainerHelper: slot lists to and from a tag.
package net.minecraft.world;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public final class ContainerHelper {
    private ContainerHelper() {}

    /** Writes each non-empty slot under "Items", keyed by its slot number. */
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        CompoundTag slots = new CompoundTag();
        for (int i = 0; i < items.size(); i++) {
            if (!items.get(i).m_41619_()) slots.m_128365_(String.valueOf(i), items.get(i).save(new CompoundTag()));
        }
        tag.m_128365_("Items", slots);
        return tag;
    }

    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        CompoundTag slots = tag.m_128469_("Items");
        for (String key : slots.getAllKeys()) {
            int slot = Integer.parseInt(key);
            if (slot < items.size()) items.set(slot, ItemStack.of(slots.m_128469_(key)));
        }
    }
}
