// Stand-in for Cloth Config's entry builder: boolean toggles.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

import java.util.function.Consumer;

public class ConfigEntryBuilder {
    public Toggle startBooleanToggle(Component label, boolean value) { return new Toggle(value); }

    /** A boolean toggle: its builder and its entry. */
    public static class Toggle {
        public boolean value;
        Consumer<Boolean> saveConsumer;

        Toggle(boolean value) { this.value = value; }

        /**
         * Ignored here; Cloth Config uses the default for its reset button.
         */
        public Toggle setDefaultValue(boolean defaultValue) { return this; }

        public Toggle setSaveConsumer(Consumer<Boolean> saveConsumer) {
            this.saveConsumer = saveConsumer;
            return this;
        }

        public Toggle build() { return this; }
    }
}
