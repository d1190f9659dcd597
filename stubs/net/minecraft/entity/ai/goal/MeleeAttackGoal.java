// Stand-in for Minecraft's MeleeAttackGoal: closes in on the target and hits it when in reach,
// once every 20 ticks.
package net.minecraft.entity.ai.goal;

import java.util.EnumSet;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.Hand;

public class MeleeAttackGoal extends Goal {
	protected final CreatureEntity attacker;
	private final double speedTowardsTarget;
	private final boolean longMemory;
	private int ticksUntilNextAttack;

	public MeleeAttackGoal(CreatureEntity creature, double speed, boolean useLongMemory) {
		this.attacker = creature;
		this.speedTowardsTarget = speed;
		this.longMemory = useLongMemory;
		this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
	}

	/**
	 * Minecraft's goal also needs a path to the target, or the target in reach, and checks at most
	 * every 20 ticks; this one starts for any living target.
	 */
	@Override
	public boolean func_75250_a() {
		LivingEntity target = this.attacker.func_70638_az();
		return target != null && target.func_70089_S();
	}

	@Override
	public boolean func_75253_b() {
		LivingEntity target = this.attacker.func_70638_az();
		return target != null && target.func_70089_S() && EntityPredicates.field_188444_d.test(target) && (this.longMemory || !this.attacker.func_70661_as().func_75500_f());
	}

	@Override
	public void func_75249_e() {
		this.attacker.func_70661_as().func_75497_a(this.attacker.func_70638_az(), this.speedTowardsTarget);
		this.attacker.func_213395_q(true);
		this.ticksUntilNextAttack = 0;
	}

	@Override
	public void func_75251_c() {
		if (!EntityPredicates.field_188444_d.test(this.attacker.func_70638_az())) {
			this.attacker.func_70624_b(null);
		}
		this.attacker.func_213395_q(false);
		this.attacker.func_70661_as().func_75499_g();
	}

	@Override
	public void func_75246_d() {
		LivingEntity target = this.attacker.func_70638_az();
		this.attacker.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
		// Repaths every tick, where Minecraft's waits a delay between repaths.
		this.attacker.func_70661_as().func_75497_a(target, this.speedTowardsTarget);
		this.ticksUntilNextAttack = Math.max(this.ticksUntilNextAttack - 1, 0);
		double reach = this.attacker.func_213311_cf() * 2.0F * this.attacker.func_213311_cf() * 2.0F + target.func_213311_cf();
		if (this.attacker.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_()) <= reach && this.ticksUntilNextAttack <= 0) {
			this.ticksUntilNextAttack = 20;
			this.attacker.func_184609_a(Hand.MAIN_HAND);
			this.attacker.func_70652_k(target);
		}
	}
}
