/*
 * Ties KanekiKaguneEntity to its model and a single texture through AbstractKaguneEntityRenderer.
 * The texture never depends on the entity's state, so all instances look alike.
 */
package com.evnonor.entities.kagune.renderer;

import com.evnonor.entities.kagune.KanekiKaguneEntity;
import com.evnonor.entities.kagune.model.KanekiKaguneEntityModel;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class KanekiKaguneEntityRenderer extends AbstractKaguneEntityRenderer<KanekiKaguneEntity, KanekiKaguneEntityModel<KanekiKaguneEntity>> {

	/**
	 * ResourceLocation rejects upper-case names. This one resolves to
	 * assets/evnonor/textures/entities/kaneki_kagune.png.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/kaneki_kagune.png");

	public KanekiKaguneEntityRenderer(EntityRendererManager renderManager) {
		// The diamond operator infers KanekiKaguneEntity from the superclass type argument; 0.25
		// is passed as the shadow size.
		super(renderManager, new KanekiKaguneEntityModel<>(), 0.25f);
	}

	/**
	 * Alternative entry point for a custom model or shadow size.
	 */
	public KanekiKaguneEntityRenderer(EntityRendererManager renderManager, KanekiKaguneEntityModel<KanekiKaguneEntity> model, float shadowSize) {
		super(renderManager, model, shadowSize);
	}

	@Override
	public ResourceLocation func_110775_a(KanekiKaguneEntity entity) {
		// Returns the same constant for any entity, so the argument goes unused.
		return TEXTURE;
	}
}
