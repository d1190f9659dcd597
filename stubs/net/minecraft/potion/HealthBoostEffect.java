// Stand-in for Minecraft's HealthBoostEffect: on removal, health above the new maximum is cut.
package net.minecraft.potion;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;

public class HealthBoostEffect extends Effect {
	public HealthBoostEffect(EffectType type, int liquidColor) {
		super(type, liquidColor);
	}

	@Override
	public void func_111187_a(LivingEntity entity, AttributeModifierManager attributes, int amplifier) {
		super.func_111187_a(entity, attributes, amplifier);
		if (entity.func_110143_aJ() > entity.func_110138_aP()) {
			entity.func_70606_j(entity.func_110138_aP());
		}
	}
}
