/*
 * Builds a 90-slot chest-style menu: 54 slots over a SimpleContainer, followed by the player's 27
 * main-inventory slots and 9 hotbar slots, all laid out in 18-pixel steps. The client constructor
 * wraps a fresh empty container with no owner. The server constructor receives the container, the
 * owning player and the storage key from its caller. m_6877_ passes the container and key to
 * PlayerArmorStorage.save only when an owner is set, so only the server-side menu writes anything.
 */
package com.cybenex.blockarmorplus.menu;

import com.cybenex.blockarmorplus.registry.ModMenuTypes;
import com.cybenex.blockarmorplus.util.PlayerArmorStorage;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * 6-row (54-slot) storage menu.
 * Slots are backed by a {@link SimpleContainer} whose contents are persisted
 * per-player via {@link PlayerArmorStorage} when it closes.
 */
public class ArmorStorageMenu extends AbstractContainerMenu {

    public static final int ROWS = 6;
    private static final int COLS = 9;

    private final SimpleContainer container;
    private final ServerPlayer owner;
    private final String storageKey;

    /** Client-side constructor: a throwaway container (server-authoritative). */
    public ArmorStorageMenu(int id, Inventory playerInv, FriendlyByteBuf buf) {
        // ROWS * COLS = 54 slots, the same count PlayerArmorStorage uses. The owner is null, so
        // m_6877_ saves nothing for this instance.
        this(id, playerInv, new SimpleContainer(ROWS * COLS), null, "");
    }

    /** Server-side constructor over a persisted per-player container. */
    public ArmorStorageMenu(int id, Inventory playerInv, SimpleContainer container,
                            ServerPlayer owner, String storageKey) {
        super(ModMenuTypes.ARMOR_STORAGE.get(), id);
        this.container = container;
        this.owner = owner;
        this.storageKey = storageKey;

        this.m_38869_(container, ROWS * COLS);
        container.m_5856_(playerInv.f_35978_);

        // storage slots (y=18)
        for (int row = 0; row < ROWS; ++row) {
            for (int col = 0; col < COLS; ++col) {
                // The container index runs 0..53 row by row and matches the menu slot index. For
                // example, row 2, col 3 gives index 21 at x = 62, y = 54.
                this.m_38897_(new Slot(container, row * COLS + col, 8 + col * 18, 18 + row * 18));
            }
        }
        // player main inventory (y=139)
        int invTop = 18 + ROWS * 18 + 13;
        // invTop = 18 + 6 * 18 + 13 = 139, which leaves a 13-pixel gap under the last storage row.
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < COLS; ++col) {
                // Inventory indices 9..35 (the +9 skips the hotbar) become menu slots 54..80.
                this.m_38897_(new Slot(playerInv, col + row * COLS + 9, 8 + col * 18, invTop + row * 18));
            }
        }
        // hotbar
        for (int col = 0; col < COLS; ++col) {
            // Hotbar indices 0..8 sit at y = 139 + 58 = 197 and are added last, as menu slots
            // 81..89.
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, invTop + 58));
        }
    }

    @Override
    public boolean m_6875_(Player player) {
        // Returns true for every player.
        return true;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_()) {
            ItemStack stack = slot.m_7993_();
            result = stack.m_41777_();
            int storageSize = ROWS * COLS;
            // Indices 0..53 are storage slots, and their stacks target the player slots from 54 up
            // to the slot count. Any other stack targets slots 0..53. When the move fails, an
            // empty stack is returned instead of the copy held in result.
            if (index < storageSize) {
                // storage -> player inventory
                if (!this.m_38903_(stack, storageSize, this.f_38839_.size(), true)) {
                    return ItemStack.f_41583_;
                }
            } else if (!this.m_38903_(stack, 0, storageSize, false)) {
                // player -> storage
                return ItemStack.f_41583_;
            }
            if (stack.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }
        }
        return result;
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        this.container.m_5785_(player);
        if (this.owner != null) {
            PlayerArmorStorage.save(this.owner, this.storageKey, this.container);
        }
    }
}
