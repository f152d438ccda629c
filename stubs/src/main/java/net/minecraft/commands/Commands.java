// Stand-in of Minecraft's Commands.
package net.minecraft.commands;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;

import java.util.function.Predicate;

public class Commands {
	public static final int LEVEL_ALL = 0, LEVEL_GAMEMASTERS = 2, LEVEL_OWNERS = 4;

	/**
	 * Unlike Brigadier's LiteralArgumentBuilder, this gives a plain ArgumentBuilder with a null
	 * argument type.
	 */
	public static ArgumentBuilder<CommandSourceStack> literal(String name) { return new ArgumentBuilder<>(name, null); }

	public static <T> ArgumentBuilder<CommandSourceStack> argument(String name, ArgumentType<T> type) {
		return new ArgumentBuilder<>(name, type);
	}

	public static Predicate<CommandSourceStack> hasPermission(int level) { return source -> source.hasPermission(level); }
}
