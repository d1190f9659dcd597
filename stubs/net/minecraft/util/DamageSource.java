// Stand-in for Minecraft's DamageSource: where damage comes from, and its death message
// "death.attack.<type>".
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public class DamageSource {
	public static final DamageSource GENERIC = new DamageSource("generic").func_76348_h();
	public static final DamageSource FALL = new DamageSource("fall").func_76348_h();
	/**
	 * Minecraft also lets this source hurt creative players, but the stub cannot.
	 */
	public static final DamageSource field_76380_i = new DamageSource("outOfWorld").func_76348_h();
	public final String damageType;
	private boolean isUnblockable;

	public DamageSource(String damageType) {
		this.damageType = damageType;
	}

	public static DamageSource causeMobDamage(LivingEntity mob) {
		return new EntityDamageSource("mob", mob);
	}

	public static DamageSource causePlayerDamage(PlayerEntity player) {
		return new EntityDamageSource("player", player);
	}

	/** Damage that passes armor also passes shields. */
	public DamageSource func_76348_h() {
		this.isUnblockable = true;
		return this;
	}

	public boolean isUnblockable() {
		return this.isUnblockable;
	}

	@Nullable
	public Entity func_76346_g() {
		return null;
	}

	@Nullable
	public Vector3d getDamageLocation() {
		return null;
	}

	public ITextComponent getDeathMessage(LivingEntity victim) {
		// Minecraft uses the ".player" key when the victim has an attacker, but the stub never
		// does.
		return new TranslationTextComponent("death.attack." + this.damageType, victim.func_145748_c_());
	}
}
