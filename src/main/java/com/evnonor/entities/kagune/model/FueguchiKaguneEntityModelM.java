/*
 * Builds a cross-shaped part, one rod and one crossbar around a single pivot, and tilts it about x
 * by the pitch given to the angle method. The draw method uses whatever angle was set last, so the
 * angle method must run first each frame.
 */
package com.evnonor.entities.kagune.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.evnonor.entities.kagune.FueguchiKaguneEntityM;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;

/**
 * One mother segment: a 2 by 2 by 6 pixel rod with a crossbar.
 */
public class FueguchiKaguneEntityModelM<T extends FueguchiKaguneEntityM> extends EntityModel<T> {
	private final ModelRenderer kagune;

	public FueguchiKaguneEntityModelM() {
		field_78090_t = 16;
		// Sheet 16 by 32: the rod's box at (0,0) takes 2*(2+6)=16 by 6+2=8 texels and the
		// crossbar's at (0,8) takes 16 by 4, so rows up to 11 are used.
		field_78089_u = 32;

		kagune = new ModelRenderer(this);
		kagune.func_78793_a(0.0F, 20.0F, 0.0F);
		kagune.func_78784_a(0, 0).func_228303_a_(-1.0F, -1.0F, -3.0F, 2.0F, 2.0F, 6.0F, 0.0F, false);
		kagune.func_78784_a(0, 8).func_228303_a_(-3.0F, -1.0F, -1.0F, 6.0F, 2.0F, 2.0F, 0.0F, false);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		kagune.field_78795_f = headPitch * ((float) Math.PI / 180F);
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		kagune.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
	}
}
