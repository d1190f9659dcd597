// Stand-in for Minecraft's ModelRenderer: a part of a model, boxes turned about its rotation
// point. Drawing hands each face of each box to the vertex builder.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.util.math.vector.Vector3f;

public class ModelRenderer {
	public float field_78795_f;
	public float rotateAngleY;
	public float rotationPointX;
	public float rotationPointY;
	public float rotationPointZ;
	private final float textureWidth;
	private final float textureHeight;
	private int textureOffsetX;
	private int textureOffsetY;
	private final List<float[]> boxes = new ArrayList<>();

	public ModelRenderer(Model model) {
		this.textureWidth = model.field_78090_t;
		this.textureHeight = model.field_78089_u;
	}

	public void func_78793_a(float x, float y, float z) {
		this.rotationPointX = x;
		this.rotationPointY = y;
		this.rotationPointZ = z;
	}

	public ModelRenderer func_78784_a(int x, int y) {
		this.textureOffsetX = x;
		this.textureOffsetY = y;
		return this;
	}

	/**
	 * The mirror flag is ignored; Minecraft flips the box's texture with it.
	 */
	public ModelRenderer func_228303_a_(float x, float y, float z, float width, float height, float depth, float delta, boolean mirror) {
		this.boxes.add(new float[] {x - delta, y - delta, z - delta, x + width + delta, y + height + delta, z + depth + delta,
				this.textureOffsetX / this.textureWidth, this.textureOffsetY / this.textureHeight});
		return this;
	}

	public void func_228309_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		matrixStack.func_227860_a_();
		matrixStack.func_227861_a_(this.rotationPointX / 16.0F, this.rotationPointY / 16.0F, this.rotationPointZ / 16.0F);
		// No z rotation, unlike Minecraft, which turns about z, then y, then x.
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.rotation(this.rotateAngleY));
		matrixStack.func_227863_a_(Vector3f.field_229179_b_.rotation(this.field_78795_f));
		for (float[] box : this.boxes) {
			for (int axis = 0; axis < 3; axis++) {
				for (int side = 0; side < 2; side++) {
					float[] normal = new float[3];
					normal[axis] = side == 0 ? -1.0F : 1.0F;
					for (int corner = 0; corner < 4; corner++) {
						float[] point = new float[3];
						point[axis] = box[axis + side * 3];
						point[(axis + 1) % 3] = box[(axis + 1) % 3 + (corner == 1 || corner == 2 ? 3 : 0)];
						point[(axis + 2) % 3] = box[(axis + 2) % 3 + (corner >= 2 ? 3 : 0)];
						float[] at = matrixStack.transform(point[0] / 16.0F, point[1] / 16.0F, point[2] / 16.0F);
						// Every vertex takes the texture offset as its UV, unlike Minecraft, which
						// maps each face to its own area of the texture.
						buffer.addVertex(at[0], at[1], at[2], red, green, blue, alpha, box[6], box[7], packedOverlay, packedLight, normal[0], normal[1], normal[2]);
					}
				}
			}
		}
		matrixStack.func_227865_b_();
	}
}
