// Stand-in for Minecraft's ProjectileEntity: a shot with a shooter.
package net.minecraft.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public abstract class ProjectileEntity extends Entity {
	private Entity shooter;

	public ProjectileEntity(EntityType<? extends ProjectileEntity> type, World world) {
		super(type, world);
	}

	public void func_212361_a(@Nullable Entity shooter) {
		this.shooter = shooter;
	}

	@Nullable
	public Entity func_234616_v_() {
		return this.shooter;
	}

	/** Sets the motion to the direction, with a little spread, at the velocity. */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		Vector3d direction = new Vector3d(x, y, z).func_72432_b().add(this.field_70146_Z.nextGaussian() * 0.0075D * inaccuracy,
				this.field_70146_Z.nextGaussian() * 0.0075D * inaccuracy, this.field_70146_Z.nextGaussian() * 0.0075D * inaccuracy).func_186678_a(velocity);
		this.func_213317_d(direction);
		this.field_70177_z = (float) (MathHelper.func_181159_b(direction.field_72450_a, direction.field_72449_c) * (180D / Math.PI));
		this.field_70125_A = (float) (MathHelper.func_181159_b(direction.field_72448_b, Math.sqrt(direction.field_72450_a * direction.field_72450_a + direction.field_72449_c * direction.field_72449_c)) * (180D / Math.PI));
	}

	/** Shoots along the given rotation, adding the shooter's own motion. */
	public void func_234612_a_(Entity shooter, float pitch, float yaw, float pitchOffset, float velocity, float inaccuracy) {
		float radians = (float) Math.PI / 180F;
		float x = -MathHelper.func_76126_a(yaw * radians) * MathHelper.func_76134_b(pitch * radians);
		float y = -MathHelper.func_76126_a((pitch + pitchOffset) * radians);
		float z = MathHelper.func_76134_b(yaw * radians) * MathHelper.func_76134_b(pitch * radians);
		this.shoot(x, y, z, velocity, inaccuracy);
		Vector3d shooterMotion = shooter.func_213322_ci();
		this.func_213317_d(this.func_213322_ci().add(shooterMotion.field_72450_a, shooter.func_233570_aj_() ? 0.0D : shooterMotion.field_72448_b, shooterMotion.field_72449_c));
	}

	protected void func_213868_a(EntityRayTraceResult result) {
	}

	/**
	 * Empty in this stub, while Minecraft's lets the struck block react to the hit.
	 */
	protected void func_230299_a_(BlockRayTraceResult result) {
	}
}
