// Stand-in for Minecraft's Quaternion: a rotation.
package net.minecraft.util.math.vector;

public class Quaternion {
	final float x;
	final float y;
	final float z;
	final float w;

	public Quaternion(Vector3f axis, float angle, boolean degrees) {
		float radians = degrees ? angle * ((float) Math.PI / 180F) : angle;
		float sin = (float) Math.sin(radians / 2.0F);
		this.x = axis.x * sin;
		this.y = axis.y * sin;
		this.z = axis.z * sin;
		this.w = (float) Math.cos(radians / 2.0F);
	}

	/** The rotation as a row-major 3x3 matrix. */
	public float[] toMatrix() {
		return new float[] {
			1 - 2 * (y * y + z * z), 2 * (x * y - z * w), 2 * (x * z + y * w),
			2 * (x * y + z * w), 1 - 2 * (x * x + z * z), 2 * (y * z - x * w),
			2 * (x * z - y * w), 2 * (y * z + x * w), 1 - 2 * (x * x + y * y)
		};
	}
}
