/*
 * A neutral starving ghoul: isNeutral is set after the base constructor runs, and addGhoulEffect
 * supplies the Kaneki3 effect.
 */
package com.evnonor.entities.others;

import com.evnonor.EvnoNorMod;
import com.evnonor.lists.EffectList;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class StarvingMobGhoulEntityR  extends AbstractStarvingMobGhoulEntity
{
	public StarvingMobGhoulEntityR(EntityType<? extends CreatureEntity> type, World worldIn) {
		super(type, worldIn);
		isNeutral=true;
	}

	public StarvingMobGhoulEntityR(World worldIn) {
		this(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_R, worldIn);
	}
	@Override
	protected void addGhoulEffect(){
		// Lasts 10 ticks at amplifier 0 and must be applied again to stay active.
		this.func_195064_c(new EffectInstance(EffectList.Kaneki3,10, 0));
	}
}
