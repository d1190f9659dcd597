// Stand-in for Minecraft's CreatureEntity: a mob that weighs where it walks.
package net.minecraft.entity;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

public abstract class CreatureEntity extends MobEntity {
	protected CreatureEntity(EntityType<? extends CreatureEntity> type, World world) {
		super(type, world);
	}

	public float func_205022_a(BlockPos pos, IWorldReader world) {
		return 0.0F;
	}
}
