package com.cybenex.blockarmorplus.network;

import com.cybenex.blockarmorplus.event.ArmorAbilityHandler;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by the client when the ability key is pressed. It carries no data: the set the sender
 * wears decides the ability.
 */
public class OpenAbilityPacket {

    public static void encode(OpenAbilityPacket msg, FriendlyByteBuf buf) {}

    public static OpenAbilityPacket decode(FriendlyByteBuf buf) {
        return new OpenAbilityPacket();
    }

    public static void handle(OpenAbilityPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player != null) ArmorAbilityHandler.handleAbility(player);
        });
        context.setPacketHandled(true);
    }
}
