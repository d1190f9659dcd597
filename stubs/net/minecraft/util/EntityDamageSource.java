// Stand-in for Minecraft's EntityDamageSource: damage dealt by an entity.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class EntityDamageSource extends DamageSource {
	private final Entity damageSourceEntity;

	public EntityDamageSource(String damageType, @Nullable Entity damageSourceEntity) {
		super(damageType);
		this.damageSourceEntity = damageSourceEntity;
	}

	@Override
	@Nullable
	public Entity func_76346_g() {
		return this.damageSourceEntity;
	}

	@Override
	@Nullable
	public Vector3d getDamageLocation() {
		return this.damageSourceEntity == null ? null : this.damageSourceEntity.getPositionVec();
	}

	@Override
	public ITextComponent getDeathMessage(LivingEntity victim) {
		if (this.damageSourceEntity == null) {
			return super.getDeathMessage(victim);
		}
		// Minecraft adds ".item" and the item's name when a living attacker holds a renamed item,
		// but this stub never does.
		return new TranslationTextComponent("death.attack." + this.damageType, victim.func_145748_c_(), this.damageSourceEntity.func_145748_c_());
	}
}
