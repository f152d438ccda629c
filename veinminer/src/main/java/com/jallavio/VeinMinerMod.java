/*
 * Server-side entry point that loads the config and runs the block break handler after each player
 * block break. It adds the veinminer command whenever commands are registered and sets up the
 * server packet receivers, logging before and after.
 */
package com.jallavio;

import com.jallavio.command.VeinMinerCommand;
import com.jallavio.config.VeinMinerConfigHolder;
import com.jallavio.event.BlockBreakHandler;
import com.jallavio.network.VeinMinerNetworking;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VeinMinerMod implements ModInitializer {

	public static final String MOD_ID = "veinminer";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
	
	@Override
	public void onInitialize() {
		LOGGER.info("Vein Miner is initializing...");
		// Runs first so the shared config instance is set before any handler or command uses it.
		VeinMinerConfigHolder.register();
		PlayerBlockBreakEvents.AFTER.register(BlockBreakHandler::onBlockBroken);
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
			VeinMinerCommand.register(dispatcher);
		});
		VeinMinerNetworking.registerServerReceivers();
		LOGGER.info("Vein Miner has been successfully initialized!");
	}

	public static String getModId() {
		return MOD_ID;
	}
}
