/*
 * Positions a kagune entity next to its parent on each tick and applies its attack to whatever it
 * touches. The tick method offsets it from the parent along the user's look vector and copies the
 * user's rotation. It also counts down a five-tick special attack and removes the entity once the
 * parent or user is no longer alive, then runs the superclass tick. The attack method damages
 * living entities and dragon parts overlapping the given kagune and lowers overlapping
 * projectiles. While a special attack runs, it shields nearby kagune and kagune projectiles
 * through doShield, which relies on isInSightOf and dotProduct.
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
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class FueguchiKaguneEntityM extends AbstractKaguneEntity
{
	public FueguchiKaguneEntityM(EntityType<?> entityTypeIn, World worldIn)
	{
		super(entityTypeIn, worldIn);
	}

	public FueguchiKaguneEntityM(World worldIn)
	{
		// Uses the entity type held in EvnoNorMod, so callers need only the world.
		this(EvnoNorMod.KAGUNE_FUEGUCHI_ENTITY_TYPE_M, worldIn);
	}
	
	@Override
	public float getAttackDamage()
	{
		return attackDamage;
	}
	
	@Override
	public void attack(AbstractKaguneEntity entity)
	{
		// Searches the passed kagune's world and box, leaving out that kagune itself; the user is
		// filtered below rather than here.
		List<Entity> list = entity.field_70170_p.func_72839_b(entity, entity.func_174813_aQ());
		for (Entity e : list)
		{
			if(e instanceof LivingEntity)
			{
				LivingEntity target = (LivingEntity) e;
				// A living user is never hit by its own kagune; it is simply skipped.
				if(target != user)
				{
					// Damage is credited to the user through the mod's damage source, with the
					// amount taken from getAttackDamage.
					target.func_70097_a(EvnoNorDamageSources.causeKoukakuKaguneDamage(user), this.getAttackDamage());
					continue;
				}
			}
			else if(e instanceof EnderDragonPartEntity)
			{
				EnderDragonPartEntity target = (EnderDragonPartEntity) e;
				target.func_70097_a(EvnoNorDamageSources.causeKoukakuKaguneDamage(user), this.getAttackDamage());
				continue;
			}
			else if(e instanceof ProjectileEntity)
			{
				// The projectile is put one block lower.
				e.func_70107_b(e.func_226277_ct_(), e.func_226278_cu_() - 1, e.func_226281_cx_());
			}
		}
		
		// Box grown by 3 in every direction around the kagune
		List<Entity> list2 = entity.field_70170_p.func_72839_b(entity, entity.func_174813_aQ().func_72321_a(3, 3, 3).func_72321_a(-3, -3, -3));
		for (Entity entityCurrent : list2)
		{
			if(entityCurrent instanceof AbstractKaguneEntity)
			{
				AbstractKaguneEntity kagune2 = (AbstractKaguneEntity) entityCurrent;
				// Shielding only happens on a special attack. The kagune itself is tested first,
				// then its user.
				if(specialAttack)
				{
					// If the other kagune is not inside the user's view cone, its own user is
					// tested the same way, so either one being in front triggers onShielded once.
					if(doShield(user, kagune2))
					{
						kagune2.onShielded();
					}
					else if(kagune2.user != null)
					{
						if(doShield(user, kagune2.user))
						{
							kagune2.onShielded();
						}
					}
				}
			}
			else if(entityCurrent instanceof KirishimaKaguneProjectileEntity)
			{
				KirishimaKaguneProjectileEntity kpKagune = (KirishimaKaguneProjectileEntity) entityCurrent;
				if(specialAttack)
				{
					if(doShield(user, kpKagune))
					{
						kpKagune.onShielded();
					}
					else if(kpKagune.func_234616_v_() != null)
					{
						// A projectile outside the cone still counts as shielded when the entity
						// returned by func_234616_v_ is inside it.
						if(doShield(user, kpKagune.func_234616_v_()))
						{
							kpKagune.onShielded();
						}
					}
				}
			}
		}
	}

	/**
	 * Argument order matters: shielder is the looker, so the shield holds when target is inside
	 * shielder's view cone.
	 */
	public boolean doShield(LivingEntity shielder, Entity target) {
		return this.isInSightOf(target, shielder, 80F);
	}
		
	/**
	 * Builds a unit vector from the looker's eye height to the target's eye height and dots it
	 * with the looker's unit look vector, giving the cosine of the angle between them. It then
	 * compares that cosine with (180 - angle) / 180. With 80 the bound is 100/180 ≈ 0.556, so a
	 * target straight ahead (1) passes, one at 90 degrees (0) fails, and roughly 56 degrees is the
	 * edge.
	 */
	public boolean isInSightOf(Entity entityIn, LivingEntity looker, float angle) {
		// Keeps the threshold at or above zero, but only when assertions are enabled.
		assert angle <= 180F;
		Vector3d vecOne = (new Vector3d(entityIn.func_226277_ct_() - looker.func_226277_ct_(),
				(entityIn.func_226278_cu_() + entityIn.func_70047_e()) - looker.func_226278_cu_() - looker.func_70047_e(),
				entityIn.func_226281_cx_() - looker.func_226281_cx_())).func_72432_b();
		Vector3d vecTwo = looker.func_70040_Z().func_72432_b();
		double dotproduct = this.dotProduct(vecTwo, vecOne);
		float threshold = (180F - angle) / 180F;
		if (dotproduct > threshold) {
			return true;
		} else {
			return false;
		}
	}
	
	public <T extends Entity> List<T> getEntitiesInside(World world, Class<T> classOfEntity, AxisAlignedBB aabb, Predicate<T> condition)
	{
		// The list from the world is filtered in place and returned; a null condition keeps every
		// entry.
		List<T> listOfE = world.func_217357_a(classOfEntity, aabb);
		
		if(condition != null)
		{
			listOfE.removeIf(condition.negate());
		}
		return listOfE;
	}
	
	public double dotProduct(Vector3d vec1, Vector3d vec2)
	{
		// Component-wise product sum; for two unit vectors it equals the cosine of their angle.
		return ((vec1.field_72450_a * vec2.field_72450_a) + (vec1.field_72448_b * vec2.field_72448_b) + (vec1.field_72449_c * vec2.field_72449_c));
	}

	/**
	 * The tick method ends the special attack after five ticks, and attack shields only while it
	 * is set.
	 */
	public void specialAttack()
	{
		this.specialAttack = true;
		this.attackCount = 0;
	}
	
	@Override
	public void func_70071_h_()
	{
		if(this.parent != null && this.parent.func_70089_S())
		{
			Vector3d vec = this.user.func_70040_Z().func_72432_b().func_186678_a(0.2D);
			float yawValue = this.yaw;
			// The sign of yaw picks 160 or -160; only the non-player branch reads yawValue.
			if(specialAttack)
			{
				if(this.yaw >= 0f)
				{
					yawValue = 160F;
				}
				else if(this.yaw < 0f)
				{
					yawValue = -160F;
				}
			}
			
			
			// A player parent keeps the kagune behind it by subtracting the look vector scaled by
			// 0.2. While func_225608_bj_ is true, it scales by 0.4 instead and places it 0.25
			// lower.
			if(this.parent instanceof PlayerEntity)
			{
				if(this.parent.func_225608_bj_())
				{
					Vector3d lookVec = this.user.func_70040_Z().func_72432_b().func_186678_a(0.4D);
					this.func_70107_b(this.parent.func_226277_ct_() - lookVec.field_72450_a, this.parent.func_226278_cu_() + this.y - 0.25D, this.parent.func_226281_cx_() - lookVec.field_72449_c);
				}
				else
				{
					Vector3d lookVec = this.user.func_70040_Z().func_72432_b().func_186678_a(0.2D);
					this.func_70107_b(this.parent.func_226277_ct_() - lookVec.field_72450_a, this.parent.func_226278_cu_() + this.y , this.parent.func_226281_cx_() - lookVec.field_72449_c);
				}
			}
			else
			{
				vec = this.rotateYaw(vec, yawValue);
				float useY = this.y;
				// useY adds pitch only when up alone is set and subtracts it only when down alone
				// is set; otherwise it stays at y.
				if(up && !down)
				{
					useY = this.y + pitch;
				}
				else if(!up && down)
				{
					useY = this.y - pitch;
				}
				else if(up && down)
				{
					if(up)
					{
						useY = this.y;
					}
					else if(down)
					{
						useY = this.y;
					}
				}
				else if(!up && !down)
				{
					useY = this.y;
				}
				
				// front adds the rotated offset's x and z to the parent's position and otherwise
				// subtracts them; ySlide subtracts the vertical component instead of adding it.
				if(front)
				{
					if(this.ySlide)
					{
						this.func_70107_b(this.parent.func_226277_ct_() + vec.field_72450_a, this.parent.func_226278_cu_() + useY - vec.field_72448_b, this.parent.func_226281_cx_() + vec.field_72449_c);
					}
					else
					{
						this.func_70107_b(this.parent.func_226277_ct_() + vec.field_72450_a, this.parent.func_226278_cu_() + useY + vec.field_72448_b, this.parent.func_226281_cx_() + vec.field_72449_c);
					}
				}
				else if(!front)
				{
					if(this.ySlide)
					{
						this.func_70107_b(this.parent.func_226277_ct_() - vec.field_72450_a, this.parent.func_226278_cu_() + useY - vec.field_72448_b, this.parent.func_226281_cx_() - vec.field_72449_c);
					}
					else
					{
						this.func_70107_b(this.parent.func_226277_ct_() - vec.field_72450_a, this.parent.func_226278_cu_() + useY + vec.field_72448_b, this.parent.func_226281_cx_() - vec.field_72449_c);
					}
				}
			}
			
			this.field_70125_A = this.user.field_70125_A;
			this.field_70177_z = this.user.field_70177_z;
			
			// Example: specialAttack sets attackCount to 0, ticks raise it to 1 through 5, and on
			// reaching 5 both the flag and the count reset.
			if(this.specialAttack)
			{
				this.attackCount = this.attackCount + 1;
				if(this.attackCount >= 5)
				{
					this.specialAttack = false;
					this.attackCount = 0;
				}
			}
		}
		// The parent and user checks are independent, so either one not being alive removes the
		// kagune; the superclass tick still runs afterwards.
		if(this.parent != null && !this.parent.func_70089_S())
		{
			this.func_70106_y();
		}
		if(this.user != null && !this.user.func_70089_S())
		{
			this.func_70106_y();
		}
		super.func_70071_h_();
	}
}
