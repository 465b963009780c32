// Stand-in for Minecraft 1.20.1's SimpleMenuProvider: a menu constructor with its title.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuConstructor;

/**
 * Implements no interface here, unlike Minecraft's class, which implements MenuProvider.
 */
public final class SimpleMenuProvider {
    private final MenuConstructor menuConstructor;
    private final Component title;

    public SimpleMenuProvider(MenuConstructor menuConstructor, Component title) {
        this.menuConstructor = menuConstructor;
        this.title = title;
    }

    public Component getDisplayName() { return title; }

    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        return menuConstructor.createMenu(id, inv, player);
    }
}
