// Stand-in for Minecraft's Material: whether a block is solid or a liquid.
package net.minecraft.block.material;

public class Material {
	public static final Material AIR = new Material(false, false);
	public static final Material MISCELLANEOUS = new Material(false, false);
	public static final Material WATER = new Material(false, true);
	public static final Material LAVA = new Material(false, true);
	public static final Material EARTH = new Material(true, false);
	public static final Material field_151573_f = new Material(true, false);
	private final boolean solid;
	private final boolean liquid;

	public Material(boolean solid, boolean liquid) {
		this.solid = solid;
		this.liquid = liquid;
	}

	public boolean isSolid() {
		return this.solid;
	}

	public boolean isLiquid() {
		return this.liquid;
	}
}
