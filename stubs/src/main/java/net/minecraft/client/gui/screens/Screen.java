// Stand-in for Minecraft 1.20.1's Screen.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    protected final Component title;
    public int f_96543_;
    public int f_96544_;

    protected Screen(Component title) { this.title = title; }

    public Component getTitle() { return title; }

    /** The host sizes the screen to its window before the first frame. */
    public void init(int width, int height) {
        f_96543_ = width;
        f_96544_ = height;
    }

    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {}

    public void m_280273_(GuiGraphics g) {}
}
