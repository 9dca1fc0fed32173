// Stand-in for Fabric Loader: the game folder is the working folder.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public final class FabricLoader {
    /**
     * Gives a new instance on each call, unlike Fabric Loader's single shared one.
     */
    public static FabricLoader getInstance() { return new FabricLoader(); }

    public Path getConfigDir() { return Path.of("config"); }
}
