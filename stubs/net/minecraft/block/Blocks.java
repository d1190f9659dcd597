// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, and water and lava.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Blocks {
	public static final Block field_150350_a = register("air", Material.AIR);
	public static final Block field_201940_ji = register("void_air", Material.AIR);
	public static final Block field_201941_jj = register("cave_air", Material.AIR);
	public static final Block field_150346_d = register("dirt", Material.EARTH);
	/**
	 * Minecraft gives these plant, fire, portal and void blocks their own materials, not
	 * MISCELLANEOUS.
	 */
	public static final Block field_150349_c = register("grass", Material.MISCELLANEOUS);
	public static final Block field_196804_gh = register("tall_grass", Material.MISCELLANEOUS);
	public static final Block field_203198_aQ = register("seagrass", Material.MISCELLANEOUS);
	public static final Block field_203199_aR = register("tall_seagrass", Material.MISCELLANEOUS);
	public static final Block field_150480_ab = register("fire", Material.MISCELLANEOUS);
	public static final Block field_150427_aO = register("nether_portal", Material.MISCELLANEOUS);
	public static final Block field_150448_aq = register("rail", Material.MISCELLANEOUS);
	public static final Block field_189881_dj = register("structure_void", Material.MISCELLANEOUS);
	/**
	 * Minecraft gives barrier its own material, not EARTH.
	 */
	public static final Block field_180401_cv = register("barrier", Material.EARTH);
	public static final Block WATER = register("water", Material.WATER);
	public static final Block LAVA = register("lava", Material.LAVA);

	private static Block register(String name, Material material) {
		Block block = new Block(Block.Properties.func_200945_a(material)).setRegistryName(new ResourceLocation(name));
		ForgeRegistries.BLOCKS.register(block);
		return block;
	}
}
