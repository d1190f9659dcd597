/*
 * Drives a ghoul against its current target each tick, mixing a bow-style approach with random
 * melee and special moves. The start and keep-running checks gate the goal on a living target or a
 * path still being walked. The tick method counts sight time, picks between walking up and
 * strafing, and runs the hand-use timer. Every tickRate ticks it then rolls a jump and one of the
 * ghoul's attacks. lookAt and rotlerp turn the ghoul toward a jittered point before normal
 * attacks.
 */
package com.evnonor.entities.ghoul.ai;

import com.evnonor.entities.ghoul.AbstractGhoulEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.item.Items;
import net.minecraft.util.math.MathHelper;

public class UkakuAttackGoal extends Goal {
	private final AbstractGhoulEntity mob;
	/**
	 * Ticks left before a hand may be raised again; -1 until the first release sets it to
	 * attackIntervalMin.
	 */
	private int attackTime = -1;
	private final double speedModifier;
	/**
	 * Positive while the target is seen, negative while it is not, counting ticks spent in the
	 * current state.
	 */
	private int seeTime;
	private final int attackIntervalMin;
	private final float attackRadiusSqr;
	private boolean strafingClockwise;
	private boolean strafingBackwards;
	/**
	 * -1 means walking toward the target; 0 and up counts ticks spent strafing.
	 */
	private int strafingTime = -1;
	private int count = 0;
	/**
	 * An action is rolled on every tickRate-th tick, counting from the first; with 5 that is ticks
	 * 0, 5, 10 and so on. It must not be zero, or the modulo throws.
	 */
	public int tickRate = 5;

	public UkakuAttackGoal(AbstractGhoulEntity ghoul, double speed, int interval, float maxDistance) {
		this(ghoul, speed, interval, interval, maxDistance);
	}

