// Stand-in for Minecraft's JumpController: makes the mob jump on its next move.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;

public class JumpController {
	private final MobEntity mob;
	private boolean isJumping;

	public JumpController(MobEntity mob) {
		this.mob = mob;
	}

	public void func_75660_a() {
		this.isJumping = true;
	}

	public void tick() {
		this.mob.setJumping(this.isJumping);
		this.isJumping = false;
	}
}
