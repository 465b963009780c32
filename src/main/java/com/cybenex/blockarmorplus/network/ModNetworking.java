/*
 * Creates one channel named aoe:main that sends the protocol string "1", and whose client and
 * server checks accept only that same string. register adds OpenAbilityPacket as message id 0,
 * wired to its encode, decode and handle methods.
 */
package com.cybenex.blockarmorplus.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class ModNetworking {

    private ModNetworking() {}

    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("aoe", "main"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals);

    public static void register() {
        CHANNEL.registerMessage(0, OpenAbilityPacket.class,
                OpenAbilityPacket::encode, OpenAbilityPacket::decode, OpenAbilityPacket::handle);
    }
}
