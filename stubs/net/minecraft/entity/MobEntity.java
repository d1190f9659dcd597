// Stand-in for Minecraft's MobEntity: goals and target goals run by priority each tick, an attack
// target, and the navigator, move, look and jump helpers that carry the goals out.
package net.minecraft.entity;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.EntitySenses;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.controller.JumpController;
import net.minecraft.entity.ai.controller.LookController;
import net.minecraft.entity.ai.controller.MovementController;
import net.minecraft.entity.ai.goal.GoalSelector;
import net.minecraft.pathfinding.PathNavigator;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public abstract class MobEntity extends LivingEntity {
	protected final GoalSelector field_70714_bg = new GoalSelector();
	protected final GoalSelector field_70715_bh = new GoalSelector();
	protected int field_70728_aV;
	private final LookController lookController = new LookController(this);
	private final MovementController moveController = new MovementController(this);
	private final JumpController jumpController = new JumpController(this);
	private final PathNavigator navigator = new PathNavigator(this);
	private final EntitySenses senses = new EntitySenses(this);
	private LivingEntity attackTarget;

	protected MobEntity(EntityType<? extends MobEntity> type, World world) {
		super(type, world);
		this.func_184651_r();
	}

	protected void func_184651_r() {
	}

	@Nullable
	public LivingEntity func_70638_az() {
		return this.attackTarget;
	}

	public void func_70624_b(@Nullable LivingEntity target) {
		this.attackTarget = target;
	}

	/** Only the game's renderer reads this, to raise the mob's arms, and this stand-in draws none. */
	public void func_213395_q(boolean aggroed) {
	}

	public PathNavigator func_70661_as() {
		return this.navigator;
	}

	public MovementController func_70605_aq() {
		return this.moveController;
	}

	public LookController func_70671_ap() {
		return this.lookController;
	}

	public JumpController func_70683_ar() {
		return this.jumpController;
	}

	public EntitySenses func_70635_at() {
		return this.senses;
	}

	/** Hits the target with this mob's attack damage. */
	public boolean func_70652_k(Entity target) {
		return target.func_70097_a(DamageSource.causeMobDamage(this), (float) this.getAttributeValue(Attributes.field_233823_f_));
	}

	/** Turns toward the entity's eyes, at most the given degrees of yaw and pitch. */
	public void func_70625_a(Entity entity, float maxYawIncrease, float maxPitchIncrease) {
		double dx = entity.func_226277_ct_() - this.func_226277_ct_();
		double dz = entity.func_226281_cx_() - this.func_226281_cx_();
		double dy = entity.func_226280_cw_() - this.func_226280_cw_();
		double horizontal = MathHelper.func_76133_a(dx * dx + dz * dz);
		float yaw = (float) (MathHelper.func_181159_b(dz, dx) * (180D / Math.PI)) - 90.0F;
		float pitch = (float) -(MathHelper.func_181159_b(dy, horizontal) * (180D / Math.PI));
		this.field_70125_A = updateRotation(this.field_70125_A, pitch, maxPitchIncrease);
		this.field_70177_z = updateRotation(this.field_70177_z, yaw, maxYawIncrease);
	}

	public static float updateRotation(float angle, float target, float maxIncrease) {
		float change = MathHelper.func_76142_g(target - angle);
		return angle + Math.max(-maxIncrease, Math.min(maxIncrease, change));
	}

	/** No home is set, so every position is within it. */
	public boolean func_213389_a(BlockPos pos) {
		return true;
	}

	/** Whether this mob goes away on peaceful. */
	protected boolean func_225511_J_() {
		return false;
	}

	/** A natural spawn needs a solid block under its feet. */
	public static boolean func_223315_a(EntityType<? extends MobEntity> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random) {
		return world.func_180495_p(pos.down()).func_177230_c().getMaterial().isSolid();
	}

	@Override
	public void func_70636_d() {
		if (this.field_70170_p.func_175659_aa() == Difficulty.PEACEFUL && this.func_225511_J_()) {
			this.func_70106_y();
			return;
		}
		this.moveForward = 0.0F;
		this.moveStrafing = 0.0F;
		this.field_70715_bh.tick();
		this.field_70714_bg.tick();
		this.navigator.tick();
		this.moveController.tick();
		this.lookController.tick();
		this.jumpController.tick();
		super.func_70636_d();
	}
}
