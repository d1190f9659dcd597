/*
 * Ties FueguchiKaguneEntityM to its own model and one fixed texture by handing the model and a
 * shadow size to AbstractKaguneEntityRenderer. The texture lookup never reads the entity, so every
 * instance is drawn with the same image.
 */
package com.evnonor.entities.kagune.renderer;

import com.evnonor.entities.kagune.FueguchiKaguneEntityM;
import com.evnonor.entities.kagune.model.FueguchiKaguneEntityModelM;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class FueguchiKaguneEntityRendererM extends AbstractKaguneEntityRenderer<FueguchiKaguneEntityM, FueguchiKaguneEntityModelM<FueguchiKaguneEntityM>> {

	/**
	 * ResourceLocation rejects upper-case namespaces and paths. This one resolves to
	 * assets/evnonor/textures/entities/fueguchi_kagune_mother.png.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation ("evnonor","textures/entities/fueguchi_kagune_mother.png");

	public FueguchiKaguneEntityRendererM(EntityRendererManager renderManager) {
		// Builds a fresh model for each renderer and passes 0.25 as the shadow size, matching the
		// F variant.
		super(renderManager, new FueguchiKaguneEntityModelM<FueguchiKaguneEntityM>(), 0.25f);
	}

	/**
	 * Lets a caller supply its own model or shadow size instead of the defaults.
	 */
	public FueguchiKaguneEntityRendererM(EntityRendererManager renderManager, FueguchiKaguneEntityModelM<FueguchiKaguneEntityM> model, float shadowSize) {
		super(renderManager, model, shadowSize);
	}

	@Override
	public ResourceLocation func_110775_a(FueguchiKaguneEntityM entity) {
		// The entity argument is ignored; the result is always this one constant.
		return TEXTURE;
	}
}
