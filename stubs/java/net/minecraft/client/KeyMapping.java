// Stand-in for Minecraft's key mapping: counts its key's presses until they are consumed.
package net.minecraft.client;

import net.minecraft.resources.Identifier;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    public static final List<KeyMapping> REGISTERED = new ArrayList<>();

    private final int key;
    private int clickCount;

    /**
     * Ignores name and category; unlike Minecraft's constructor, registers nothing.
     */
    public KeyMapping(String name, int key, Category category) { this.key = key; }

    public boolean consumeClick() { return clickCount > 0 && clickCount-- > 0; }

    public static void click(int key) {
        REGISTERED.stream().filter(mapping -> mapping.key == key).forEach(mapping -> mapping.clickCount++);
    }

    public record Category(Identifier id) {
        public static Category register(Identifier id) { return new Category(id); }
    }
}
