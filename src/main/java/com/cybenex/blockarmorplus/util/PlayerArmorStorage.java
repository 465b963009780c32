package com.cybenex.blockarmorplus.util;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;

/**
 * Persists a 54-slot storage container per armor set on each player's persistent data.
 * Keyed by {@link #storageKey(ArmorMaterial)}.
 */
public final class PlayerArmorStorage {

    private static final int SLOTS = 54;

    private PlayerArmorStorage() {}

    /** Reads the stored container for this key (empty if nothing was stored yet). */
    public static SimpleContainer load(ServerPlayer player, String key) {
        SimpleContainer container = new SimpleContainer(SLOTS);
        loadInto(player, key, container);
        return container;
    }

    /** Loads the stored contents of {@code key} INTO the given container. */
    public static void loadInto(ServerPlayer player, String key, SimpleContainer container) {
        NonNullList<ItemStack> items = NonNullList.m_122780_(SLOTS, ItemStack.f_41583_);
        CompoundTag data = player.getPersistentData();
        // A player with nothing stored keeps the all-empty list, so the container is cleared.
        if (data.m_128441_(key + "_items")) {
            ContainerHelper.m_18980_(data.m_128469_(key + "_items"), items);
        }
        for (int i = 0; i < items.size(); i++) {
            // All 54 slots are overwritten. The container must have at least 54 slots.
            container.m_6836_(i, items.get(i));
        }
    }

    /** Persists the given container's contents for this key. */
    public static void save(ServerPlayer player, String key, SimpleContainer container) {
        NonNullList<ItemStack> items = NonNullList.m_122780_(SLOTS, ItemStack.f_41583_);
        for (int i = 0; i < SLOTS; i++) {
            items.set(i, container.m_8020_(i));
        }
        CompoundTag tag = new CompoundTag();
        ContainerHelper.m_18973_(tag, items);
        // The whole tag is replaced on each save. Every slot is written, empty ones included.
        player.getPersistentData().m_128365_(key + "_items", tag);
    }

    public static String storageKey(ArmorMaterial mat) {
        // Colons and slashes become underscores, so "a:b/c" gives "a_b_c". The stored tag then
        // sits under "a_b_c_items".
        return mat.m_6082_().replace(":", "_").replace("/", "_");
    }
}
