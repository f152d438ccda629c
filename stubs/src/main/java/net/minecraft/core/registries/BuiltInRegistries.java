// Stand-in of Minecraft's BuiltInRegistries.
package net.minecraft.core.registries;

import java.util.*;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.*;

public final class BuiltInRegistries {
	public static final BlockRegistry BLOCK = new BlockRegistry();

	public static class BlockRegistry {
		private final Map<Identifier, Block> byId = new HashMap<>();
		private final Map<Block, Identifier> keys = new HashMap<>();

		public void register(Identifier id, Block block) { byId.put(id, block); keys.put(block, id); }

		/**
		 * An unregistered block gives null here, unlike Minecraft's defaulted block registry,
		 * which gives the air key.
		 */
		public Identifier getKey(Block block) { return keys.get(block); }
		public Block getValue(Identifier id) { return byId.getOrDefault(id, Blocks.AIR); }
	}
}
