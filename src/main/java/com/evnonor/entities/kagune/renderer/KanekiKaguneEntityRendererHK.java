/*
 * Ties KanekiKaguneEntityHK to its own model and a fixed texture through
 * AbstractKaguneEntityRenderer. The texture lookup never reads the entity, so every instance is
 * drawn with the same image.
 */
package com.evnonor.entities.kagune.renderer;

import com.evnonor.entities.kagune.KanekiKaguneEntityHK;
import com.evnonor.entities.kagune.model.KanekiKaguneEntityModelHK;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class KanekiKaguneEntityRendererHK extends AbstractKaguneEntityRenderer<KanekiKaguneEntityHK, KanekiKaguneEntityModelHK<KanekiKaguneEntityHK>> {

	/**
	 * ResourceLocation rejects upper-case names. This one resolves to
	 * assets/evnonor/textures/entities/kaneki_kagune_half_kakuja.png.
	 */
	private final static ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/kaneki_kagune_half_kakuja.png");

	public KanekiKaguneEntityRendererHK(EntityRendererManager renderManager) {
		// Builds a fresh HK model for each renderer and passes 0.25 as the shadow size, the same
		// as the other kagune renderers.
		super(renderManager, new KanekiKaguneEntityModelHK<KanekiKaguneEntityHK>(), 0.25F);
	}

	/**
	 * Lets a caller supply its own model or shadow size instead of the defaults.
	 */
	public KanekiKaguneEntityRendererHK(EntityRendererManager renderManager, KanekiKaguneEntityModelHK<KanekiKaguneEntityHK> model, float shadowSize) {
		super(renderManager, model, shadowSize);
	}

	@Override
	public ResourceLocation func_110775_a(KanekiKaguneEntityHK entity) {
		// The entity argument is ignored; the result is this constant every time.
		return TEXTURE;
	}
}
