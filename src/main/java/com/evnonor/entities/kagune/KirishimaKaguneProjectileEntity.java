/*
 * An ArrowEntity subclass spawned by KirishimaKaguneEntity that never allows pickup and removes
 * itself after 50 updates. It damages what it hits either through the speed-scaled hurtEntity or,
 * when bypassInvul is set, directly after clearing the target's field_70172_ad. With rotate set,
 * it ignores block hits and replaces its motion every second update with a four-step pattern
 * around its launch velocity. onShielded suppresses hit damage for the next two entity hits.
 */
package com.evnonor.entities.kagune;

import com.evnonor.EvnoNorMod;
import com.evnonor.utils.EvnoNorDamageSources;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.boss.dragon.EnderDragonPartEntity;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.network.IPacket;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class KirishimaKaguneProjectileEntity extends ArrowEntity {

	public boolean bypassInvul = false;
	/**
	 * Updates since spawn; it drives the every-second-update motion steps and removal at 50.
	 */
	public int count = 0;
	public boolean rotate = false;
	/**
	 * Current step of the rotate pattern, cycling 0, 1, 2, 3, 0.
	 */
	public int mode = 0;
	/**
	 * Launch velocity captured on the first update; each pattern step adds its offset to it.
	 */
	public Vector3d dVec;
	public boolean isShielded = false;
	public int stunCount = 0;

	public KirishimaKaguneProjectileEntity(EntityType<? extends ArrowEntity> type, World world) {
		super(type, world);
	}

	public KirishimaKaguneProjectileEntity(World world) {
		this(EvnoNorMod.KAGUNE_KIRISHIMA_PROJECTILE_ENTITY_TYPE,world);
	}

	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Called when this {@link AbstractArrowEntity} hits a block.
	 */
	@Override
	protected void func_230299_a_(BlockRayTraceResult raytraceedBlock) {
		// While rotate is set, the base block-hit handling never runs.
		if(!rotate) {
			super.func_230299_a_(raytraceedBlock);
		}
	}
	/**
	 * Called when this {@link AbstractArrowEntity} hits an entity.
	 */
	protected void func_213868_a(EntityRayTraceResult raytraceEntity) {
		if(!this.isShielded) {
			Entity entity=raytraceEntity.func_216348_a();
			Entity shooter=this.func_234616_v_();
			// Damage is dealt only when the shooter is a LivingEntity; otherwise nothing is
			// damaged, but the move below still happens.
			if(entity instanceof LivingEntity && shooter instanceof LivingEntity) {
				LivingEntity target 	= (LivingEntity) entity;
				LivingEntity owner 		= (LivingEntity) shooter;
				if(bypassInvul) {
					// Zeroing field_70172_ad before func_70097_a lets this hit land right after
					// another one; the amount is func_70242_d with no speed scaling.
					target.field_70172_ad = 0;
					target.func_70097_a(EvnoNorDamageSources.causeUkakuKaguneProjectileDamage(owner), (float)this.func_70242_d());
				} else {
					this.hurtEntity(target, owner);
				}
			} else if (entity instanceof EnderDragonPartEntity && shooter instanceof LivingEntity) {
				EnderDragonPartEntity part = (EnderDragonPartEntity) entity;
				LivingEntity owner 		= (LivingEntity) shooter;
				part.func_70097_a(EvnoNorDamageSources.causeUkakuKaguneProjectileDamage(owner), (float)this.func_70242_d());
			}
			// After any unshielded entity hit, the projectile moves one block down.
			this.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_()-1D, this.func_226281_cx_());
		}else if(this.isShielded) {
			// Trace after onShielded: the first hit raises stunCount to 1, and the second clears
			// isShielded and leaves stunCount at 1, so the third hit deals damage.
			if(this.stunCount >= 1) {
				isShielded=false;
				stunCount=0;
			}
			stunCount++;
		}
	}

	public void onShielded() {
		this.isShielded = true;
		this.stunCount = 0;
	}

	private boolean hurtEntity(LivingEntity target, LivingEntity owner) {
		// Speed times func_70242_d is clamped to [0, Integer.MAX_VALUE] and rounded up, so speed 3
		// with damage 1.5 gives 4.5, which becomes 5.
		float speed=(float) this.func_213322_ci().func_72433_c();
		// The upper bound is Integer.MAX_VALUE, so the int conversion cannot overflow.
		int damage =MathHelper.func_76143_f(MathHelper.func_151237_a(speed * this.func_70242_d(), 0.0d, Integer.MAX_VALUE));
		// When func_70241_g is true, a random bonus below damage/2+2 is added. For 5 that is
		// nextInt(4), giving 5 to 8; long j with Math.min keeps the sum within int range.
		if(this.func_70241_g()) {
			long j = this.field_70146_Z.nextInt(damage / 2 + 2);
			damage =(int) Math.min(j + damage, Integer.MAX_VALUE);
		}

		if(damage <= 0){ // Protect against bad calculations
			return false;
		}
		else if(target.func_70097_a(EvnoNorDamageSources.causeUkakuKaguneProjectileDamage(owner),damage)){
			return true;
		}
		return false;
	}

	@Override
	public void func_70071_h_() {
		// Pickup is forced to DISALLOWED on every update, whatever the spawner set.
		if(this.field_70251_a != AbstractArrowEntity.PickupStatus.DISALLOWED) {
			this.field_70251_a = AbstractArrowEntity.PickupStatus.DISALLOWED;
		}
		if(rotate) {
			// On the first update, dVec stores the launch velocity and the motion gets a unit
			// vector turned by -55 added in x/z. Because 0 is even, the mode 0 step then replaces
			// that motion in the same update.
			if(count == 0) {
				dVec = this.func_213322_ci();
				Vector3d v = this.func_213322_ci();
				Vector3d v2 = this.rotateYaw(v, -55f).func_72432_b();
				this.func_213293_j(v2.field_72450_a + dVec.field_72450_a, 0D + dVec.field_72448_b, v2.field_72449_c + dVec.field_72449_c);
				this.func_189654_d(true);
			}
			if(count %2 ==0) {
				Vector3d v = this.func_213322_ci();
				// Each step sets motion to dVec plus an offset: 0 adds 0.8 up, 1 adds the current
				// motion turned by -55 and scaled by 4 in x/z, 2 adds 0.8 down, and 3 does the
				// same as 1 turned by +55.
				switch(mode) {
				case 0:
					this.func_213293_j(0D + dVec.field_72450_a, 0.8D + dVec.field_72448_b, 0D + dVec.field_72449_c);
					break;
				case 1:
					Vector3d v3 = this.rotateYaw(v, -55f).func_186678_a(4D);
					this.func_213293_j(v3.field_72450_a + dVec.field_72450_a,0D + dVec.field_72448_b , v3.field_72449_c + dVec.field_72449_c);
					break;
				case 2:
					this.func_213293_j(0D + dVec.field_72450_a, -0.8D + dVec.field_72448_b, 0D + dVec.field_72449_c);
					break;
				case 3:
					Vector3d v2 = this.rotateYaw(v, 55f).func_186678_a(4D);
					this.func_213293_j(v2.field_72450_a + dVec.field_72450_a,0D + dVec.field_72448_b , v2.field_72449_c + dVec.field_72449_c);
					break;
				}
				if(mode != 3) {
					mode++;
				} else if(mode == 3) {
					mode = 0;
				}
			}
		}
		// Calls made with count 0 through 49 only increment it; the next call removes the entity,
		// and super.func_70071_h_ still runs afterwards.
		if(count >= 50) {
			this.remove(true);
		} else {
			count++;
		}
		super.func_70071_h_();
	}

	/**
	 * Rotates vec about the vertical axis, with f and f1 the MathHelper cosine and sine of yaw: x'
	 * = x·f + z·f1, z' = z·f − x·f1, and y unchanged.
	 */
	public Vector3d rotateYaw(Vector3d vec, float yaw) {
		float f = MathHelper.func_76134_b(yaw);
		float f1 = MathHelper.func_76126_a(yaw);
		double x = vec.field_72450_a * f + vec.field_72449_c * f1;
		double y = vec.field_72448_b;
		double z = vec.field_72449_c * f - vec.field_72450_a * f1;
		return new Vector3d(x, y, z);
	}

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		return super.func_70097_a(source, amount);
	}
}
