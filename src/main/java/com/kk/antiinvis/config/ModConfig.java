/*
 * Holds the five switches that the entity hooks read; a fresh instance starts with the defaults
 * the settings screen also uses.
 */
package com.kk.antiinvis.config;

/**
 * Main configuration data class.
 */
public class ModConfig {
    public boolean isModEnabled = true;
    public boolean showInvisiblePlayers = true;
    public boolean showInvisibleMobs = true;
    public boolean renderTranslucent = true;
    public boolean outlineInvisibleEntities = false;
}
