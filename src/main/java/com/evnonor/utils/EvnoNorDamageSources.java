/*
 * Static factories, nine in all, that each return a new EntityDamageSource tied to the given
 * entity. They differ only in their fixed type string: four kagune types, one ukaku projectile
 * type and four quinque types. Every result passes through the same func_76348_h call before it is
 * returned, so all of them share that modifier. The type string is what handlers and death
 * messages see as the source's type.
 */
package com.evnonor.utils;

import net.minecraft.entity.LivingEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;

public class EvnoNorDamageSources {

	public static DamageSource causeRinkakuKaguneDamage(LivingEntity entity) {
		return new EntityDamageSource("rinkaku_kagune", entity).func_76348_h();
	}
	
	public static DamageSource causeBikakuKaguneDamage(LivingEntity entity) {
		return new EntityDamageSource("bikaku_kagune", entity).func_76348_h();
	}
	
	public static DamageSource causeUkakuKaguneDamage(LivingEntity entity) {
		return new EntityDamageSource("ukaku_kagune", entity).func_76348_h();
	}
	
	/**
	 * Uses its own id, separate from ukaku_kagune, so projectile hits carry a distinct type string
	 * while still crediting the same entity.
	 */
	public static DamageSource causeUkakuKaguneProjectileDamage(LivingEntity entity) {
		return new EntityDamageSource("ukaku_kagune_projectile", entity).func_76348_h();
	}
	
	public static DamageSource causeKoukakuKaguneDamage(LivingEntity entity) {
		return new EntityDamageSource("koukaku_kagune", entity).func_76348_h();
	}
	
	public static DamageSource causeRinkakuQuinqueDamage(LivingEntity entity) {
		return new EntityDamageSource("rinkaku_quinque", entity).func_76348_h();
	}
	
	public static DamageSource causeBikakuQuinqueDamage(LivingEntity entity) {
		return new EntityDamageSource("bikaku_quinque", entity).func_76348_h();
	}
	
	public static DamageSource causeUkakuQuinqueDamage(LivingEntity entity) {
		return new EntityDamageSource("ukaku_quinque", entity).func_76348_h();
	}
	
	public static DamageSource causeKoukakuQuinqueDamage(LivingEntity entity) {
		return new EntityDamageSource("koukaku_quinque", entity).func_76348_h();
	}
	
}
