// Stand-in for Minecraft's LivingRenderer: turns to the entity's yaw, poses its model and draws it
// red while hurt.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.math.vector.Vector3f;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
	protected M entityModel;

	public LivingRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
		super(renderManager);
		this.entityModel = model;
		this.field_76989_e = shadowSize;
	}

	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		matrixStack.func_227860_a_();
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - entity.field_70177_z));
		matrixStack.func_227862_a_(-1.0F, -1.0F, 1.0F);
		matrixStack.func_227861_a_(0.0D, -1.501D, 0.0D);
		// Limb swing and head yaw are passed as zero and no layers are drawn, unlike Minecraft,
		// which takes both from the entity and draws its layers.
		this.entityModel.func_225597_a_(entity, 0.0F, 0.0F, entity.field_70173_aa + partialTicks, 0.0F, entity.field_70125_A);
		int overlay = OverlayTexture.func_229201_a_(OverlayTexture.func_229199_a_(0.0F), OverlayTexture.func_229202_a_(entity.hurtTime > 0 || entity.deathTime > 0));
		this.entityModel.func_225598_a_(matrixStack, buffer.getBuffer(this.entityModel.func_228282_a_(this.func_110775_a(entity))), packedLight, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
		matrixStack.func_227865_b_();
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}
}
