// Stand-in for Minecraft 1.20.1's Language: English strings from each mod's lang file.
package net.minecraft.locale;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class Language {
    private Language() {}

    private static final Map<String, String> STRINGS = new HashMap<>();

    /** Reads assets/modid/lang/en_us.json from the class path, when there is one. */
    public static void load(ClassLoader loader, String modid) {
        try (InputStream in = loader.getResourceAsStream("assets/" + modid + "/lang/en_us.json")) {
            if (in == null) return;
            Map<String, String> strings = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() {}.getType());
            STRINGS.putAll(strings);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The English text, or the key itself where there is none. */
    public static String getOrDefault(String key) { return STRINGS.getOrDefault(key, key); }
}
