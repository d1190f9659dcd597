// Stand-in for Minecraft's Model: something drawn from boxes on a texture.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

public abstract class Model {
	public int field_78090_t = 64;
	public int field_78089_u = 32;

	/**
	 * Fixed to cutout-no-cull; Minecraft's Model gets this from its constructor.
	 */
	public final RenderType func_228282_a_(ResourceLocation texture) {
		return RenderType.getEntityCutoutNoCull(texture);
	}

	public abstract void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha);
}
