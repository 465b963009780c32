// Stand-in for Minecraft 1.20.1's Inventory: 36 slots (hotbar 0-8), the armour, and its player.
package net.minecraft.world.entity.player;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final Player f_35978_;
    private final NonNullList<ItemStack> items = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> armor;

    public Inventory(Player player) {
        this.f_35978_ = player;
        this.armor = player.armor;
    }

    /**
     * Counts only the 36 main slots; Minecraft's inventory also counts armour and offhand, 41 in
     * all.
     */
    @Override public int getContainerSize() { return items.size(); }
    @Override public ItemStack m_8020_(int slot) { return items.get(slot); }
    @Override public void m_6836_(int slot, ItemStack stack) { items.set(slot, stack); }
}
