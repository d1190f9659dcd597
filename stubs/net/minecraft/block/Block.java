// Stand-in for Minecraft's Block: a registered kind of block with its material.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Block extends ForgeRegistryEntry<Block> {
	private final Material material;
	/**
	 * One state per block here; Minecraft keeps one per combination of block properties.
	 */
	private final BlockState defaultState = new BlockState(this);

	public Block(Block.Properties properties) {
		this.material = properties.material;
	}

	public Material getMaterial() {
		return this.material;
	}

	public BlockState getDefaultState() {
		return this.defaultState;
	}

	public String getTranslationKey() {
		return "block." + this.getRegistryName().getNamespace() + "." + this.getRegistryName().getPath();
	}

	public static class Properties {
		private final Material material;

		private Properties(Material material) {
			this.material = material;
		}

		public static Properties func_200945_a(Material material) {
			return new Properties(material);
		}
	}
}
