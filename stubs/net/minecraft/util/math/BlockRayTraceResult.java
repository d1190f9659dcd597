// Stand-in for Minecraft's BlockRayTraceResult: the block a projectile ran into.
package net.minecraft.util.math;

public class BlockRayTraceResult {
	private final BlockPos pos;

	public BlockRayTraceResult(BlockPos pos) {
		this.pos = pos;
	}

	public BlockPos getPos() {
		return this.pos;
	}
}
