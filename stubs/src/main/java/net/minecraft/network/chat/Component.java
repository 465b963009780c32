// Stand-in for Minecraft 1.20.1's Component: text shown to the player.
package net.minecraft.network.chat;

public interface Component {
    /** The text as shown, translation keys resolved. */
    String getString();

    static MutableComponent m_237115_(String key) { return new MutableComponent(key, true); }

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, false); }
}
