// Stand-in for Minecraft's HurtByTargetGoal: targets whoever last hurt the mob.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class HurtByTargetGoal extends TargetGoal {
	private int revengeTimerOld;

	/** Calling other mobs to help is left out here, so no type needs leaving out of the call. */
	public HurtByTargetGoal(CreatureEntity creature, Class<?>... excludeReinforcementTypes) {
		super(creature);
	}

	@Override
	public boolean func_75250_a() {
		return this.goalOwner.getRevengeTimer() != this.revengeTimerOld && this.isSuitableTarget(this.goalOwner.getRevengeTarget());
	}

	@Override
	public void func_75249_e() {
		this.target = this.goalOwner.getRevengeTarget();
		this.goalOwner.func_70624_b(this.target);
		this.revengeTimerOld = this.goalOwner.getRevengeTimer();
	}
}
