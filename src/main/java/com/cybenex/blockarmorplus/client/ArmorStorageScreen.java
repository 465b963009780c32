/*
 * A client-side container screen for the armour storage menu that draws the background from the
 * vanilla six-row chest texture in two strips. The constructor sets f_97727_ to 222 and f_97731_
 * to 94 less than that, which is 128. m_7286_ centres the image and draws the strips, and m_88315_
 * wraps the superclass drawing between two calls of its own.
 */
package com.cybenex.blockarmorplus.client;

import com.cybenex.blockarmorplus.menu.ArmorStorageMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ArmorStorageScreen extends AbstractContainerScreen<ArmorStorageMenu> {

    private static final ResourceLocation TEXTURE = new ResourceLocation(
        "textures/gui/container/generic_54.png");

    public ArmorStorageScreen(ArmorStorageMenu menu, Inventory inv, Component title) {
        super(menu, inv, title);
        this.f_97727_ = 222;
        // Derived from f_97727_, so a change to that height moves this value with it.
        this.f_97731_ = this.f_97727_ - 94;
    }

    @Override
    public void m_88315_(GuiGraphics g, int mx, int my, float pt) {
        // Order matters: this call runs before the superclass drawing, and m_280072_ runs after it
        // so that it lands on top.
        this.m_280273_(g);
        super.m_88315_(g, mx, my, pt);
        this.m_280072_(g, mx, my);
    }

    @Override
    protected void m_7286_(GuiGraphics g, float pt, int mx, int my) {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        // Centres the image: with f_96544_ of 300 and f_97727_ of 222, y = 39.
        int y = (this.f_96544_ - this.f_97727_) / 2;
        // Top part of the six-row chest texture, then the player inventory section below it
        g.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, 125);
        // Texture rows 0 to 124 cover screen rows 0 to 124, and rows 126 to 221 start at y + 125.
        // Together they span 221 of the 222 pixels.
        g.m_280218_(TEXTURE, x, y + 108 + 17, 0, 126, this.f_97726_, 96);
    }
}
