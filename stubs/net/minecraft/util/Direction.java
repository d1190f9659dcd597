// Stand-in for Minecraft's Direction.
package net.minecraft.util;

public enum Direction {
	DOWN,
	UP,
	NORTH,
	SOUTH,
	WEST,
	EAST
}
