// Stand-in for Minecraft 1.20.1's AbstractContainerScreen: a screen over a menu.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * Unlike Minecraft, rendering here only draws m_7286_'s background, with no slots, labels or
 * tooltips (m_280072_ is empty).
 */
public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected int f_97726_ = 176;
    protected int f_97727_ = 166;
    protected int f_97731_;

    protected AbstractContainerScreen(T menu, Inventory inv, Component title) {
        super(title);
        this.menu = menu;
        this.f_97731_ = this.f_97727_ - 94;
    }

    public T getMenu() { return menu; }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        m_7286_(g, partialTick, mouseX, mouseY);
        super.m_88315_(g, mouseX, mouseY, partialTick);
    }

    protected abstract void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY);

    protected void m_280072_(GuiGraphics g, int x, int y) {}
}
