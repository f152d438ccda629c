// Stand-in of Fabric API's KeyMappingHelper.
package net.fabricmc.fabric.api.client.keymapping.v1;

import java.util.*;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
	public static final Map<String, KeyMapping> MAPPINGS = new HashMap<>();

	/**
	 * A duplicate name replaces the earlier mapping; Fabric API throws.
	 */
	public static KeyMapping registerKeyMapping(KeyMapping mapping) { MAPPINGS.put(mapping.getName(), mapping); return mapping; }
}
