// Stand-in for Minecraft's EnderDragonPartEntity, a part of the dragon that the mod hits apart;
// this stand-in has no dragon to summon.
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class EnderDragonPartEntity extends Entity {
	public EnderDragonPartEntity(EntityType<?> type, World world) {
		super(type, world);
	}
}
