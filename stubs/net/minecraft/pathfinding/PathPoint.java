// Stand-in for Minecraft's PathPoint: a block on a path.
package net.minecraft.pathfinding;

public class PathPoint {
	public final int field_75839_a;
	public final int field_75837_b;
	public final int field_75838_c;

	public PathPoint(int x, int y, int z) {
		this.field_75839_a = x;
		this.field_75837_b = y;
		this.field_75838_c = z;
	}
}
