// Stand-in for Minecraft's AxisAlignedBB: an axis-aligned box.
package net.minecraft.util.math;

/**
 * Unlike Minecraft's box, this stub overrides neither equals nor hashCode, so two boxes with the
 * same bounds are equal only if they are the same object.
 */
public class AxisAlignedBB {
	public final double field_72340_a;
	public final double field_72338_b;
	public final double field_72339_c;
	public final double field_72336_d;
	public final double field_72337_e;
	public final double field_72334_f;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.field_72340_a = Math.min(x1, x2);
		this.field_72338_b = Math.min(y1, y2);
		this.field_72339_c = Math.min(z1, z2);
		this.field_72336_d = Math.max(x1, x2);
		this.field_72337_e = Math.max(y1, y2);
		this.field_72334_f = Math.max(z1, z2);
	}

	/** A negative amount moves the lower face, a positive one the upper face. */
	public AxisAlignedBB func_72321_a(double x, double y, double z) {
		return new AxisAlignedBB(x < 0 ? this.field_72340_a + x : this.field_72340_a, y < 0 ? this.field_72338_b + y : this.field_72338_b, z < 0 ? this.field_72339_c + z : this.field_72339_c,
				x > 0 ? this.field_72336_d + x : this.field_72336_d, y > 0 ? this.field_72337_e + y : this.field_72337_e, z > 0 ? this.field_72334_f + z : this.field_72334_f);
	}

	public AxisAlignedBB grow(double x, double y, double z) {
		return new AxisAlignedBB(this.field_72340_a - x, this.field_72338_b - y, this.field_72339_c - z, this.field_72336_d + x, this.field_72337_e + y, this.field_72334_f + z);
	}

	public boolean intersects(AxisAlignedBB other) {
		return this.field_72340_a < other.field_72336_d && this.field_72336_d > other.field_72340_a && this.field_72338_b < other.field_72337_e
				&& this.field_72337_e > other.field_72338_b && this.field_72339_c < other.field_72334_f && this.field_72334_f > other.field_72339_c;
	}

	public boolean contains(double x, double y, double z) {
		return x >= this.field_72340_a && x < this.field_72336_d && y >= this.field_72338_b && y < this.field_72337_e && z >= this.field_72339_c && z < this.field_72334_f;
	}
}
