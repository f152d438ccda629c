/*
 * Hooks the end of Level.destroyBlock on the server to log block breaks by a player while vein
 * mining is enabled. It does no mining itself and only writes a debug line, catching and logging
 * any error.
 */
package com.jallavio.mixin;

import com.jallavio.VeinMinerConfig;
import com.jallavio.VeinMinerMod;
import com.jallavio.config.VeinMinerConfigHolder;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Level.class)
public abstract class BlockBreakMixin {

    /**
     * Injecting at RETURN lets the hook read destroyBlock's boolean result through the callback.
     */
    @Inject(method = "destroyBlock",
            at = @At("RETURN"))
    private void onBreakBlock(BlockPos pos, boolean dropItems,
                               Entity breakingEntity,
                               int maxUpdateDepth,
                               CallbackInfoReturnable<Boolean> cir) {
        // The double cast is the usual way for a mixin to treat its own instance as the target
        // class.
        Level world = (Level)(Object) this;
        if (world.isClientSide()) return;
        if (!(breakingEntity instanceof ServerPlayer player)) return;
        // A false return value means destroyBlock did not break the block, so there is nothing to
        // report.
        if (!cir.getReturnValueZ()) return;

        try {
            VeinMinerConfig config = VeinMinerConfigHolder.getConfig();
            if (!config.enabled) return;
            VeinMinerMod.LOGGER.debug("BlockBreakMixin triggered at {} by {}", pos, player.getName().getString());
        } catch (Exception e) {
            VeinMinerMod.LOGGER.error("Error in BlockBreakMixin", e);
        }
    }
}
