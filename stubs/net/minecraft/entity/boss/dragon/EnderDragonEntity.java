// Stand-in for Minecraft's EnderDragonEntity. The mod treats the dragon apart; this stand-in has
// no dragon to summon.
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.world.World;

public class EnderDragonEntity extends MobEntity {
	public EnderDragonEntity(EntityType<? extends EnderDragonEntity> type, World world) {
		super(type, world);
	}
}
