// Stand-in for Forge's SimpleChannel: client to integrated server, through an encoded buffer.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Message<M>(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                              Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public final ResourceLocation name;
    private final Supplier<String> version;
    private final Predicate<String> clientAccepts, serverAccepts;
    private final Map<Integer, Message<?>> messages = new HashMap<>();
    private ServerPlayer connection;

    public SimpleChannel(ResourceLocation name, Supplier<String> version,
                         Predicate<String> clientAccepts, Predicate<String> serverAccepts) {
        this.name = name;
        this.version = version;
        this.clientAccepts = clientAccepts;
        this.serverAccepts = serverAccepts;
    }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(id, new Message<>(id, type, encoder, decoder, handler));
    }

    public Class<?> messageType(int id) { return messages.containsKey(id) ? messages.get(id).type : null; }

    /** Joins the player's connection to this channel; both sides must accept the protocol version. */
    public void connect(ServerPlayer player) {
        // Forge checks versions at login and disconnects the client instead of throwing.
        if (!clientAccepts.test(version.get()) || !serverAccepts.test(version.get()))
            throw new IllegalStateException("Channel " + name + " refused protocol " + version.get());
        connection = player;
    }

    /** Writes the message's id and body, then the server side reads them back and handles them. */
    public <M> void sendToServer(M msg) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        write(msg, buf);
        // The handler runs before this returns, and the message is dropped silently until connect
        // is called; Forge sends it over the network and handles it later on the server.
        if (connection != null) receive(messages.get((int) buf.readByte()), buf);
    }

    @SuppressWarnings("unchecked")
    private <M> void write(M msg, FriendlyByteBuf buf) {
        Message<M> m = (Message<M>) messages.values().stream().filter(x -> x.type == msg.getClass()).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("Unregistered message " + msg.getClass()));
        buf.writeByte(m.id);
        m.encoder.accept(msg, buf);
    }

    private <M> void receive(Message<M> m, FriendlyByteBuf buf) {
        NetworkEvent.Context context = new NetworkEvent.Context(connection);
        m.handler.accept(m.decoder.apply(buf), () -> context);
    }
}
