// Stand-in for Minecraft's EntitySenses: what the mob can see.
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class EntitySenses {
	private final MobEntity mob;

	public EntitySenses(MobEntity mob) {
		this.mob = mob;
	}

	public boolean func_75522_a(Entity entity) {
		return this.mob.func_70685_l(entity);
	}
}
