/*
 * Builds the veinminer command tree with Brigadier and runs each subcommand against the per-player
 * state in VeinMinerEngine or the shared config from VeinMinerConfigHolder. Toggle, maxblocks and
 * reset need gamemaster permission, reload needs owner permission, and list is open to all. Each
 * executor returns 1 on success and 0 on a caught failure. Messages sent with true in sendSuccess
 * are also broadcast to operators, while list output goes only to the caller.
 */
package com.jallavio.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.jallavio.VeinMinerConfig;
import com.jallavio.VeinMinerEngine;
import com.jallavio.VeinMinerMod;
import com.jallavio.config.VeinMinerConfigHolder;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class VeinMinerCommand {

    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) {
        // The requires on toggle covers both its forms, so toggling oneself needs the same level
        // as toggling another player.
        dispatcher.register(
                Commands.literal("veinminer")
                        .then(Commands.literal("toggle")
                                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                                .executes(ctx -> executeToggleSelf(ctx))
                                .then(Commands.argument("player", EntityArgument.player())
                                        .executes(ctx -> executeTogglePlayer(ctx))))
                        .then(Commands.literal("reload")
                                .requires(Commands.hasPermission(Commands.LEVEL_OWNERS))
                                .executes(ctx -> executeReload(ctx)))
                        .then(Commands.literal("maxblocks")
                                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                                .then(Commands.argument("value", IntegerArgumentType.integer(1, 512))
                                        .executes(ctx -> executeMaxBlocks(ctx))))
                        .then(Commands.literal("list")
                                .requires(Commands.hasPermission(Commands.LEVEL_ALL))
                                .executes(ctx -> executeList(ctx)))
                        .then(Commands.literal("reset")
                                .requires(Commands.hasPermission(Commands.LEVEL_GAMEMASTERS))
                                .then(Commands.argument("player", EntityArgument.player())
                                        .executes(ctx -> executeReset(ctx))))
        );
    }

    /**
     * Toggles the caller's own state; getPlayerOrException throws when the source is not a player,
     * such as the server console, and that case returns 0 without any message.
     */
    private static int executeToggleSelf(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer player = context.getSource().getPlayerOrException();
            // The returned value is the state after the toggle and picks the ON or OFF argument
            // and the green or red style.
            boolean newState = VeinMinerEngine.togglePlayer(player.getUUID());
            context.getSource().sendSuccess(() ->
                    Component.translatable("command.veinminer.enabled", newState ? "ON" : "OFF")
                            .withStyle(newState ? ChatFormatting.GREEN : ChatFormatting.RED), true);
            return 1;
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Any exception, including a target that cannot be resolved, ends in 0 and its message goes to
     * the caller.
     */
    private static int executeTogglePlayer(CommandContext<CommandSourceStack> context) {
        try {
            // EntityArgument.getPlayer resolves the name or selector and throws when it matches no
            // player, which the catch turns into a failure message.
            ServerPlayer target = EntityArgument.getPlayer(context, "player");
            boolean newState = VeinMinerEngine.togglePlayer(target.getUUID());
            context.getSource().sendSuccess(() ->
                    Component.translatable("command.veinminer.enabled",
                                    target.getName().getString() + "'s vein mining is now " + (newState ? "ON" : "OFF"))
                            .withStyle(newState ? ChatFormatting.GREEN : ChatFormatting.RED), true);
            return 1;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal(e.getMessage()));
            return 0;
        }
    }

    /**
     * Reports success whenever reload returns, since reload logs its own failures instead of
     * throwing; a missing file leaves the current config untouched.
     */
    private static int executeReload(CommandContext<CommandSourceStack> context) {
        VeinMinerConfigHolder.reload();
        context.getSource().sendSuccess(() ->
                Component.translatable("command.veinminer.reloaded")
                        .withStyle(ChatFormatting.GREEN), true);
        // getTextName gives the source's display name, so the log shows who reloaded.
        VeinMinerMod.LOGGER.info("Configuration reloaded by {}",
                context.getSource().getTextName());
        return 1;
    }

    /**
     * The argument parser already limits the value to 1 through 512, so 0 or 513 is rejected
     * before this runs.
     */
    private static int executeMaxBlocks(CommandContext<CommandSourceStack> context) {
        int maxBlocks = IntegerArgumentType.getInteger(context, "value");
        VeinMinerConfig config = VeinMinerConfigHolder.getConfig();
        // Changes the same object the holder last passed to VeinMinerConfig.setInstance, so the
        // new limit applies at once on the server; save then writes it, so maxblocks 128 puts 128
        // into veinminer.json.
        config.maxBlocks = maxBlocks;
        VeinMinerConfigHolder.save();
        context.getSource().sendSuccess(() ->
                Component.translatable("command.veinminer.maxblocks.set", maxBlocks)
                        .withStyle(ChatFormatting.AQUA), true);
        return 1;
    }

    /**
     * Shows each category's flag, with section-sign colour codes passed in the arguments for green
     * Enabled or red Disabled; false keeps the lines to the caller.
     */
    private static int executeList(CommandContext<CommandSourceStack> context) {
        VeinMinerConfig config = VeinMinerConfigHolder.getConfig();
        context.getSource().sendSuccess(() ->
                Component.translatable("command.veinminer.list.header")
                        .withStyle(ChatFormatting.GOLD), false);
        context.getSource().sendSuccess(() ->
                Component.translatable("command.veinminer.list.category", "Ores",
                        config.mineOres ? "§aEnabled" : "§cDisabled"), false);
        context.getSource().sendSuccess(() ->
                Component.translatable("command.veinminer.list.category", "Logs",
                        config.mineLogs ? "§aEnabled" : "§cDisabled"), false);
        context.getSource().sendSuccess(() ->
                Component.translatable("command.veinminer.list.category", "Plants",
                        config.minePlants ? "§aEnabled" : "§cDisabled"), false);
        context.getSource().sendSuccess(() ->
                Component.translatable("command.veinminer.list.category", "Stone",
                        config.mineStone ? "§aEnabled" : "§cDisabled"), false);
        // The custom line appears only when the string has non-space text, so a value of three
        // spaces prints nothing.
        if (!config.mineCustomBlocks.trim().isEmpty()) {
            context.getSource().sendSuccess(() ->
                    Component.translatable("command.veinminer.list.custom", config.mineCustomBlocks)
                            .withStyle(ChatFormatting.YELLOW), false);
        }
        return 1;
    }

    /**
     * As toggle for a player: any exception returns 0 and its message goes to the caller.
     */
    private static int executeReset(CommandContext<CommandSourceStack> context) {
        try {
            ServerPlayer target = EntityArgument.getPlayer(context, "player");
            // resetPlayer is keyed by the target's UUID, the same key togglePlayer uses.
            VeinMinerEngine.resetPlayer(target.getUUID());
            context.getSource().sendSuccess(() ->
                    Component.translatable("command.veinminer.player.reset", target.getName().getString())
                            .withStyle(ChatFormatting.GREEN), true);
            return 1;
        } catch (Exception e) {
            context.getSource().sendFailure(Component.literal(e.getMessage()));
            return 0;
        }
    }
}
