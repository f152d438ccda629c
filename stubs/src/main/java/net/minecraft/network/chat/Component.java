// Stand-in of Minecraft's chat text.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;

public class Component {
	private static final Map<String, String> LANGUAGE = new HashMap<>();
	private final String text;

	static {
		try {
			for (URL url : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
				URI uri = url.toURI();
				if (uri.getScheme().equals("jar")) FileSystems.newFileSystem(uri, Map.of());
				try (Stream<Path> namespaces = Files.list(Path.of(uri))) {
					for (Path lang : namespaces.map(namespace -> namespace.resolve("lang/en_us.json")).filter(Files::exists).toList()) {
						JsonParser.parseString(Files.readString(lang)).getAsJsonObject().entrySet()
								.forEach(entry -> LANGUAGE.put(entry.getKey(), entry.getValue().getAsString()));
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

	private Component(String text) { this.text = text; }
	public static Component literal(String text) { return new Component(text); }

	public static Component translatable(String key, Object... args) {
		// Translated at creation with String.format; Minecraft resolves the key when the text is
		// shown.
		return new Component(String.format(LANGUAGE.getOrDefault(key, key), args));
	}

	/**
	 * The format is dropped; Minecraft's withStyle applies it.
	 */
	public Component withStyle(ChatFormatting format) { return this; }
	public String getString() { return text; }

	public String toString() { return text; }
}
