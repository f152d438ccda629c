/*
 * Runs the mod's server and client initializers on the test host and checks vein mining, commands,
 * the config file and the keys end to end. startHost joins the players once. Before each test,
 * defaults rewrites the default config, clears Steve's toggle and cooldown and empties the world,
 * but Alex's state and the client toggle carry over between tests. Results are read from captured
 * output or from the blocks left in the world.
 */
package com.jallavio;

import static org.junit.jupiter.api.Assertions.*;

import com.jallavio.config.VeinMinerConfigHolder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.*;
import java.nio.file.*;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.*;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.function.Executable;

// Starts the mod on the stand-in host as the launcher does; Steve sneaks with a pickaxe.
class VeinMinerTest {

	/**
	 * Deleted before start-up and before each test, so each test sees only the file that register
	 * then writes.
	 */
	private static final Path CONFIG_FILE = Path.of("config", "veinminer.json");
	private static boolean activeBeforeClientStart;
	private static MinecraftServer server;
	private static ServerPlayer steve;
	private static ServerPlayer alex;
	/**
	 * The live shared instance; tests edit it directly and the engine reads it on the next break.
	 */
	private VeinMinerConfig config;

	@BeforeAll
	static void startHost() throws Exception {
		activeBeforeClientStart = VeinMinerClient.isActivationKeyPressed();
		Files.deleteIfExists(CONFIG_FILE);
		new VeinMinerMod().onInitialize();
		new VeinMinerClient().onInitializeClient();
		server = new MinecraftServer();
		// Permission 4 clears every permission check here; Alex at 0 and Gamemaster at 2 are used
		// to show refusals.
		steve = server.join("Steve", 4);
		steve.sneaking = true;
		steve.mainHand = new ItemStack(new Item("minecraft:diamond_pickaxe", 1561));
		Minecraft.getInstance().player = new LocalPlayer(steve);
		alex = server.join("Alex", 0);
	}

	@BeforeEach
	void defaults() throws Exception {
		Files.deleteIfExists(CONFIG_FILE);
		// Reloads the defaults just written, dropping changes that earlier tests made to the
		// shared config.
		VeinMinerConfigHolder.register();
		config = VeinMinerConfigHolder.getConfig();
		VeinMinerEngine.resetPlayer(steve.getUUID());
		server.level.blocks.clear();
	}

	// Places a row along x from the origin, lets Steve break the origin and returns how many other blocks broke.
	private static int mine(Block block, int length) {
		for (int x = 0; x < length; x++) {
			server.level.setBlock(new BlockPos(x, 0, 0), block.defaultBlockState(), 3);
		}
		int placed = server.level.blocks.size();
		steve.gameMode.destroyBlock(new BlockPos(0, 0, 0));
		// Blocks left over count on both sides and cancel out: a stone above plus 5 ores gives
		// placed 6, and if all the ores go, 6 - 1 - 1 = 4.
		return placed - 1 - server.level.blocks.size();
	}

