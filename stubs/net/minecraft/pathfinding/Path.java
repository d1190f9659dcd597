// Stand-in for Minecraft's Path. This stand-in finds no way around blocks: a path is the straight
// line to its end point.
package net.minecraft.pathfinding;

public class Path {
	private final PathPoint target;

	public Path(PathPoint target) {
		this.target = target;
	}

	public PathPoint func_75870_c() {
		return this.target;
	}
}
