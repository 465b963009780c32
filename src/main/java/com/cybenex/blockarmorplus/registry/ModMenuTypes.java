/*
 * Registers the mod's one menu type, aoe:armor_storage, in Forge's menu type registry through a
 * deferred register, so ARMOR_STORAGE gives the type only after the registry event has filled it.
 */
package com.cybenex.blockarmorplus.registry;

import com.cybenex.blockarmorplus.menu.ArmorStorageMenu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenuTypes {

    private ModMenuTypes() {}

    public static final DeferredRegister<MenuType<?>> MENU_TYPES =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "aoe");

    /** The client builds its copy of the menu through the buffer constructor. */
    public static final RegistryObject<MenuType<ArmorStorageMenu>> ARMOR_STORAGE = MENU_TYPES.register(
            "armor_storage", () -> IForgeMenuType.create(ArmorStorageMenu::new));
}
