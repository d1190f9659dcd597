// Stand-in for Minecraft's TargetGoal: keeps a target while it is alive, within follow range and
// not a creative or spectator player.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.EntityPredicates;

public abstract class TargetGoal extends Goal {
	protected final MobEntity goalOwner;
	protected LivingEntity target;

	public TargetGoal(MobEntity goalOwner) {
		this.goalOwner = goalOwner;
		this.func_220684_a(EnumSet.of(Goal.Flag.TARGET));
	}

	protected double getTargetDistance() {
		return this.goalOwner.getAttributeValue(Attributes.field_233819_b_);
	}

	protected boolean isSuitableTarget(@Nullable LivingEntity candidate) {
		return candidate != null && candidate != this.goalOwner && candidate.func_70089_S() && EntityPredicates.field_188444_d.test(candidate);
	}

	/**
	 * Unlike Minecraft, this stub keeps a target on the owner's own team and never drops one that
	 * stays out of sight.
	 */
	@Override
	public boolean func_75253_b() {
		LivingEntity current = this.goalOwner.func_70638_az() != null ? this.goalOwner.func_70638_az() : this.target;
		if (!this.isSuitableTarget(current) || this.goalOwner.func_70032_d(current) > this.getTargetDistance()) {
			return false;
		}
		this.goalOwner.func_70624_b(current);
		return true;
	}

	@Override
	public void func_75251_c() {
		this.goalOwner.func_70624_b(null);
		this.target = null;
	}
}
