// Stand-in for Cloth Config's builder; the screen it builds is itself.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.List;

public class ConfigBuilder {
    public final List<ConfigEntryBuilder.Toggle> entries = new ArrayList<>();
    private Runnable savingRunnable;

    public static ConfigBuilder create() { return new ConfigBuilder(); }

    public ConfigBuilder setParentScreen(Object parent) { return this; }

    public ConfigBuilder setTitle(Component title) { return this; }

    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }

    public ConfigCategory getOrCreateCategory(Component name) { return new ConfigCategory(entries); }

    public void setSavingRunnable(Runnable savingRunnable) { this.savingRunnable = savingRunnable; }

    /**
     * Returns the builder itself, unlike Cloth Config, whose build returns a Screen.
     */
    public ConfigBuilder build() { return this; }

    /** The Save button. */
    public void save() {
        entries.forEach(entry -> entry.saveConsumer.accept(entry.value));
        savingRunnable.run();
    }
}
