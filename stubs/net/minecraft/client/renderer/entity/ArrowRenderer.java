// Stand-in for Minecraft's ArrowRenderer: draws an arrow as two crossed quads along its flight.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.projectile.AbstractArrowEntity;
import net.minecraft.util.math.vector.Vector3f;

public abstract class ArrowRenderer<T extends AbstractArrowEntity> extends EntityRenderer<T> {
	public ArrowRenderer(EntityRendererManager renderManager) {
		super(renderManager);
	}

	@Override
	public void func_225623_a_(T entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
		matrixStack.func_227860_a_();
		// Uses the current yaw and pitch, with no arrow shake or scaling, unlike Minecraft, which
		// interpolates the rotation by partialTicks, shakes the arrow and shrinks it.
		matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(entity.field_70177_z - 90.0F));
		matrixStack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(entity.field_70125_A));
		IVertexBuilder builder = buffer.getBuffer(RenderType.getEntityCutoutNoCull(this.func_110775_a(entity)));
		for (int quad = 0; quad < 2; quad++) {
			matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(90.0F));
			float[][] corners = {{-0.5F, -0.1F}, {0.5F, -0.1F}, {0.5F, 0.1F}, {-0.5F, 0.1F}};
			for (float[] corner : corners) {
				float[] at = matrixStack.transform(corner[0], corner[1], 0.0F);
				builder.addVertex(at[0], at[1], at[2], 1.0F, 1.0F, 1.0F, 1.0F, corner[0] + 0.5F, corner[1] + 0.1F, OverlayTexture.field_229196_a_, packedLight, 0.0F, 0.0F, 1.0F);
			}
		}
		matrixStack.func_227865_b_();
		super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
	}
}
