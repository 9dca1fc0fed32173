package com.kk.antiinvis.config;

import com.google.gson.Gson;

import net.fabricmc.loader.api.FabricLoader;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Holds the mod's settings and keeps them in config/antiinvis.json.
 */
public class ConfigManager {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("antiinvis.json");

    public static ModConfig config = new ModConfig();

    /**
     * Reads the file where it exists; a field missing from it keeps its default.
     */
    public static void load() {
        // Without the file the settings in memory stay as they are, and nothing is written here.
        if (Files.exists(FILE)) {
            try {
                config = new Gson().fromJson(Files.readString(FILE), ModConfig.class);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    public static void save() {
        try {
            // writeString creates no parent folders, so the config folder must exist before the
            // first save.
            Files.createDirectories(FILE.getParent());
            Files.writeString(FILE, new Gson().toJson(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
