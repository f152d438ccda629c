// Stand-in of Minecraft's single-player game.
package net.minecraft.client.main;

import java.io.*;

import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.*;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;

/**
 * Reads standard input as a scripted session instead of running a game: each line is a command or
 * a verb such as join, place, key or show, run by Steve unless a player name or console leads.
 */
public class Main {

	// args: the mod's main and client entrypoint classes.
	public static void main(String[] args) throws Exception {
		((ModInitializer) Class.forName(args[0]).getConstructor().newInstance()).onInitialize();
		((ClientModInitializer) Class.forName(args[1]).getConstructor().newInstance()).onInitializeClient();
		MinecraftServer server = new MinecraftServer();
		Minecraft.getInstance().player = new LocalPlayer(server.join("Steve", Commands.LEVEL_OWNERS));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			if (line.isBlank()) continue;
			// Piped input is echoed so that the output reads as a session.
			if (System.console() == null) System.out.println("> " + line);
			try {
				run(server, line.trim());
			} catch (Exception e) {
				System.out.println("error: " + e);
			}
		}
	}

	// A line may start with a player's name, or with console; else Steve acts.
	private static void run(MinecraftServer server, String line) throws Exception {
		String[] words = line.split(" +");
		boolean console = words[0].equals("console");
		ServerPlayer player = server.getPlayerByName(words[0]);
		int i = player != null || console ? 1 : 0;
		if (player == null) player = server.getPlayerByName("Steve");
		if (words[i].startsWith("/")) {
			CommandSourceStack source = console ? new CommandSourceStack(server, null) : player.createCommandSourceStack();
			server.dispatcher.execute(line.substring(line.indexOf('/') + 1), source);
			return;
		}
		if (console) throw new IllegalArgumentException("the console only types commands");
		switch (words[i]) {
			case "join" -> server.join(words[i + 1], Commands.LEVEL_ALL);
			case "place" -> server.level.setBlock(pos(words, i),
					BuiltInRegistries.BLOCK.getValue(Identifier.parse(words[i + 4])).defaultBlockState(), 3);
			case "break" -> player.gameMode.destroyBlock(pos(words, i));
			case "destroy" -> server.level.destroyBlock(pos(words, i), true, player);
			case "sneak" -> player.sneaking = words[i + 1].equals("on");
			case "hold" -> player.mainHand = new ItemStack(words[i + 1].equals("minecraft:air") ? null
					: new Item(words[i + 1], words.length > i + 2 ? Integer.parseInt(words[i + 2]) : 0));
			case "key" -> {
				KeyMappingHelper.MAPPINGS.get(words[i + 1]).click();
				// One key press fires one end-of-tick event at once; the game fires it every
				// client tick.
				ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(Minecraft.getInstance());
			}
			case "show" -> {
				server.level.blocks.entrySet().stream().map(entry -> entry.getKey() + " " + entry.getValue().getBlock())
						.sorted().forEach(System.out::println);
				server.players.values().forEach(p -> System.out.println(p.getName().getString() + " holds "
						+ p.getMainHandItem() + ", food exhaustion " + p.foodExhaustion));
			}
			default -> throw new IllegalArgumentException("unknown verb " + words[i]);
		}
	}

	private static BlockPos pos(String[] words, int i) {
		return new BlockPos(Integer.parseInt(words[i + 1]), Integer.parseInt(words[i + 2]), Integer.parseInt(words[i + 3]));
	}
}
