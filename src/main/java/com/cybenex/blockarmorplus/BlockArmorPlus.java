/*
 * Forge entry point for the mod: its constructor attaches the item, creative tab and menu type
 * registers to the mod event bus, sets up networking, then logs that loading finished.
 */
package com.cybenex.blockarmorplus;

import com.cybenex.blockarmorplus.network.ModNetworking;
import com.cybenex.blockarmorplus.registry.ModItems;
import com.cybenex.blockarmorplus.registry.ModMenuTypes;
import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(BlockArmorPlus.MODID)
public class BlockArmorPlus {
    /**
     * Forge matches this id against the mod's metadata, so both must change together.
     */
    public static final String MODID = "aoe";
    private static final Logger LOGGER = LogUtils.getLogger();

    public BlockArmorPlus(FMLJavaModLoadingContext context) {
        IEventBus modBus = context.getModEventBus();

        // Registers are attached during construction so their entries exist when the bus fires
        // registry events.
        ModItems.ITEMS.register(modBus);
        ModItems.CREATIVE_TABS.register(modBus);
        ModMenuTypes.MENU_TYPES.register(modBus);

        ModNetworking.register();

        LOGGER.info("Block Armor Plus loaded.");
    }
}
