/*
 * A neutral starving ghoul whose addGhoulEffect supplies the Tsukiyama effect; isNeutral is set
 * once the base constructor has finished.
 */
package com.evnonor.entities.others;

import com.evnonor.EvnoNorMod;
import com.evnonor.lists.EffectList;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class StarvingMobGhoulEntityK  extends AbstractStarvingMobGhoulEntity
{
	public StarvingMobGhoulEntityK(EntityType<? extends CreatureEntity> type, World worldIn)
	{
		super(type, worldIn);
		isNeutral=true;
	}

	public StarvingMobGhoulEntityK(World worldIn) {
		this(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_K, worldIn);
	}
	@Override
	protected void addGhoulEffect(){
		// A 10-tick effect at amplifier 0, which only stays active if it keeps being reapplied.
		this.func_195064_c(new EffectInstance(EffectList.Tsukiyama,10, 0));
	}
}
