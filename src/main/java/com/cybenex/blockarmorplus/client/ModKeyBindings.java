/*
 * Declares one key mapping for the armour ability, with X as the default key, and registers it
 * with Forge through the client-only mod event bus.
 */
package com.cybenex.blockarmorplus.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

@Mod.EventBusSubscriber(modid = "aoe", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ModKeyBindings {

    /**
     * Both strings are translation keys, the first for the binding's name and the last for its
     * category. Players can rebind the key away from X.
     */
    public static final KeyMapping ABILITY_KEY = new KeyMapping(
        "key.aoe.armor_ability",
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_X,
        "key.categories.aoe"
    );

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        // The mapping is only active once it has been registered through this event.
        event.register(ABILITY_KEY);
    }
}
