/*
 * A neutral starving ghoul that uses KirishimaS, the same effect the ukaku ghoul applies every
 * tick; isNeutral is set after the base constructor.
 */
package com.evnonor.entities.others;

import com.evnonor.EvnoNorMod;
import com.evnonor.lists.EffectList;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.potion.EffectInstance;
import net.minecraft.world.World;

public class StarvingMobGhoulEntityU  extends AbstractStarvingMobGhoulEntity
{
	public StarvingMobGhoulEntityU(EntityType<? extends CreatureEntity> type, World worldIn) {
		super(type, worldIn);
		isNeutral=true;
	}

	public StarvingMobGhoulEntityU(World worldIn) {
		this(EvnoNorMod.GHOUL_MOB_STARVING_ENTITY_TYPE_U, worldIn);
	}
	@Override
	protected void addGhoulEffect(){
		// Duration 10 ticks at amplifier 0, so the effect lapses unless it is applied again.
		this.func_195064_c(new EffectInstance(EffectList.KirishimaS,10, 0));
	}
}
