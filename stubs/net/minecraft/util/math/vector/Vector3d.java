// Stand-in for Minecraft's Vector3d: an immutable 3D vector.
package net.minecraft.util.math.vector;

public class Vector3d {
	public static final Vector3d ZERO = new Vector3d(0.0D, 0.0D, 0.0D);
	public final double field_72450_a;
	public final double field_72448_b;
	public final double field_72449_c;

	public Vector3d(double x, double y, double z) {
		this.field_72450_a = x;
		this.field_72448_b = y;
		this.field_72449_c = z;
	}

	public Vector3d func_72432_b() {
		double length = this.func_72433_c();
		return length < 1.0E-4D ? ZERO : new Vector3d(this.field_72450_a / length, this.field_72448_b / length, this.field_72449_c / length);
	}

	public double func_72430_b(Vector3d other) {
		return this.field_72450_a * other.field_72450_a + this.field_72448_b * other.field_72448_b + this.field_72449_c * other.field_72449_c;
	}

	public Vector3d add(double x, double y, double z) {
		return new Vector3d(this.field_72450_a + x, this.field_72448_b + y, this.field_72449_c + z);
	}

	public Vector3d func_186678_a(double factor) {
		return new Vector3d(this.field_72450_a * factor, this.field_72448_b * factor, this.field_72449_c * factor);
	}

	public double func_72433_c() {
		// Minecraft takes this root at float precision, but the stub keeps double precision.
		return Math.sqrt(this.func_72430_b(this));
	}

	@Override
	public String toString() {
		// Minecraft prints every digit, but this stub rounds to two decimals.
		return String.format("(%.2f, %.2f, %.2f)", this.field_72450_a, this.field_72448_b, this.field_72449_c);
	}
}
