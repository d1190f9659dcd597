/*
 * Ties KirishimaKaguneEntity to its model and a fixed texture through
 * AbstractKaguneEntityRenderer. The G renderer uses this same entity and model type, so this
 * texture is what distinguishes the two.
 */
package com.evnonor.entities.kagune.renderer;

import com.evnonor.entities.kagune.KirishimaKaguneEntity;
import com.evnonor.entities.kagune.model.KirishimaKaguneEntityModel;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class KirisihimaKaguneEntityRenderer extends AbstractKaguneEntityRenderer<KirishimaKaguneEntity, KirishimaKaguneEntityModel<KirishimaKaguneEntity>> {

	/**
	 * ResourceLocation rejects upper-case names. This one resolves to
	 * assets/evnonor/textures/entities/kirishima_kagune.png.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/kirishima_kagune.png");

	public KirisihimaKaguneEntityRenderer(EntityRendererManager renderManager) {
		// Builds a fresh model for each renderer and passes 0.25 as the shadow size.
		super(renderManager, new KirishimaKaguneEntityModel<KirishimaKaguneEntity>(), 0.25f);
	}

	/**
	 * Lets a caller supply its own model or shadow size, for example to share one model instance.
	 */
	public KirisihimaKaguneEntityRenderer(EntityRendererManager renderManager, KirishimaKaguneEntityModel<KirishimaKaguneEntity> model, float shadowSize) {
		super(renderManager, model, shadowSize);
	}

	@Override
	public ResourceLocation func_110775_a(KirishimaKaguneEntity entity) {
		// The entity argument is ignored; the result is always this one constant.
		return TEXTURE;
	}
}
