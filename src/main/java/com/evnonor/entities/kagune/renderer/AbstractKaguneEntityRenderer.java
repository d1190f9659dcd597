package com.evnonor.entities.kagune.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.evnonor.entities.kagune.AbstractKaguneEntity;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.math.vector.Vector3f;

/**
 * Draws a kagune segment through its model the way a living renderer draws a mob. A kagune is no
 * LivingEntity, so the animation values, hurt and death times and spin state are read from the
 * members AbstractKaguneEntity carries for this.
 */
public abstract class AbstractKaguneEntityRenderer<T extends AbstractKaguneEntity, M extends EntityModel<T>> extends EntityRenderer<T> {

	protected final M entityModel;

	public AbstractKaguneEntityRenderer(EntityRendererManager renderManager, M model, float shadowSize) {
		super(renderManager);
		this.entityModel = model;
		this.field_76989_e = shadowSize;
	}

	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		matrixStack.func_227860_a_();
		// The segment takes its user's yaw, and a spin attack turns it about its length.
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180.0F - entity.field_70177_z));
		if (entity.isAutoSpinAttack()) {
			matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-90.0F - entity.field_70125_A));
			matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_((entity.field_70173_aa + partialTicks) * -75.0F));
		}
		matrixStack.func_227862_a_(-1.0F, -1.0F, 1.0F);
		matrixStack.func_227861_a_(0.0D, -1.501D, 0.0D);
		float limbSwingAmount = Math.min(entity.animationSpeedOld + (entity.animationSpeed - entity.animationSpeedOld) * partialTicks, 1.0F);
		float limbSwing = entity.animationPosition - entity.animationSpeed * (1.0F - partialTicks);
		if (entity.isBaby()) {
			limbSwing *= 3.0F;
		}
		this.entityModel.field_217112_c = entity.getAttackAnim(partialTicks);
		this.entityModel.func_225597_a_(entity, limbSwing, limbSwingAmount, entity.field_70173_aa + partialTicks, 0.0F, entity.field_70125_A);
		int overlay = OverlayTexture.func_229201_a_(OverlayTexture.func_229199_a_(0.0F), OverlayTexture.func_229202_a_(entity.hurtTime > 0 || entity.deathTime > 0));
		this.entityModel.func_225598_a_(matrixStack, buffer.getBuffer(this.entityModel.func_228282_a_(this.func_110775_a(entity))), packedLight, overlay, 1.0F, 1.0F, 1.0F, 1.0F);
		matrixStack.func_227865_b_();
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}
}
