// Stand-in for Fabric Loader's FabricLoader: the game's directory, which the stand-in game sets to its run directory.
package net.fabricmc.loader.api;

import java.nio.file.Path;

public class FabricLoader {
	private static final FabricLoader instance = new FabricLoader();
	public static Path gameDir;

	public static FabricLoader getInstance() {
		return instance;
	}

	public Path getGameDir() {
		return gameDir;
	}
}
