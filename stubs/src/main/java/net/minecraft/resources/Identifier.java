// Stand-in of Minecraft's Identifier.
package net.minecraft.resources;

public record Identifier(String namespace, String path) {

	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		if (!namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
			// Minecraft throws its own identifier exception here, while this stub throws
			// IllegalArgumentException.
			throw new IllegalArgumentException("Non [a-z0-9_.-] character in identifier: " + namespace + ":" + path);
		}
		return new Identifier(namespace, path);
	}

	// No namespace, or an empty one, means minecraft.
	public static Identifier parse(String id) {
		int colon = id.indexOf(':');
		return fromNamespaceAndPath(colon >= 1 ? id.substring(0, colon) : "minecraft", id.substring(colon + 1));
	}

	public String toString() { return namespace + ":" + path; }
}
