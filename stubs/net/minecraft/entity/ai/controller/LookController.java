// Stand-in for Minecraft's LookController: turns the mob toward an entity's eyes, a limited angle
// each tick.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;

public class LookController {
	private final MobEntity mob;
	private Entity lookAt;
	private float deltaYaw;
	private float deltaPitch;

	public LookController(MobEntity mob) {
		this.mob = mob;
	}

	public void func_75651_a(Entity entity, float deltaYaw, float deltaPitch) {
		this.lookAt = entity;
		this.deltaYaw = deltaYaw;
		this.deltaPitch = deltaPitch;
	}

	public void tick() {
		if (this.lookAt != null) {
			this.mob.func_70625_a(this.lookAt, this.deltaYaw, this.deltaPitch);
			this.lookAt = null;
		}
	}
}
