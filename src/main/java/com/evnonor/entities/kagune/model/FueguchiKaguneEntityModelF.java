/*
 * Ties FueguchiKaguneEntityF to its model and one fixed texture by handing the model and a shadow
 * size to AbstractKaguneEntityRenderer. The texture lookup never reads the entity, so every
 * instance is drawn with the same image.
 */
package com.evnonor.entities.kagune.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import com.evnonor.entities.kagune.FueguchiKaguneEntityF;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;

public class FueguchiKaguneEntityModelF<T extends FueguchiKaguneEntityF> extends EntityModel<T> {
	private final ModelRenderer kagune;

	public FueguchiKaguneEntityModelF() {
		field_78090_t = 16;
		field_78089_u = 32;

		kagune = new ModelRenderer(this);
		kagune.func_78793_a(0.0F, 20.0F, 0.0F);
		kagune.func_78784_a(0, 8).func_228303_a_(-1.0F, -1.0F, -3.0F, 2.0F, 2.0F, 6.0F, 0.0F, false);
		kagune.func_78784_a(0, 10).func_228303_a_(-3.0F, -1.0F, -1.0F, 6.0F, 2.0F, 2.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(-2.0F, 3.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(2.0F, 1.0F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(-3.0F, -3.0F, -1.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(-2.0F, -4.0F, -2.0F, 4.0F, 1.0F, 4.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(2.0F, -3.0F, -2.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(-3.0F, 1.0F, -2.0F, 1.0F, 2.0F, 3.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(2.0F, -1.0F, -2.0F, 1.0F, 4.0F, 1.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(2.0F, -3.0F, 1.0F, 1.0F, 4.0F, 1.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(-2.0F, -3.0F, 2.0F, 1.0F, 4.0F, 1.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(-2.0F, -1.0F, -3.0F, 1.0F, 4.0F, 1.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(-3.0F, -3.0F, -2.0F, 1.0F, 4.0F, 1.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(-3.0F, -1.0F, 1.0F, 1.0F, 4.0F, 1.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(1.0F, -3.0F, -3.0F, 1.0F, 4.0F, 1.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(-2.0F, -3.0F, -3.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(-1.0F, -3.0F, 2.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(-1.0F, 1.0F, -3.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(-2.0F, 1.0F, 2.0F, 3.0F, 2.0F, 1.0F, 0.0F, false);
		kagune.func_78784_a(0, 16).func_228303_a_(1.0F, -1.0F, 2.0F, 1.0F, 4.0F, 1.0F, 0.0F, false);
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
