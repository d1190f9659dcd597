// Stand-in for Minecraft's MovementController: walks the mob straight toward a point, or strafes.
package net.minecraft.entity.ai.controller;

import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.math.MathHelper;

public class MovementController {
	private final MobEntity mob;
	private double posX;
	private double posZ;
	private double speed;
	private boolean moveTo;
	private float moveForward;
	private float moveStrafe;
	private boolean strafe;

	public MovementController(MobEntity mob) {
		this.mob = mob;
	}

	/**
	 * Takes no height, unlike Minecraft's setMoveTo, so no jump onto higher ground is ever started
	 * here.
	 */
	public void setMoveTo(double x, double z, double speed) {
		this.posX = x;
		this.posZ = z;
		this.speed = speed;
		this.moveTo = true;
	}

	public void func_188488_a(float forward, float strafe) {
		this.moveForward = forward;
		this.moveStrafe = strafe;
		this.speed = 0.25D;
		this.strafe = true;
	}

	public void tick() {
		float speed = (float) (this.speed * this.mob.getAttributeValue(Attributes.field_233821_d_));
		if (this.strafe) {
			this.mob.moveForward = this.moveForward * speed;
			this.mob.moveStrafing = this.moveStrafe * speed;
			this.strafe = false;
		} else if (this.moveTo) {
			this.moveTo = false;
			double dx = this.posX - this.mob.func_226277_ct_();
			double dz = this.posZ - this.mob.func_226281_cx_();
			if (dx * dx + dz * dz < 2.5E-7D) {
				return;
			}
			float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180D / Math.PI)) - 90.0F;
			this.mob.field_70177_z = MobEntity.updateRotation(this.mob.field_70177_z, yaw, 90.0F);
			this.mob.moveForward = (float) Math.min(speed, Math.sqrt(dx * dx + dz * dz) / 0.5D);
		}
	}
}
