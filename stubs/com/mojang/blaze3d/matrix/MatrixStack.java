// Stand-in for Mojang's MatrixStack: a stack of transforms that drawing goes through.
package com.mojang.blaze3d.matrix;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.util.math.vector.Quaternion;

/**
 * Unlike Mojang's MatrixStack, each entry here holds only a 3x4 affine matrix with no normal
 * matrix, and transform has no counterpart there.
 */
public class MatrixStack {
	/** Each entry is a row-major 3x4 affine matrix. */
	private final Deque<float[]> stack = new ArrayDeque<>();

	public MatrixStack() {
		this.stack.push(new float[] {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0});
	}

	public void func_227860_a_() {
		this.stack.push(this.stack.peek().clone());
	}

	public void func_227865_b_() {
		this.stack.pop();
	}

	public void func_227861_a_(double x, double y, double z) {
		this.multiply(new float[] {1, 0, 0, (float) x, 0, 1, 0, (float) y, 0, 0, 1, (float) z});
	}

	public void func_227862_a_(float x, float y, float z) {
		this.multiply(new float[] {x, 0, 0, 0, 0, y, 0, 0, 0, 0, z, 0});
	}

	public void func_227863_a_(Quaternion rotation) {
		float[] r = rotation.toMatrix();
		this.multiply(new float[] {r[0], r[1], r[2], 0, r[3], r[4], r[5], 0, r[6], r[7], r[8], 0});
	}

	private void multiply(float[] m) {
		float[] c = this.stack.pop();
		float[] result = new float[12];
		for (int row = 0; row < 3; row++) {
			for (int col = 0; col < 4; col++) {
				float sum = col == 3 ? c[row * 4 + 3] : 0;
				for (int k = 0; k < 3; k++) {
					sum += c[row * 4 + k] * m[k * 4 + col];
				}
				result[row * 4 + col] = sum;
			}
		}
		this.stack.push(result);
	}

	/** The point (x, y, z) under the current transform. */
	public float[] transform(float x, float y, float z) {
		float[] c = this.stack.peek();
		return new float[] {c[0] * x + c[1] * y + c[2] * z + c[3], c[4] * x + c[5] * y + c[6] * z + c[7], c[8] * x + c[9] * y + c[10] * z + c[11]};
	}
}
