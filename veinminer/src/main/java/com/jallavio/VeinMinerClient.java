/*
 * Registers two client key mappings, V to flip vein mining and left Alt to hold for activation. At
 * the end of each client tick it drains the toggle key's queued presses, flipping a static flag,
 * showing a coloured chat message and sending the new state to the server. A receiver replaces the
 * shared config instance with JSON sent by the server. Other code reads the flag and the Alt key
 * through the static accessors.
 */
package com.jallavio;

import com.google.gson.Gson;
import com.jallavio.network.VeinMinerNetworking;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.network.chat.Component;

public class VeinMinerClient implements ClientModInitializer {
	private static KeyMapping toggleKeyBinding;
	private static KeyMapping activateKeyBinding;
	private static boolean veinMiningEnabled = true;

	@Override
	public void onInitializeClient() {
		toggleKeyBinding = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.veinminer.toggle",
				InputConstants.Type.KEYSYM,
				InputConstants.KEY_V,
				KeyMapping.Category.MISC));
		activateKeyBinding = KeyMappingHelper.registerKeyMapping(new KeyMapping(
				"key.veinminer.activate",
				InputConstants.Type.KEYSYM,
				InputConstants.KEY_LALT,
				KeyMapping.Category.MISC));
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// The while loop handles every press queued since the last tick, so two presses in one
			// tick flip the flag twice and send two packets.
			while (toggleKeyBinding.consumeClick()) {
				veinMiningEnabled = !veinMiningEnabled;
				// With no player the flag still flips, but no message or packet goes out.
				if (client.player != null) {
					client.player.sendSystemMessage(Component.translatable(
							veinMiningEnabled ? "message.veinminer.enabled" : "message.veinminer.disabled")
							.withStyle(veinMiningEnabled ? ChatFormatting.GREEN : ChatFormatting.RED));
					sendTogglePacket(veinMiningEnabled);
				}
			}
		});
		ClientPlayNetworking.registerGlobalReceiver(VeinMinerNetworking.ConfigSyncPayload.TYPE, (payload, context) ->
				VeinMinerConfig.setInstance(new Gson().fromJson(payload.json(), VeinMinerConfig.class)));
	}

	public static boolean isVeinMiningEnabled() {
		return veinMiningEnabled;
	}

	private void sendTogglePacket(boolean enabled) {
		ClientPlayNetworking.send(new VeinMinerNetworking.TogglePayload(enabled));
	}

	public static void setVeinMiningEnabled(boolean enabled) {
		veinMiningEnabled = enabled;
	}

	public static boolean isActivationKeyPressed() {
		return activateKeyBinding != null && activateKeyBinding.isDown();
	}
}
