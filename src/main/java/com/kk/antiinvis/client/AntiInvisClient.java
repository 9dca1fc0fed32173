/*
 * Loads the saved settings, registers two key bindings under one shared category, and checks them
 * at the end of every client tick to flip either the mod-wide switch or the outline switch. Each
 * flip is saved at once and, when a player exists, shown in the overlay as a toggle message
 * followed by an on or off text.
 */
package com.kk.antiinvis.client;

import com.kk.antiinvis.config.ConfigManager;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class AntiInvisClient implements ClientModInitializer {
    /**
     * Registered once during class initialization and passed to both bindings so that they appear
     * under the same category.
     */
    private static final KeyMapping.Category ANTIINVIS_CATEGORY = KeyMapping.Category.register(
            Identifier.fromNamespaceAndPath("antiinvis", "main")
    );

    private static KeyMapping toggleModKey;
    private static KeyMapping toggleOutlineKey;

    @Override
    public void onInitializeClient() {
        // Runs before the tick handler is registered, so the handler's first reads of
        // ConfigManager.config see the saved values.
        ConfigManager.load();

        toggleModKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.antiinvis.toggle", InputConstants.KEY_I, ANTIINVIS_CATEGORY));
        
        toggleOutlineKey = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.antiinvis.toggle_outline", InputConstants.KEY_O, ANTIINVIS_CATEGORY));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every press buffered since the last tick, so two presses in one tick
            // toggle twice, end in the original state and save twice.
            while (toggleModKey.consumeClick()) {
                ConfigManager.config.isModEnabled = !ConfigManager.config.isModEnabled;
                ConfigManager.save();

                // With no player, for example before joining a world, the toggle and save still
                // happen and only the message is skipped.
                if (client.player != null) {
                    Component state = ConfigManager.config.isModEnabled 
                            ? Component.translatable("text.antiinvis.on") 
                            : Component.translatable("text.antiinvis.off");
                    client.player.sendOverlayMessage(Component.translatable("text.antiinvis.toggle_msg").append(state));
                }
            }

            // This switch is flipped even while the mod is disabled, but the entity hooks ignore
            // it until isModEnabled is true again.
            while (toggleOutlineKey.consumeClick()) {
                ConfigManager.config.outlineInvisibleEntities = !ConfigManager.config.outlineInvisibleEntities;
                ConfigManager.save();

                if (client.player != null) {
                    Component state = ConfigManager.config.outlineInvisibleEntities 
                            ? Component.translatable("text.antiinvis.on") 
                            : Component.translatable("text.antiinvis.off");
                    client.player.sendOverlayMessage(Component.translatable("text.antiinvis.outline_msg").append(state));
                }
            }
        });
    }
}
