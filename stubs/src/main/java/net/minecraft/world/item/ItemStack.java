// Stand-in for Minecraft 1.20.1's ItemStack: an item and a count.
package net.minecraft.world.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null, 0);

    private final Item item;
    private int count;

    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
    }

    /**
     * Gives null for the empty constant, while Minecraft gives the air item for every empty stack.
     */
    public Item m_41720_() { return item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public ItemStack m_41777_() { return m_41619_() ? f_41583_ : new ItemStack(item, count); }
    public int getCount() { return m_41619_() ? 0 : count; }
    public int getMaxStackSize() { return item == null ? 64 : item.getMaxStackSize(); }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }

    public CompoundTag save(CompoundTag tag) {
        tag.putString("id", ForgeRegistries.ITEMS.getKey(item).toString());
        // Minecraft saves Count as a byte.
        tag.putInt("Count", count);
        return tag;
    }

    /** The stack saved in the tag; empty when its item is not registered. */
    public static ItemStack of(CompoundTag tag) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(tag.getString("id")));
        return item == null ? f_41583_ : new ItemStack(item, tag.getInt("Count"));
    }

    @Override
    public String toString() { return m_41619_() ? "empty" : count + " " + item; }
}
