/*
 * Supplies the mod's settings screen to Mod Menu. Each time the returned factory is called, it
 * builds a Cloth Config screen with one category of five on/off toggles, each seeded from the
 * current ConfigManager.config value. On save, each entry's consumer writes its field back and the
 * saving runnable persists the whole config.
 */
package com.kk.antiinvis.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.network.chat.Component;

/**
 * Integration point for Mod Menu and Cloth Config API.
 */
public class ModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // A new builder is made for every opening, so toggles changed by key since the last visit
        // show their current state.
        return parent -> {
            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(Component.translatable("config.antiinvis.title"));

            ConfigEntryBuilder entryBuilder = builder.entryBuilder();

            ConfigCategory general = builder.getOrCreateCategory(Component.translatable("config.antiinvis.category.main"));

            // setDefaultValue is what the entry's reset restores, and each default here matches
            // the ModConfig field initializer.
            general.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.antiinvis.option.enabled"), ConfigManager.config.isModEnabled)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> ConfigManager.config.isModEnabled = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.antiinvis.option.players"), ConfigManager.config.showInvisiblePlayers)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> ConfigManager.config.showInvisiblePlayers = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.antiinvis.option.mobs"), ConfigManager.config.showInvisibleMobs)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> ConfigManager.config.showInvisibleMobs = newValue)
                    .build());

            general.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.antiinvis.option.translucent"), ConfigManager.config.renderTranslucent)
                    .setDefaultValue(true)
                    .setSaveConsumer(newValue -> ConfigManager.config.renderTranslucent = newValue)
                    .build());

            // Unlike the other four toggles, this one defaults to false, matching
            // outlineInvisibleEntities in ModConfig.
            general.addEntry(entryBuilder.startBooleanToggle(Component.translatable("config.antiinvis.option.outline"), ConfigManager.config.outlineInvisibleEntities)
                    .setDefaultValue(false)
                    .setSaveConsumer(newValue -> ConfigManager.config.outlineInvisibleEntities = newValue)
                    .build());

            // Without this runnable, saved edits would change only the in-memory config and would
            // not be persisted by ConfigManager.save.
            builder.setSavingRunnable(ConfigManager::save);
            return builder.build();
        };
    }
}
