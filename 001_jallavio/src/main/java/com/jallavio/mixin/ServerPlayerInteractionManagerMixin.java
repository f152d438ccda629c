package com.jallavio.mixin;

import com.jallavio.VeinMiner;

import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_3225.class)
public class ServerPlayerInteractionManagerMixin {

    @Shadow
    public class_3222 field_14008;

    @Shadow
    class_3218 field_14007;

    @Unique
    private class_2338 capturedPos;
    @Unique
    private class_2680 capturedState;
    @Unique
    private boolean shouldProcess;

    @Inject(method = "method_14266", at = @At("HEAD"))
    private void captureBlockState(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        if (VeinMiner.isProcessing()) {
            shouldProcess = false;
            return;
        }
        capturedPos = pos;
        capturedState = field_14007.method_8320(pos);
        shouldProcess = true;
    }

    @Inject(method = "method_14266", at = @At("RETURN"))
    private void onBreakReturn(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        if (shouldProcess && cir.getReturnValueZ() && capturedPos != null
                && capturedState != null && !capturedState.method_26215()) {
            VeinMiner.execute(field_14007, capturedPos, field_14008);
        }
        capturedPos = null;
        capturedState = null;
        shouldProcess = false;
    }
}
