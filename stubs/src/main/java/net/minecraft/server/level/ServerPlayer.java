// Stand-in for Minecraft 1.20.1's ServerPlayer: keeps the chat messages it was sent.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public final List<Component> messages = new ArrayList<>();

    public ServerPlayer(ServerLevel level) { super(level); }

    public void m_213846_(Component message) { messages.add(message); }
}
