// Stand-in for Minecraft's Material: whether a block is solid.
package net.minecraft.block.material;

/**
 * Minecraft's Material has more flags; only solidity is kept.
 */
public class Material {
	public static final Material AIR = new Material(false);
	public static final Material MISCELLANEOUS = new Material(false);
	public static final Material WATER = new Material(false);
	public static final Material LAVA = new Material(false);
	public static final Material EARTH = new Material(true);
	public static final Material field_151573_f = new Material(true);
	private final boolean solid;

	public Material(boolean solid) {
		this.solid = solid;
	}

	public boolean isSolid() {
		return this.solid;
	}
}
