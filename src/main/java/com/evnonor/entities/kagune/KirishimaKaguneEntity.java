/*
 * Keeps a kagune entity placed beside its parent, copies the user's rotation fields onto it, and
 * spawns KirishimaKaguneProjectileEntity instances from its own position. It fires in three ways:
 * an alternating single shot from normalAttack, a single special shot from specialAttackS, or a
 * ten-shot burst. specialAttackB only arms the burst; later func_70071_h_ calls run shoot() while
 * attackCount is below 10 and then clear the flag. attack() damages whatever overlaps a given
 * kagune's bounding box. Every spawning method returns early unless the world is a ServerWorld.
 */
package com.evnonor.entities.kagune;

import com.evnonor.EvnoNorMod;
import com.evnonor.utils.EvnoNorDamageSources;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.boss.dragon.EnderDragonPartEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class KirishimaKaguneEntity extends AbstractKaguneEntity {

	/**
	 * Counts normalAttack calls on the server; only even values spawn a projectile, and the end of
	 * a burst resets it to 0.
	 */
	public int count = 0;
	/**
	 * Damage handed to projectiles through func_70239_b: this one for normalAttack, the next for
	 * specialAttackS, and the third for each shot of the burst.
	 */
	public float normalAttackDamage = 1.5f;
	public float specialAttackDamageS = 1.5f;
	public float specialAttackDamageB = 1f;
	@Override
	public void func_70071_h_() {
		// With no parent, or a parent failing func_70089_S, placement and the burst are skipped;
		// the checks further down then remove this entity.
		if(parent==null || !parent.func_70089_S()) {
		} else {
			// vec is only used for non-player parents. Player parents get the user's look vector
			// scaled by 0.3 when func_225608_bj_ is true (with y lowered by 0.25), otherwise
			// scaled by 0.2, and it is subtracted from x and z.
			Vector3d vec = user.func_70040_Z().func_72432_b().func_186678_a(0.2);
			if(parent instanceof PlayerEntity) {
				if(parent.func_225608_bj_()) {
					Vector3d p = user.func_70040_Z().func_72432_b().func_186678_a(0.3);
					func_70107_b(parent.func_226277_ct_()-p.field_72450_a, parent.func_226278_cu_()+y-0.25, parent.func_226281_cx_()-p.field_72449_c);
				} else {
					Vector3d p = user.func_70040_Z().func_72432_b().func_186678_a(0.2);
					func_70107_b(parent.func_226277_ct_()-p.field_72450_a, parent.func_226278_cu_()+y, parent.func_226281_cx_()-p.field_72449_c);
				}
			} else {
				// For other parents, the 0.2 look offset is turned by yaw. front adds its x/z to
				// the parent's position and otherwise subtracts it. ySlide subtracts its y part
				// and otherwise adds it.
				vec = rotateYaw(vec, yaw);
				float useY = y;
				// up alone raises useY by pitch and down alone lowers it; with both or neither
				// set, useY stays at y.
				if(up && !down) {
					useY += pitch;
				} else if( !up && down) {
					useY -= pitch;
				} else if(up && down) {
					if(!up && !down) {
						useY = y;
					}
				}
				// Example: front true, ySlide false, vec (0.2, 0.1, 0), useY 1 gives parent x +
				// 0.2, parent y + 1.1, parent z.
				if(front && ySlide) {
					func_70107_b(parent.func_226277_ct_()+vec.field_72450_a, parent.func_226278_cu_()+useY-vec.field_72448_b, parent.func_226281_cx_()+vec.field_72449_c);
				} else if(front && !ySlide) {
					func_70107_b(parent.func_226277_ct_()+vec.field_72450_a, parent.func_226278_cu_()+useY+vec.field_72448_b, parent.func_226281_cx_()+vec.field_72449_c);
				} else if(!front && ySlide) {
					func_70107_b(parent.func_226277_ct_()-vec.field_72450_a, parent.func_226278_cu_()+useY-vec.field_72448_b, parent.func_226281_cx_()-vec.field_72449_c);
				} else if(!front && !ySlide) {
					func_70107_b(parent.func_226277_ct_()-vec.field_72450_a, parent.func_226278_cu_()+useY+vec.field_72448_b, parent.func_226281_cx_()-vec.field_72449_c);
				}
			}
			this.field_70125_A = user.field_70125_A;
			this.field_70177_z = user.field_70177_z;
			// Burst trace: after specialAttackB, calls with attackCount 0 through 9 fire ten
			// shots; the eleventh call resets count and the flag, leaving attackCount at 11.
			if(specialAttack) {
				if(attackCount < 10) {
					shoot();
				} else if(attackCount >= 10) {
					count = 0;
					specialAttack = false;
				}
				attackCount++;
			}
		}
		if(parent!=null && !parent.func_70089_S()) {
			this.func_70106_y();
		}
		if(user!=null && !user.func_70089_S()) {
			this.func_70106_y();
		}
		super.func_70071_h_();
	}

	public KirishimaKaguneEntity(World world) {
		this(EvnoNorMod.KAGUNE_KIRISHIMA_ENTITY_TYPE,world);
	}


	public void normalAttack() {
		// Calls 1, 3, 5… (count 0, 2, 4) fire, and calls 2, 4… only increment. The client-side
		// return also skips count++, so count only advances on the server.
		if(count % 2 == 0) {
			if(!(this.field_70170_p instanceof ServerWorld)) return;
			BlockPos pos =  this.user.func_233580_cy_();
			PlayerEntity player = null;
			if(this.user instanceof PlayerEntity) {
				player = (PlayerEntity) this.user;
			}
			// Spawned at the user's block position, with player null when the user is not a
			// PlayerEntity, then moved onto this entity's position.
			KirishimaKaguneProjectileEntity kagune = EvnoNorMod.KAGUNE_KIRISHIMA_PROJECTILE_ENTITY_TYPE.func_220331_a((ServerWorld)this.field_70170_p,itemstack,player,pos,SpawnReason.SPAWN_EGG,false,false);
			kagune.func_212361_a(this.user);
			kagune.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
			kagune.func_70239_b(this.normalAttackDamage);
			// Launched with the user's rotation fields; the last two arguments are 3.0 and 1.0
			// here, 1 and 7.5 in specialAttackS, and 0.5 and 1 in shoot.
			kagune.func_234612_a_(user, user.field_70125_A, user.field_70177_z, 0.0F, 3.0F, 1.0F);
		}
		count++;
	}


	public void specialAttackS() {
		if(!(this.field_70170_p instanceof ServerWorld)) return;
		BlockPos pos =  this.user.func_233580_cy_();
		PlayerEntity player = null;
		if(this.user instanceof PlayerEntity) {
			player = (PlayerEntity) this.user;
		}
		KirishimaKaguneProjectileEntity kagune = EvnoNorMod.KAGUNE_KIRISHIMA_PROJECTILE_ENTITY_TYPE.func_220331_a((ServerWorld)this.field_70170_p,itemstack,player,pos,SpawnReason.SPAWN_EGG,false,false);
		kagune.func_212361_a(this.user);
		kagune.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
		kagune.func_70239_b(this.specialAttackDamageS);
		// bypassInvul makes the projectile's hit handler zero the target's field_70172_ad and deal
		// its stored damage directly instead of through the speed-scaled hurtEntity.
		kagune.bypassInvul = true;
		kagune.func_234612_a_(user, user.field_70125_A, user.field_70177_z, 0.0F, 1f, 7.5f);

	}

	public void specialAttackB() {
		// Only arms the burst; the shots come from later func_70071_h_ calls.
		specialAttack = true;
		attackCount = 0;
	}

	public void shoot() {
		if(!(this.field_70170_p instanceof ServerWorld)) return;
		BlockPos pos =  this.user.func_233580_cy_();
		PlayerEntity player = null;
		if(this.user instanceof PlayerEntity) {
			player = (PlayerEntity) this.user;
		}
		KirishimaKaguneProjectileEntity kagune = EvnoNorMod.KAGUNE_KIRISHIMA_PROJECTILE_ENTITY_TYPE.func_220331_a((ServerWorld)this.field_70170_p,itemstack,player,pos,SpawnReason.SPAWN_EGG,false,false);
		kagune.func_212361_a(this.user);
		kagune.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
		kagune.func_70239_b(this.specialAttackDamageB);
		kagune.bypassInvul = true;
		// rotate gives the projectile its four-step motion pattern and makes it ignore block hits.
		kagune.rotate = true;
		kagune.func_234612_a_(user, user.field_70125_A, user.field_70177_z, 0.0F, 0.5f, 1f);
	}

	public KirishimaKaguneEntity(EntityType<?> type, World worldIn) {
		super(type, worldIn);
	}

	@Override
	public float getAttackDamage(){
		// Returns the inherited attackDamage, not any of the float damage fields above.
		return this.attackDamage;
	}

	@Override
	public void attack(AbstractKaguneEntity kagune) {
		// Skips the user. Dragon parts are not LivingEntity, so they are damaged in their own
		// branch. Other projectiles are put one block lower, except this mod's own projectiles.
		List<Entity> entities = kagune.field_70170_p.func_72839_b(kagune, kagune.func_174813_aQ());
		for (Entity e : entities) {
			if(e instanceof LivingEntity) {
				LivingEntity living = (LivingEntity) e;
				if(living != this.user) {
					living.func_70097_a(EvnoNorDamageSources.causeUkakuKaguneDamage(this.user), this.getAttackDamage());
				}
			} else if (e instanceof EnderDragonPartEntity){
				EnderDragonPartEntity part = (EnderDragonPartEntity) e;
				part.func_70097_a(EvnoNorDamageSources.causeUkakuKaguneDamage(this.user), this.getAttackDamage());
			} else if(e instanceof ProjectileEntity) {
				if(!(e instanceof KirishimaKaguneProjectileEntity)) {
					e.func_70107_b(e.func_226277_ct_(), e.func_226278_cu_()-1D, e.func_226281_cx_());
				}
			}
		}
	}
}
