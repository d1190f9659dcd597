// Stand-in for Minecraft's Biome: only its categories.
package net.minecraft.world.biome;

public class Biome {
	public enum Category {
		PLAINS,
		FOREST,
		OCEAN,
		RIVER,
		NETHER,
		THEEND
	}
}
