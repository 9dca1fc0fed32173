package com.kk.antiinvis;

import net.fabricmc.api.ModInitializer;

/**
 * Empty common entry point; the mixin itself returns early outside client levels.
 */
public class AntiInvis implements ModInitializer {
	@Override
	public void onInitialize() {
		// Initialization is handled via Mixins and Client Initializers.
	}
}
