// Stand-in of Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import java.io.*;
import java.nio.file.*;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() { return INSTANCE; }

	public Path getConfigDir() {
		try {
			return Files.createDirectories(Path.of("config"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
