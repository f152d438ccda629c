// Stand-in of Minecraft's GameEvent.
package net.minecraft.world.level.gameevent;

public enum GameEvent { BLOCK_DESTROY }
