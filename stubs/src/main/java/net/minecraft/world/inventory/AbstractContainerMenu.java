// Stand-in for Minecraft 1.20.1's AbstractContainerMenu: slots over containers, and shift-click moves.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final List<Slot> f_38839_ = new ArrayList<>();
    private final MenuType<?> menuType;
    public final int containerId;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() { return menuType; }

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    protected static void m_38869_(Container container, int size) {
        if (container.getContainerSize() < size)
            throw new IllegalArgumentException("Container size " + container.getContainerSize() + " is smaller than expected " + size);
    }

    public abstract boolean m_6875_(Player player);

    public abstract ItemStack m_7648_(Player player, int index);

    public void m_6877_(Player player) {}

    /** A shift-click: moves again while the slot keeps the same item and something moved. */
    public void shiftClick(Player player, int index) {
        ItemStack moved;
        do {
            moved = m_7648_(player, index);
        } while (!moved.m_41619_() && f_38839_.get(index).m_7993_().m_41720_() == moved.m_41720_());
    }

    /**
     * Moves the stack into slots start to end - 1 (from the end when reverse): first onto stacks
     * of the same item with room, then whatever is left into the first empty slot.
     */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack here = slot.m_7993_();
                boolean fits = pass == 0 ? !here.m_41619_() && here.m_41720_() == stack.m_41720_() : here.m_41619_();
                int count = Math.min(stack.getMaxStackSize() - here.getCount(), stack.getCount());
                if (!fits || count <= 0) continue;
                if (here.m_41619_()) slot.m_5852_(new ItemStack(stack.m_41720_(), count));
                else here.grow(count);
                stack.shrink(count);
                slot.m_6654_();
                moved = true;
                if (pass == 1) break;
            }
        }
        return moved;
    }
}
