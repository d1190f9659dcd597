/*
 * A shy, neutral variant of the ukaku ghoul that keeps the same kagune and attacks, but with no
 * nearest-target goals it targets only what hurts it.
 */
package com.evnonor.entities.others;

import com.evnonor.EvnoNorMod;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class MobGhoulEntityUN extends MobGhoulEntityUH
{
	public MobGhoulEntityUN(EntityType<? extends CreatureEntity> type, World worldIn)
	{
		super(type, worldIn);
		isShy=true;
		isNeutral=true;
	}
	public MobGhoulEntityUN(World worldIn) {
		this(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_U_N, worldIn);
	}
	protected void registerTargetGoal() {}
}
