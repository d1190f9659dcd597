// Stand-in for Minecraft's PathNavigator: walks the mob along a straight path to its end, which is
// reached within half a block.
package net.minecraft.pathfinding;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.BlockPos;

public class PathNavigator {
	private final MobEntity entity;
	private Path currentPath;
	private double speed;

	public PathNavigator(MobEntity entity) {
		this.entity = entity;
	}

	/**
	 * Ignores the accuracy and always ends the path on the target's own block, where Minecraft's
	 * path may stop short of it or be null.
	 */
	public Path func_75494_a(Entity target, int accuracy) {
		BlockPos pos = target.func_233580_cy_();
		return new Path(new PathPoint(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
	}

	public boolean func_75484_a(@Nullable Path path, double speed) {
		this.currentPath = path;
		this.speed = speed;
		return path != null;
	}

	public boolean func_75497_a(Entity target, double speed) {
		return this.func_75484_a(this.func_75494_a(target, 1), speed);
	}

	public void func_75499_g() {
		this.currentPath = null;
	}

	public boolean func_75500_f() {
		return this.currentPath == null;
	}

	@Nullable
	public Path func_75505_d() {
		return this.currentPath;
	}

	public void tick() {
		if (this.currentPath == null) {
			return;
		}
		PathPoint end = this.currentPath.func_75870_c();
		double x = end.field_75839_a + 0.5D;
		double z = end.field_75838_c + 0.5D;
		if (this.entity.func_70092_e(x, this.entity.func_226278_cu_(), z) < 0.25D) {
			this.currentPath = null;
		} else {
			this.entity.func_70605_aq().setMoveTo(x, z, this.speed);
		}
	}
}
