// Stand-in for Minecraft's BlockRayTraceResult: a projectile ran into a block. Nothing that hits a
// block here asks which one.
package net.minecraft.util.math;

public class BlockRayTraceResult {
}
