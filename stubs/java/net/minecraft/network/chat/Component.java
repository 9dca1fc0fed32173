// Stand-in for Minecraft's text: no language files are read, so a text is its keys.
package net.minecraft.network.chat;

public record Component(String getString) {
    public static Component translatable(String key) { return new Component(key); }

    /**
     * Returns a new text; Minecraft's append changes and returns this one.
     */
    public Component append(Component sibling) { return new Component(getString + sibling.getString); }
}
