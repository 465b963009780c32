// Stand-in for Minecraft 1.20.1's MutableComponent: a literal or translated text with appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/**
 * Here toString gives the shown text, whereas Minecraft's gives a debug form of the contents,
 * siblings and style.
 */
public class MutableComponent implements Component {
    private final String text;
    private final boolean translated;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, boolean translated) {
        this.text = text;
        this.translated = translated;
    }

    /** The stand-in shows no colours. */
    public MutableComponent m_130940_(ChatFormatting format) { return this; }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(translated ? Language.getOrDefault(text) : text);
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @Override
    public String toString() { return getString(); }
}
