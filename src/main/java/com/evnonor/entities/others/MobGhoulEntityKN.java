/*
 * Passive version of KH: it sets the shy and neutral flags and empties registerTargetGoal, so no
 * player, villager or iron golem hunting goals are added.
 */
package com.evnonor.entities.others;

import com.evnonor.EvnoNorMod;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

/**
 * 
 * 捕喰考性質OFFの場合のロジック
 * 
 */
public class MobGhoulEntityKN extends MobGhoulEntityKH{

	public MobGhoulEntityKN(EntityType<? extends CreatureEntity> entityType, World worldIn) {
		super(entityType, worldIn);
		this.isShy = true;
		this.isNeutral = true;
	}


	public MobGhoulEntityKN(World world) {
		this(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_K_N, world);
	}


	@Override
	protected void registerTargetGoal(){}
	
}
