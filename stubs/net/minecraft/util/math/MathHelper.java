// Stand-in for Minecraft's MathHelper, computed with java.lang.Math.
package net.minecraft.util.math;

public class MathHelper {
	public static float func_76126_a(float value) {
		// Minecraft reads sine and cosine from a lookup table, so its results differ slightly from
		// these.
		return (float) Math.sin(value);
	}

	public static float func_76134_b(float value) {
		return (float) Math.cos(value);
	}

	public static float func_76133_a(double value) {
		return (float) Math.sqrt(value);
	}

	public static int floor(double value) {
		return (int) Math.floor(value);
	}

	public static int func_76143_f(double value) {
		return (int) Math.ceil(value);
	}

	public static double func_151237_a(double value, double min, double max) {
		return value < min ? min : Math.min(value, max);
	}

	public static double func_181159_b(double y, double x) {
		return Math.atan2(y, x);
	}

	/** Brings an angle in degrees into [-180, 180). */
	public static float func_76142_g(float degrees) {
		float wrapped = degrees % 360.0F;
		if (wrapped >= 180.0F) {
			wrapped -= 360.0F;
		}
		if (wrapped < -180.0F) {
			wrapped += 360.0F;
		}
		return wrapped;
	}
}
