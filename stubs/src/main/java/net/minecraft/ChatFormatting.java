// Stand-in of Minecraft's ChatFormatting.
package net.minecraft;

public enum ChatFormatting { GREEN, RED, AQUA, GOLD, YELLOW }
