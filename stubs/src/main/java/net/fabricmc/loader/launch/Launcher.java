// Stand-in of Fabric Loader's launcher.
package net.fabricmc.loader.launch;

import com.google.gson.*;

import java.io.*;
import java.util.stream.Stream;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Launcher extends ClassLoader {
	static final Launcher LOADER = new Launcher();
	private static IMixinTransformer transformer;
	private static String modPackage;

	private Launcher() { super(Launcher.class.getClassLoader()); }

	public static void main(String[] args) throws Exception {
		JsonObject mod = JsonParser.parseReader(new InputStreamReader(LOADER.getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		// Only the first main and client entrypoints are used; Fabric Loader runs every one
		// listed.
		String main = entrypoints.getAsJsonArray("main").get(0).getAsString();
		modPackage = main.substring(0, main.lastIndexOf('.') + 1);
		MixinBootstrap.init();
		// Each entry must be a string; Fabric also accepts objects naming a config and an
		// environment.
		mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
		transformer = LauncherMixinService.transformerFactory.createTransformer();
		Class.forName("net.minecraft.client.main.Main", true, LOADER).getMethod("main", String[].class)
				.invoke(null, (Object) new String[] {main, entrypoints.getAsJsonArray("client").get(0).getAsString()});
	}

	// Game, stand-in and mod classes pass the transformer; the launcher and libraries do not.
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded == null && !name.startsWith("net.fabricmc.loader.launch.")
					&& Stream.of("net.minecraft.", "net.fabricmc.", "com.mojang.", modPackage).anyMatch(name::startsWith)) {
				byte[] bytes = transformer.transformClassBytes(name, name, readClass(name));
				loaded = defineClass(name, bytes, 0, bytes.length);
			}
			return loaded != null ? loaded : super.loadClass(name, resolve);
		}
	}

	static byte[] readClass(String name) throws ClassNotFoundException {
		try (InputStream in = LOADER.getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			return in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}
}
