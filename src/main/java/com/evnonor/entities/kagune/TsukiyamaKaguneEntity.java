/*
 * A shield segment that rides beside its parent and turns with the user's yaw and pitch. attack()
 * damages living entities and dragon parts that overlap it and pushes them along the user's
 * func_70040_Z, and it pushes overlapping projectiles down. While normalAttack is on, attack()
 * also scans a wider box for other kagune and KirishimaKaguneProjectileEntity and calls onShielded
 * on them when they or their owner fall inside the user's sight cone. normalAttack lasts five
 * ticks, counted in func_70071_h_, and during it the segment's yaw is turned 55 degrees.
 */
package com.evnonor.entities.kagune;

import com.evnonor.EvnoNorMod;
import com.evnonor.utils.EvnoNorDamageSources;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.boss.dragon.EnderDragonPartEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class TsukiyamaKaguneEntity extends AbstractKaguneEntity{

	public TsukiyamaKaguneEntity(EntityType<?> entityType, World world) {
		super(entityType, world);
	}
	
	public TsukiyamaKaguneEntity(World world){
		this(EvnoNorMod.KAGUNE_TSUKIYAMA_ENTITY_TYPE,world);
	}
	
	@Override
	public float getAttackDamage(){
		// During the shield swing, hits deal only 1.0 instead of attackDamage.
		if(normalAttack){
			return 1.0F;
		}
		return attackDamage;
	}
	
	@Override
	public void attack(AbstractKaguneEntity kagune){
		List<Entity> entities = kagune.field_70170_p.func_72839_b(kagune,kagune.func_174813_aQ());
		for(Entity entity : entities){
			if(entity instanceof LivingEntity){
				LivingEntity living = (LivingEntity) entity;
				if(living != user){
					living.func_70097_a(EvnoNorDamageSources.causeKoukakuKaguneDamage(user),this.getAttackDamage());
					Vector3d vec = user.func_70040_Z().func_186678_a(1.0);
					living.func_213317_d(vec);
				}
			}else if(entity instanceof EnderDragonPartEntity){
				EnderDragonPartEntity part = (EnderDragonPartEntity) entity;
				part.func_70097_a(EvnoNorDamageSources.causeKoukakuKaguneDamage(user),this.getAttackDamage());
				Vector3d vec = user.func_70040_Z().func_186678_a(1.0);
				part.func_213317_d(vec);
			}else if (entity instanceof ProjectileEntity){
				entity.func_70107_b(entity.func_226277_ct_(),entity.func_226278_cu_()-1.0,entity.func_226281_cx_());
			}
		}
		// Shield targets come from a box enlarged with func_72321_a by 3.0 and then -3.0 on every
		// axis, and they are ignored unless normalAttack is on.
		List<Entity> shieldEntities = kagune.field_70170_p.func_72839_b(kagune,kagune.func_174813_aQ().func_72321_a(3.0,3.0,3.0).func_72321_a(-3.0,-3.0,-3.0));
		for(Entity entity : shieldEntities){
			if(entity instanceof AbstractKaguneEntity){
				AbstractKaguneEntity absKagune = (AbstractKaguneEntity) entity;
				if(normalAttack){
					// The other kagune is tested first, and its user is tried only if that test
					// fails.
					if(this.doShield(user, absKagune)){
						absKagune.onShielded();
					}else{
						if(absKagune.user != null){
							if(this.doShield(user, absKagune.user)){
								absKagune.onShielded();
							}
						}
					}
				}
			}else if(entity instanceof KirishimaKaguneProjectileEntity){
				KirishimaKaguneProjectileEntity kpKagune = (KirishimaKaguneProjectileEntity) entity;
				if(normalAttack){
					if(this.doShield(user, kpKagune)){
						kpKagune.onShielded();
					}else{
						if(kpKagune.func_234616_v_() != null){
							if(this.doShield(user, kpKagune.func_234616_v_())){
								kpKagune.onShielded();
							}
						}
					}
				}
			}
		}
	}
	
	public boolean doShield(LivingEntity shielder, Entity target){
		// An angleRange of 80 gives a threshold of (180-80)/180 ≈ 0.556, so a target passes when
		// the dot product exceeds that value.
		return isInSightOf(target, shielder, 80.0f);
	}
	
	public boolean isInSightOf(Entity watched, LivingEntity watcher, float angleRange){
		// The assert runs only when assertions are enabled. At 180 the threshold is 0, so any
		// positive dot product passes.
		assert angleRange <= 180F;
		// The direction runs from the watcher's eye height (func_226278_cu_ plus func_70047_e) to
		// the watched entity's, and func_72432_b is applied to it before it is compared with the
		// watcher's func_70040_Z.
		Vector3d vecOne = new Vector3d(watched.func_226277_ct_() - watcher.func_226277_ct_(),
										watched.func_226278_cu_() + watched.func_70047_e() - watcher.func_226278_cu_() - watcher.func_70047_e(),
										watched.func_226281_cx_() - watcher.func_226281_cx_()).func_72432_b();
		Vector3d vecTwo = watcher.func_70040_Z().func_72432_b();
		double dotproduct = dotProduct(vecTwo,vecOne);
		float threshold = (180.0f - angleRange)/180.0f;
		if(dotproduct > threshold){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * A null condition returns the whole list; otherwise every entity failing the condition is
	 * removed from it.
	 */
	public <T extends Entity> List<T> getEntitiesInside(World world, Class<T> cls, AxisAlignedBB axisAlignedBB, Predicate<T> condition) {
		List<T> entities = world.func_217357_a(cls, axisAlignedBB);
		 if (condition != null) {
		     entities.removeIf(condition.negate());
		  }

		 return entities;
	}
	
	public double dotProduct(Vector3d vec, Vector3d other){
		return vec.field_72450_a*other.field_72450_a + vec.field_72448_b*other.field_72448_b + vec.field_72449_c*other.field_72449_c;
	}
	
	public void normalAttack(){
		// Calling this again during a swing restarts the five-tick count.
		normalAttack = true;
		attackCount=0;
	}
	
	@Override
	public void func_70071_h_(){
		if(parent != null && parent.func_70089_S()){
			// A living parent places the segment 0.5 along its func_70040_Z rotated by 55 degrees,
			// at height 0.6 when func_225608_bj_ is true and 0.90 otherwise. Any other parent gets
			// the unrotated offset.
			Vector3d vec = parent.func_70040_Z().func_72432_b().func_186678_a(0.5);
			float targetYaw = user.field_70177_z;
			if(normalAttack){
				targetYaw = targetYaw - 55.0F;
			}
			if(parent instanceof LivingEntity){
				vec = rotateYaw(vec, 55.0F);
				if(parent.func_225608_bj_()){
					this.func_70107_b(parent.func_226277_ct_() + vec.field_72450_a, parent.func_226278_cu_() + 0.6 + vec.field_72448_b, parent.func_226281_cx_() + vec.field_72449_c);
				}else{
					this.func_70107_b(parent.func_226277_ct_() + vec.field_72450_a, parent.func_226278_cu_() + 0.90 + vec.field_72448_b, parent.func_226281_cx_() + vec.field_72449_c);
				}
			}else{
				vec = vec.func_186678_a(1.0);
				this.func_70107_b(parent.func_226277_ct_() + vec.field_72450_a, parent.func_226278_cu_()  + vec.field_72448_b, parent.func_226281_cx_()  + vec.field_72449_c);
			}
			this.field_70125_A = user.field_70125_A;
			this.field_70177_z = targetYaw;
			if(this.normalAttack){
				// The count increments after placement, so normalAttack stays on for five ticks
				// and ends on the fifth.
				this.attackCount++;
				if(attackCount >= 5){
					this.normalAttack = false;
					this.attackCount = 0;
				}
			}
		}
		if(parent != null && !parent.func_70089_S()){
			this.func_70106_y();
		}
		if(user != null && !user.func_70089_S()){
			this.func_70106_y();
		}
		super.func_70071_h_();
	}

}
