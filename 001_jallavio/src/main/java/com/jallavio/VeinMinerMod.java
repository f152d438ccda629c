package com.jallavio;

import net.fabricmc.api.ModInitializer;

public class VeinMinerMod implements ModInitializer {

	private static final String MOD_ID = "everything-veinminer";

	@Override
	public void onInitialize() {
		VeinMiner.LOGGER.info("Everything VeinMiner initialized");
	}

	public static String getModId() {
		return MOD_ID;
	}
}
