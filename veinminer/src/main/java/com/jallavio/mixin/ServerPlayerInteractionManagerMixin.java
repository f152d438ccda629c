/*
 * Hooks the server's block-destroy method on each player's game-mode object. At the method's start
 * it records the target position and block state, unless VeinMiner reports it is already
 * processing. On return it passes them to VeinMiner.execute if the destroy succeeded. The fields
 * carry state from the first injection to the second and are cleared after every return.
 */
package com.jallavio.mixin;

import com.jallavio.VeinMiner;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.ServerPlayerGameMode;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayerGameMode.class)
public class ServerPlayerInteractionManagerMixin {

    @Shadow
    public ServerPlayer player;

    @Shadow
    ServerLevel level;

    @Unique
    private BlockPos capturedPos;
    @Unique
    private BlockState capturedState;
    @Unique
    private boolean shouldProcess;

    @Inject(method = "destroyBlock", at = @At("HEAD"))
    private void captureBlockState(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        if (VeinMiner.isProcessing()) {
            shouldProcess = false;
            return;
        }
        capturedPos = pos;
        // Read at HEAD so that the return hook still has the block state from before the break.
        capturedState = level.getBlockState(pos);
        shouldProcess = true;
    }

    @Inject(method = "destroyBlock", at = @At("RETURN"))
    private void onBreakReturn(BlockPos pos, CallbackInfoReturnable<Boolean> cir) {
        // getReturnValueZ is the method's boolean result, so vein mining runs only when the
        // original destroy reported success.
        if (shouldProcess && cir.getReturnValueZ() && capturedPos != null
                && capturedState != null && !capturedState.isAir()) {
            VeinMiner.execute(level, capturedPos, player, capturedState);
        }
        // Cleared on every return, so values from one call never carry into the next.
        capturedPos = null;
        capturedState = null;
        shouldProcess = false;
    }
}
