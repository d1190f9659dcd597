// Stand-in for Minecraft's BlockPos: the integer position of a block.
package net.minecraft.util.math;

public class BlockPos {
	private final int x;
	private final int y;
	private final int z;

	public BlockPos(int x, int y, int z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public BlockPos(double x, double y, double z) {
		this(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z));
	}

	public int func_177958_n() {
		return this.x;
	}

	public int func_177956_o() {
		return this.y;
	}

	public int func_177952_p() {
		return this.z;
	}

	public BlockPos down() {
		return new BlockPos(this.x, this.y - 1, this.z);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof BlockPos)) {
			return false;
		}
		BlockPos pos = (BlockPos) other;
		return pos.x == this.x && pos.y == this.y && pos.z == this.z;
	}

	@Override
	public int hashCode() {
		return (this.y + this.z * 31) * 31 + this.x;
	}

	@Override
	public String toString() {
		// Minecraft prints "BlockPos{x=1, y=2, z=3}" where this stub prints "1 2 3".
		return this.x + " " + this.y + " " + this.z;
	}
}
