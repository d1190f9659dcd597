// Stand-in for Minecraft's IWorldReader: reading blocks and light.
package net.minecraft.world;

import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;

public interface IWorldReader {
	BlockState func_180495_p(BlockPos pos);

	float func_205052_D(BlockPos pos);
}
