/*
 * Forwards ability key presses to the server: registered on the Forge bus for the client only, it
 * drains the key's pending presses at the end of each client tick and sends one OpenAbilityPacket
 * per press over ModNetworking.CHANNEL.
 */
package com.cybenex.blockarmorplus.client;

import com.cybenex.blockarmorplus.network.ModNetworking;
import com.cybenex.blockarmorplus.network.OpenAbilityPacket;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "aoe", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
public final class AbilityKeyHandler {
    private AbilityKeyHandler() {}

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Each press not yet consumed sends one packet; the server decides what the set does.
        while (ModKeyBindings.ABILITY_KEY.m_90859_()) {
            ModNetworking.CHANNEL.sendToServer(new OpenAbilityPacket());
        }
    }
}