	/**
	 * Swaps standard output for a buffer and restores it in finally, so a throwing action leaves
	 * later output intact; the trim lets a single message compare exactly.
	 */
	private static String output(Executable action) throws Throwable {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			action.execute();
		} finally {
			System.setOut(out);
		}
		return bytes.toString().trim();
	}

	// A null player types at the server console.
	private static String type(ServerPlayer player, String command) throws Throwable {
		CommandSourceStack source = player == null ? new CommandSourceStack(server, null) : player.createCommandSourceStack();
		// Goes straight to the dispatcher, so parse and permission failures throw
		// CommandSyntaxException instead of printing.
		return output(() -> server.dispatcher.execute(command, source));
	}

	private static String pressToggle(int times) throws Throwable {
		return output(() -> {
			for (int i = 0; i < times; i++) {
				KeyMappingHelper.MAPPINGS.get("key.veinminer.toggle").click();
			}
			// Each click is one toggle, and this single end-of-tick call handles them all.
			ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(Minecraft.getInstance());
		});
	}

	@Test
	void breakingOneOreMinesTheRestOfTheVein() throws Throwable {
		server.level.setBlock(new BlockPos(0, 1, 0), Blocks.STONE.defaultBlockState(), 3);
		int damage = steve.mainHand.damage;
		float exhaustion = steve.foodExhaustion;
		String out = output(() -> mine(Blocks.COAL_ORE, 5));

		assertEquals(5, out.split("dropped minecraft:coal_ore").length - 1);
		assertTrue(out.endsWith("[Steve action bar] Vein mined 4 blocks"), out);
		assertEquals(Blocks.STONE, server.level.getBlockState(new BlockPos(0, 1, 0)).getBlock());
		// One damage per block: the origin's own break plus four from the vein.
		assertEquals(damage + 5, steve.mainHand.damage);
		// processVeinMine charges hungerCost times the 4 extra blocks; the plain break adds none
		// here.
		assertEquals(exhaustion + 2.0f, steve.foodExhaustion);
	}

	@Test
	void eachRuleCanRefuse() {
		steve.sneaking = false;
		assertEquals(0, mine(Blocks.COAL_ORE, 3));
		steve.sneaking = true;
		ItemStack pickaxe = steve.mainHand;
		// An empty hand is not damageable, so requireTool refuses.
		steve.mainHand = new ItemStack(null);
		assertEquals(0, mine(Blocks.COAL_ORE, 3));
		steve.mainHand = pickaxe;
		config.mineOres = false;
		assertEquals(0, mine(Blocks.COAL_ORE, 3));
		assertEquals(0, mine(Blocks.STONE, 3));
		VeinMinerEngine.togglePlayer(steve.getUUID());
		assertEquals(0, mine(Blocks.OAK_LOG, 3));
		VeinMinerEngine.togglePlayer(steve.getUUID());

		// The malformed entry is skipped, and stone matches through the custom list though
		// mineStone is off; the refusals above set no cooldown, so this vein runs.
		config.mineCustomBlocks = "Bad Id!, minecraft:stone";
		assertEquals(2, mine(Blocks.STONE, 3));
		assertEquals(0, mine(Blocks.OAK_LOG, 3), "within the cooldown");
	}

	@Test
	void configBoundsTheSearchAndTheToolCost() {
		config.cooldownMs = 0;
		config.maxBlocks = 2;
		// maxBlocks 2 stops after two extra ores, leaving three iron blocks at x 3 to 5.
		assertEquals(2, mine(Blocks.IRON_ORE, 6));
		server.level.setBlock(new BlockPos(1, 1, 1), Blocks.GOLD_ORE.defaultBlockState(), 3);
		// Gold at (1,1,1) touches the origin only diagonally, so this gives 0; with diagonalMining
		// it breaks, giving 1.
		assertEquals(0, mine(Blocks.GOLD_ORE, 1));
		config.diagonalMining = true;
		assertEquals(1, mine(Blocks.GOLD_ORE, 1));

		config.toolDurabilityCost = false;
		int damage = steve.mainHand.damage;
		assertEquals(2, mine(Blocks.OAK_LOG, 3));
		// With toolDurabilityCost off, only the origin's own break costs damage.
		assertEquals(damage + 1, steve.mainHand.damage);
	}

	@Test
	void toggleFlipsTheCallersVeinMining() throws Throwable {
		assertEquals("[Steve chat] Vein mining: OFF", type(steve, "veinminer toggle"));
		assertEquals(0, mine(Blocks.COAL_ORE, 3));
		assertEquals("[Steve chat] Vein mining: ON", type(steve, "veinminer toggle"));
		assertEquals(2, mine(Blocks.COAL_ORE, 3));
		// The console is no player, so a self-toggle from it prints nothing.
		assertEquals("", type(null, "veinminer toggle"));
	}

	@Test
	void toggleAndResetActOnAnotherPlayer() throws Throwable {
		assertEquals("[Steve chat] Vein mining: Alex's vein mining is now OFF", type(steve, "veinminer toggle Alex"));
		assertEquals("[Steve chat] Vein mining reset for Alex", type(steve, "veinminer reset Alex"));
		assertTrue(type(steve, "veinminer toggle Alex").endsWith("now OFF"));
		// The two replies are joined, so each must be exactly one message.
		assertEquals("[Steve chat] No player was found".repeat(2), type(steve, "veinminer toggle Nobody") + type(steve, "veinminer reset Nobody"));
	}

	@Test
	void maxblocksChangesTheLiveLimitAndSavesIt() throws Throwable {
		assertEquals("[console] Max blocks set to 2", type(null, "veinminer maxblocks 2"));
		assertEquals(2, mine(Blocks.COAL_ORE, 5));
		assertTrue(Files.readString(CONFIG_FILE).contains("\"maxBlocks\": 2"));
	}

	@Test
	void reloadReadsTheEditedFile() throws Throwable {
		Files.writeString(CONFIG_FILE, "{\"mineStone\": true}");
		assertEquals("[Steve chat] Vein Miner configuration reloaded", type(steve, "veinminer reload"));
		assertTrue(VeinMinerConfigHolder.getConfig().mineStone);
	}

	@Test
	void listShowsTheKindsAndTheCustomBlocks() throws Throwable {
		String list = type(alex, "veinminer list");
		assertTrue(list.contains("[Alex chat] Ores: §aEnabled") && list.endsWith("[Alex chat] Stone: §cDisabled"), list);
		config.mineCustomBlocks = "minecraft:tuff";
		assertTrue(type(alex, "veinminer list").endsWith("[Alex chat] Custom blocks: minecraft:tuff"));
	}

	@Test
	void permissionLevelsAndBoundsRefuseBeforeRunning() {
		server.join("Gamemaster", 2);
		// Each must throw before taking effect: permission 0 may not toggle or reset, 2 may not
		// reload, 0 and 513 are out of range and the bare root runs nothing, so maxBlocks stays
		// 64.
		for (String command : new String[] {"Alex veinminer toggle", "Alex veinminer reset Alex",
				"Gamemaster veinminer reload", "Steve veinminer maxblocks 0", "Steve veinminer maxblocks 513", "Steve veinminer"}) {
			// Limit 2 keeps the command's own spaces: 'Alex veinminer reset Alex' splits into
			// 'Alex' and the rest.
			String[] words = command.split(" ", 2);
			assertThrows(CommandSyntaxException.class, () -> type(server.getPlayerByName(words[0]), words[1]), command);
		}
		assertEquals(64, config.maxBlocks);
	}

	@Test
	void startUpCreatesCompletesOrReplacesTheFile() throws Exception {
		// defaults() already wrote the full file; a partial file is kept and gains the missing
		// keys, while broken JSON is replaced with defaults.
		assertTrue(Files.readString(CONFIG_FILE).contains("\"cooldownMs\": 500"));
		Files.writeString(CONFIG_FILE, "{\"maxBlocks\": 12}");
		VeinMinerConfigHolder.register();
		assertEquals(12, VeinMinerConfigHolder.getConfig().maxBlocks);
		assertTrue(Files.readString(CONFIG_FILE).contains("\"cooldownMs\": 500"));
		Files.writeString(CONFIG_FILE, "{ not json");
		VeinMinerConfigHolder.register();
		assertTrue(Files.readString(CONFIG_FILE).contains("\"maxBlocks\": 64"));
	}

	@Test
	void toggleKeyTurnsVeinMiningOffOnTheServer() throws Throwable {
		assertEquals("[Steve chat] Vein mining disabled", pressToggle(1));
		assertEquals(0, mine(Blocks.COAL_ORE, 3));
		pressToggle(2);
		assertFalse(VeinMinerClient.isVeinMiningEnabled());
		assertEquals("[Steve chat] Vein mining enabled", pressToggle(1));
		assertEquals(2, mine(Blocks.COAL_ORE, 3));
	}

	@Test
	void joiningPlayerReceivesTheServersConfig() throws Exception {
		server.dispatcher.execute("veinminer maxblocks 10", new CommandSourceStack(server, null));
		// Cleared so that the 10 seen afterwards can only come from what joining delivered.
		VeinMinerConfig.setInstance(null);
		server.join("Joiner", 0);
		assertEquals(10, VeinMinerConfig.getInstance().maxBlocks);
	}

	@Test
	void activationKeyCountsWhileHeld() {
		assertFalse(activeBeforeClientStart);
		KeyMappingHelper.MAPPINGS.get("key.veinminer.activate").setDown(true);
		assertTrue(VeinMinerClient.isActivationKeyPressed());
	}
}
