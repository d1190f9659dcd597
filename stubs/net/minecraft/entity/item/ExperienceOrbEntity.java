// Stand-in for Minecraft's ExperienceOrbEntity: an orb of experience in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class ExperienceOrbEntity extends Entity {
	public ExperienceOrbEntity(EntityType<? extends ExperienceOrbEntity> type, World world) {
		super(type, world);
	}
}
