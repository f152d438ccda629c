// Stand-in of Minecraft's BlockEntity; no stand-in block has one.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
