/*
 * During client setup on the mod bus, ArmorStorageScreen is registered as the screen factory for
 * the ARMOR_STORAGE menu type, and this runs on the client only.
 */
package com.cybenex.blockarmorplus.client;

import com.cybenex.blockarmorplus.registry.ModMenuTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "aoe", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientSetupHandler {

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the registration on the main thread rather than in the parallel setup
        // dispatch.
        event.enqueueWork(() -> MenuScreens.m_96206_(
            ModMenuTypes.ARMOR_STORAGE.get(),
            ArmorStorageScreen::new));
    }
}
