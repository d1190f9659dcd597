/*
 * Ties TsukiyamaKaguneEntity to its model and one fixed texture by handing them to
 * AbstractKaguneEntityRenderer. The texture lookup never reads the entity, so every instance is
 * drawn with the same image.
 */
package com.evnonor.entities.kagune.renderer;

import com.evnonor.entities.kagune.TsukiyamaKaguneEntity;
import com.evnonor.entities.kagune.model.TsukiyamaKaguneEntityModel;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class TsukiyamaKaguneEntityRenderer extends AbstractKaguneEntityRenderer<TsukiyamaKaguneEntity, TsukiyamaKaguneEntityModel<TsukiyamaKaguneEntity>> {

	/**
	 * ResourceLocation rejects upper-case names. This one resolves to
	 * assets/evnonor/textures/entities/tsukiyama_kagune.png.
	 */
	private final static ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/tsukiyama_kagune.png");

	public TsukiyamaKaguneEntityRenderer(EntityRendererManager renderManager) {
		// Builds a fresh model for each renderer and passes 0.25 as the shadow size, the same
		// value the other kagune renderers here use.
		super(renderManager, new TsukiyamaKaguneEntityModel<TsukiyamaKaguneEntity>(), 0.25f);
	}

	/**
	 * Lets a caller supply its own model or shadow size instead of the defaults.
	 */
	public TsukiyamaKaguneEntityRenderer(EntityRendererManager renderManager, TsukiyamaKaguneEntityModel<TsukiyamaKaguneEntity> model, float shadowSize) {
		super(renderManager, model, shadowSize);
	}

	@Override
	public ResourceLocation func_110775_a(TsukiyamaKaguneEntity entity) {
		// The entity argument is ignored; the result is this constant every time.
		return TEXTURE;
	}
}