	public UkakuAttackGoal(AbstractGhoulEntity ghoul, double speed, int intervalMin, int intervalMax, float maxDistance) {
		if (!(ghoul instanceof LivingEntity)) {
			throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
		} else {
			this.mob = ghoul;
			this.speedModifier = speed;
			this.attackIntervalMin = intervalMin;
			// Squared so it can be compared with squared distances without a root; maxDistance 15
			// gives 225.
			this.attackRadiusSqr = maxDistance * maxDistance;
			this.func_220684_a(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}
	}

	@Override
	public boolean func_75250_a() {
		LivingEntity livingentity = this.mob.func_70638_az();
		if (livingentity != null && livingentity.func_70089_S()) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean func_75253_b() {
		// Stays active after the target is gone while a path is still being walked.
		return this.func_75250_a() || !this.mob.func_70661_as().func_75500_f();
	}

	@Override
	public void func_75251_c() {
		// The sight and attack timers reset and the hand in use is let go. strafingTime and count
		// carry over into the next run.
		this.seeTime = 0;
		this.attackTime = -1;
		this.mob.func_184602_cy();
	}

	@Override
	public void func_75246_d() {
		LivingEntity livingentity = this.mob.func_70638_az();
		if (livingentity != null) {
			double d0 = this.mob.func_70092_e(livingentity.func_226277_ct_(), livingentity.func_226278_cu_(), livingentity.func_226281_cx_());
			boolean flag = this.mob.func_70635_at().func_75522_a(livingentity);
			boolean flag1 = this.seeTime > 0;
			// A change of sight restarts the counter, so seeTime 25 followed by losing the target
			// becomes 0, then -1.
			if (flag != flag1) {
				this.seeTime = 0;
			}

			if (flag) {
				++this.seeTime;
			} else {
				--this.seeTime;
			}

			// Strafes only within range after 20 ticks of unbroken sight; otherwise it paths at
			// speedModifier and marks strafing off.
			if (!(d0 > this.attackRadiusSqr) && this.seeTime >= 20) {
				this.mob.func_70661_as().func_75499_g();
				++this.strafingTime;
			} else {
				this.mob.func_70661_as().func_75497_a(livingentity, this.speedModifier);
				this.strafingTime = -1;
			}

			// Every 20 strafing ticks, each direction flips with a 30% chance.
			if (this.strafingTime >= 20) {
				if (this.mob.func_70681_au().nextFloat() < 0.3D) {
					this.strafingClockwise = !this.strafingClockwise;
				}

				if (this.mob.func_70681_au().nextFloat() < 0.3D) {
					this.strafingBackwards = !this.strafingBackwards;
				}

				this.strafingTime = 0;
			}

			// Distance overrides the back/forward choice: with a squared radius of 225, the ghoul
			// goes forward beyond 168.75 (about 13 blocks) and backs off under 56.25 (7.5 blocks).
			if (this.strafingTime > -1) {
				if (d0 > this.attackRadiusSqr * 0.75F) {
					this.strafingBackwards = false;
				} else if (d0 < this.attackRadiusSqr * 0.25F) {
					this.strafingBackwards = true;
				}

				this.mob.func_70605_aq().func_188488_a(this.strafingBackwards ? -0.5F : 0.5F, this.strafingClockwise ? 0.5F : -0.5F);
				this.mob.func_70625_a(livingentity, 30.0F, 30.0F);
			} else {
				this.mob.func_70671_ap().func_75651_a(livingentity, 30.0F, 30.0F);
			}

			// A hand in use is let go after more than 60 ticks out of sight. It is also let go
			// after 20 ticks of use with the target seen, which starts the attackIntervalMin wait.
			// With no hand in use, the wait counts down, and at zero, with the target lost no more
			// than 60 ticks, the hand chosen for a bow is raised.
			if (this.mob.func_184587_cr()) {
				if (!flag && this.seeTime < -60) {
					this.mob.func_184602_cy();
				} else if (flag) {
					int i = this.mob.func_184612_cw();
					if (i >= 20) {
						this.mob.func_184602_cy();
						this.attackTime = this.attackIntervalMin;
					}
				}
			} else if (--this.attackTime <= 0 && this.seeTime >= -60) {
				this.mob.func_184598_c(ProjectileHelper.func_221274_a(this.mob, Items.field_151031_f));
			}

			if (this.mob.isShy) {
				this.mob.isShy = false;
			}
			// 敵に攻撃
			if (count % tickRate == 0) {
				int actionCount = 6;
				// 近接時と遠距離時で取るアクションを変える
				if (mob.func_70032_d(livingentity) < 4) {
					actionCount = 8;
				}
				int action = new Random().nextInt(actionCount);
				int jumpRoll = new Random().nextInt(3);
				// ランダムでジャンプする
				if (jumpRoll == 0) {
					mob.func_70683_ar().func_75660_a();
				}
				switch (action) {
				case 0:
				case 1:
				case 2:
				case 3:
					lookAt(livingentity, 30.0f, 30.0f);
					mob.normalAttack();
					break;
				case 4:
					mob.specialAttack();
					break;
				case 5:
					// acceleration runs five times in the same tick.
					for (int i = 0; i < 5; i++)
						mob.acceleration();
					break;
				case 6:
				case 7:
					mob.specialAttack();
					break;
				}
			}
			count++;
		}
	}

	public void lookAt(Entity entity, float maxYawStep, float maxPitchStep) {
		// x and z each end up -1 or 1, moving the aim point one block on each horizontal axis.
		int x = new Random().nextInt(2);
		int z = new Random().nextInt(2);

		if (x == 0) {
			x--;
		}
		if (z == 0) {
			z--;
		}
		double dx = (entity.func_226277_ct_() - mob.func_226277_ct_() + x);
		double dz = (entity.func_226281_cx_() - mob.func_226281_cx_() + z);
		double dy;
		if (entity instanceof LivingEntity) {
			LivingEntity entitylivingbase = (LivingEntity) entity;
			dy = entitylivingbase.func_226280_cw_() - mob.func_226280_cw_();
		} else {
			// Non-living entities are aimed at the middle of their box's height.
			dy = (entity.func_174813_aQ().field_72338_b + entity.func_174813_aQ().field_72337_e) / 2.0F - mob.func_226280_cw_();
		}
		double d3 = MathHelper.func_76133_a(dx * dx + dz * dz);
		// Radians to degrees; the -90 turns atan2's angle from the x axis into the game's yaw. A
		// dx of 3 with dz 0 gives atan2 0, so the yaw is -90.
		float f2 = (float) (MathHelper.func_181159_b(dz, dx) * 57.2957763671875D) - 90.0F;
		float f3 = (float) -(MathHelper.func_181159_b(dy, d3) * 57.2957763671875D);
		// Each angle moves by at most its step per call, so one call can leave the ghoul short of
		// facing the point.
		mob.field_70125_A = this.rotlerp(mob.field_70125_A, f3, maxPitchStep);
		mob.field_70177_z = this.rotlerp(mob.field_70177_z, f2, maxYawStep);
	}

	private float rotlerp(float current, float target, float maxChange) {
		// Wrapping takes the short way round: from 170 to -170 the change is 20, not -340, and
		// with a step of 30 the result is 190.
		float f = MathHelper.func_76142_g(target - current);
		if (f > maxChange) {
			f = maxChange;
		}

		if (f < -maxChange) {
			f = -maxChange;
		}

		return current + f;
	}
}
