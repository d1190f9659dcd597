package com.evnonor.entities.kagune.renderer;

import com.evnonor.entities.kagune.FueguchiKaguneEntityF;
import com.evnonor.entities.kagune.model.FueguchiKaguneEntityModelF;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class FueguchiKaguneEntityRendererF extends AbstractKaguneEntityRenderer<FueguchiKaguneEntityF, FueguchiKaguneEntityModelF<FueguchiKaguneEntityF>> {

	/**
	 * ResourceLocation rejects upper-case namespaces and paths. This one resolves to
	 * assets/evnonor/textures/entities/fueguchi_kagune_father.png.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation ("evnonor","textures/entities/fueguchi_kagune_father.png");

	public FueguchiKaguneEntityRendererF(EntityRendererManager renderManager) {
		// Builds a fresh model for each renderer and passes 0.25 as the shadow size, the same
		// value the other kagune renderers here use.
		super(renderManager, new FueguchiKaguneEntityModelF<FueguchiKaguneEntityF>(), 0.25f);
	}

	/**
	 * Lets a caller supply its own model or shadow size instead of the defaults.
	 */
	public FueguchiKaguneEntityRendererF(EntityRendererManager renderManager, FueguchiKaguneEntityModelF<FueguchiKaguneEntityF> model, float shadowSize) {
		super(renderManager, model, shadowSize);
	}

	@Override
	public ResourceLocation func_110775_a(FueguchiKaguneEntityF entity) {
		// The entity argument is ignored; the result is the same constant every time.
		return TEXTURE;
	}
}
