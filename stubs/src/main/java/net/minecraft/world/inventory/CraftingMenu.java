// Stand-in for Minecraft 1.20.1's CraftingMenu: a 3 x 3 grid beside the player's inventory (no recipes).
package net.minecraft.world.inventory;

import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class CraftingMenu extends AbstractContainerMenu {
    public CraftingMenu(int id, Inventory inv, ContainerLevelAccess access) {
        super(null, id);
        SimpleContainer grid = new SimpleContainer(9);
        // No result slot here: the grid takes indexes 0-8, not 1-9 as in Minecraft's menu.
        for (int i = 0; i < 9; i++) m_38897_(new Slot(grid, i, 30 + i % 3 * 18, 17 + i / 3 * 18));
        for (int i = 0; i < 36; i++) m_38897_(new Slot(inv, i, 8 + i % 9 * 18, i < 9 ? 142 : 66 + i / 9 * 18));
    }

    @Override public boolean m_6875_(Player player) { return true; }
    @Override public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
}
