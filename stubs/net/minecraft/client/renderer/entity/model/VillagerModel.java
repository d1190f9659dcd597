// Stand-in for Minecraft's VillagerModel: a head, a body, folded arms and two legs.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.MathHelper;

public class VillagerModel<T extends Entity> extends EntityModel<T> {
	private final ModelRenderer head;
	private final ModelRenderer body;
	private final ModelRenderer arms;
	private final ModelRenderer rightLeg;
	private final ModelRenderer leftLeg;

	/**
	 * Builds no nose, hat, hat brim or robe, all of which Minecraft's villager model has.
	 */
	public VillagerModel(float scale) {
		this.field_78090_t = 64;
		this.field_78089_u = 64;
		this.head = new ModelRenderer(this);
		this.head.func_78784_a(0, 0).func_228303_a_(-4.0F, -10.0F, -4.0F, 8.0F, 10.0F, 8.0F, scale, false);
		this.body = new ModelRenderer(this);
		this.body.func_78784_a(16, 20).func_228303_a_(-4.0F, 0.0F, -3.0F, 8.0F, 12.0F, 6.0F, scale, false);
		this.arms = new ModelRenderer(this);
		this.arms.func_78793_a(0.0F, 3.0F, -1.0F);
		this.arms.func_78784_a(40, 38).func_228303_a_(-4.0F, 2.0F, -2.0F, 8.0F, 4.0F, 4.0F, scale, false);
		this.rightLeg = new ModelRenderer(this);
		this.rightLeg.func_78793_a(-2.0F, 12.0F, 0.0F);
		this.rightLeg.func_78784_a(0, 22).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, scale, false);
		this.leftLeg = new ModelRenderer(this);
		this.leftLeg.func_78793_a(2.0F, 12.0F, 0.0F);
		this.leftLeg.func_78784_a(0, 22).func_228303_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F, scale, true);
	}

	@Override
	public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
		// No head shake for an unhappy villager, unlike Minecraft's villager model.
		this.head.rotateAngleY = netHeadYaw * ((float) Math.PI / 180F);
		this.head.field_78795_f = headPitch * ((float) Math.PI / 180F);
		this.rightLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F) * 1.4F * limbSwingAmount * 0.5F;
		this.leftLeg.field_78795_f = MathHelper.func_76134_b(limbSwing * 0.6662F + (float) Math.PI) * 1.4F * limbSwingAmount * 0.5F;
	}

	@Override
	public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
		for (ModelRenderer part : new ModelRenderer[] {this.head, this.body, this.arms, this.rightLeg, this.leftLeg}) {
			part.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
		}
	}
}
