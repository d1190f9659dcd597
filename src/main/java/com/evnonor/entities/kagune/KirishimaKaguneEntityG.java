/*
 * Same behaviour as KirishimaKaguneEntity; only its one-argument constructor binds
 * KAGUNE_KIRISHIMA_ENTITY_TYPE_G instead.
 */
package com.evnonor.entities.kagune;

import com.evnonor.EvnoNorMod;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class KirishimaKaguneEntityG extends KirishimaKaguneEntity {

	public KirishimaKaguneEntityG(EntityType<?> type, World world) {
		super(type, world);
	}
	
	public KirishimaKaguneEntityG(World world) {
		super(EvnoNorMod.KAGUNE_KIRISHIMA_ENTITY_TYPE_G,world);
	}

}
