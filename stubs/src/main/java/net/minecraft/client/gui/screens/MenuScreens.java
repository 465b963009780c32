// Stand-in for Minecraft 1.20.1's MenuScreens: which screen the client opens for a menu type.
package net.minecraft.client.gui.screens;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class MenuScreens {
    private MenuScreens() {}

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends AbstractContainerScreen<T>> {
        U create(T menu, Inventory inv, Component title);
    }

    public static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new LinkedHashMap<>();

    public static <M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> void m_96206_(
            MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        SCREENS.put(type, constructor);
    }

    /** The screen for the menu's type, or null when none is registered. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static AbstractContainerScreen<?> create(AbstractContainerMenu menu, Inventory inv, Component title) {
        ScreenConstructor constructor = SCREENS.get(menu.getType());
        return constructor == null ? null : constructor.create(menu, inv, title);
    }
}
