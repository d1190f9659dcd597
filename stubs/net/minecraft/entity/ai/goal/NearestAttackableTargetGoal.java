// Stand-in for Minecraft's NearestAttackableTargetGoal: targets the nearest living entity of a
// class within follow range, one it can see if asked to.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;

/**
 * Unlike Minecraft's, which by default searches on a random one tick in ten, this stub searches
 * whenever asked.
 */
public class NearestAttackableTargetGoal<T extends LivingEntity> extends TargetGoal {
	private final Class<T> targetClass;
	private final boolean checkSight;

	public NearestAttackableTargetGoal(MobEntity goalOwner, Class<T> targetClass, boolean checkSight) {
		super(goalOwner);
		this.targetClass = targetClass;
		this.checkSight = checkSight;
	}

	@Override
	public boolean func_75250_a() {
		double range = this.getTargetDistance();
		this.target = null;
		for (T candidate : this.goalOwner.field_70170_p.func_225317_b(this.targetClass, this.goalOwner.func_174813_aQ().grow(range, 4.0D, range))) {
			if (this.isSuitableTarget(candidate) && this.goalOwner.func_70032_d(candidate) <= range && (!this.checkSight || this.goalOwner.func_70685_l(candidate))
					&& (this.target == null || this.goalOwner.func_70032_d(candidate) < this.goalOwner.func_70032_d(this.target))) {
				this.target = candidate;
			}
		}
		return this.target != null;
	}

	@Override
	public void func_75249_e() {
		this.goalOwner.func_70624_b(this.target);
	}
}
