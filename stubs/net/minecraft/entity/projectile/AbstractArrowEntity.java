// Stand-in for Minecraft's AbstractArrowEntity: flies by its motion and hits the first entity in
// its way (but its shooter), or else the first solid block, where it sticks.
package net.minecraft.entity.projectile;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class AbstractArrowEntity extends ProjectileEntity {
	public enum PickupStatus {
		DISALLOWED,
		ALLOWED
	}

	public AbstractArrowEntity.PickupStatus field_70251_a = AbstractArrowEntity.PickupStatus.ALLOWED;
	private double damage = 2.0D;
	private boolean inGround;

	protected AbstractArrowEntity(EntityType<? extends AbstractArrowEntity> type, World world) {
		super(type, world);
	}

	public void func_70239_b(double damage) {
		this.damage = damage;
	}

	public double func_70242_d() {
		return this.damage;
	}

	/** Only a fully drawn bow shoots a critical arrow, and nothing here draws one. */
	public boolean func_70241_g() {
		return false;
	}

	@Override
	public void func_70071_h_() {
		if (!this.inGround) {
			Vector3d motion = this.func_213322_ci();
			double length = motion.func_72433_c();
			List<Entity> near = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().grow(length + 0.3D, length + 0.3D, length + 0.3D));
			boolean blockHit = false;
			steps:
			for (double step = 0.0D; step < length; step += 0.1D) {
				double x = this.func_226277_ct_() + motion.field_72450_a * step / length;
				double y = this.func_226278_cu_() + motion.field_72448_b * step / length;
				double z = this.func_226281_cx_() + motion.field_72449_c * step / length;
				for (Entity entity : near) {
					if (entity != this.func_234616_v_() && entity.canBeCollidedWith() && entity.func_174813_aQ().grow(0.3D, 0.3D, 0.3D).contains(x, y, z)) {
						this.func_213868_a(new EntityRayTraceResult(entity));
						if (!this.func_70089_S()) {
							return;
						}
						// Left in the world, it moves on in this tick by its motion as the hit left it.
						motion = this.func_213322_ci();
						break steps;
					}
				}
				BlockPos pos = new BlockPos(x, y, z);
				if (!blockHit && this.field_70170_p.func_180495_p(pos).func_177230_c().getMaterial().isSolid()) {
					blockHit = true;
					this.func_230299_a_(new BlockRayTraceResult());
					if (this.inGround) {
						return;
					}
				}
			}
			this.func_70107_b(this.func_226277_ct_() + motion.field_72450_a, this.func_226278_cu_() + motion.field_72448_b, this.func_226281_cx_() + motion.field_72449_c);
			this.func_213317_d(motion.func_186678_a(0.99D).add(0.0D, this.hasNoGravity() ? 0.0D : -0.05D, 0.0D));
		}
		this.field_70173_aa++;
	}

	/** Hits the entity for the damage times the speed, then goes. */
	@Override
	protected void func_213868_a(EntityRayTraceResult result) {
		int amount = MathHelper.func_76143_f(this.func_213322_ci().func_72433_c() * this.damage);
		result.func_216348_a().func_70097_a(new EntityDamageSource("arrow", this.func_234616_v_()), amount);
		this.func_70106_y();
	}

	/** Sticks in the block. */
	@Override
	protected void func_230299_a_(BlockRayTraceResult result) {
		this.inGround = true;
		this.func_213317_d(Vector3d.ZERO);
	}
}
