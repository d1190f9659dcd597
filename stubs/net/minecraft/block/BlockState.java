// Stand-in for Minecraft's BlockState: a block placed in the world.
package net.minecraft.block;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block func_177230_c() {
		return this.block;
	}
}
