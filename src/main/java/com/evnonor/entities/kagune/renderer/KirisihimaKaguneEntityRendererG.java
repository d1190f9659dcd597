/*
 * Renders KishimaKaguneEntity with the same entity and model types as
 * KirisihimaKaguneEntityRenderer, changing only the texture. Which of the two renderers an entity
 * receives is decided wherever renderers are registered, not here.
 */
package com.evnonor.entities.kagune.renderer;

import com.evnonor.entities.kagune.KirishimaKaguneEntity;
import com.evnonor.entities.kagune.model.KirishimaKaguneEntityModel;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class KirisihimaKaguneEntityRendererG extends AbstractKaguneEntityRenderer<KirishimaKaguneEntity, KirishimaKaguneEntityModel<KirishimaKaguneEntity>> {

	/**
	 * ResourceLocation rejects upper-case names. This one resolves to
	 * assets/evnonor/textures/entities/kirishima_kagune_gray_scale.png.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/kirishima_kagune_gray_scale.png");

	public KirisihimaKaguneEntityRendererG(EntityRendererManager renderManager) {
		// Builds its own model instance rather than sharing one with the other Kirishima renderer,
		// and passes 0.25 as the shadow size.
		super(renderManager, new KirishimaKaguneEntityModel<KirishimaKaguneEntity>(), 0.25f);
	}

	/**
	 * Lets a caller supply its own model or shadow size instead of the defaults.
	 */
	public KirisihimaKaguneEntityRendererG(EntityRendererManager renderManager, KirishimaKaguneEntityModel<KirishimaKaguneEntity> model, float shadowSize) {
		super(renderManager, model, shadowSize);
	}

	@Override
	public ResourceLocation func_110775_a(KirishimaKaguneEntity entity) {
		// The entity argument is ignored; every instance gets the gray-scale image.
		return TEXTURE;
	}
}
