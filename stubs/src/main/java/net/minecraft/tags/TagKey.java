// Stand-in of Minecraft's TagKey.
package net.minecraft.tags;

public final class TagKey<T> {
}
