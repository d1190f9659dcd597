/*
 * Ties NishioKaguneEntity to its model and one fixed texture through AbstractKaguneEntityRenderer.
 * The texture lookup never reads the entity, so every instance is drawn alike.
 */
package com.evnonor.entities.kagune.renderer;

import com.evnonor.entities.kagune.NishioKaguneEntity;
import com.evnonor.entities.kagune.model.NishioKaguneEntityModel;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class NishioKaguneEntityRenderer extends AbstractKaguneEntityRenderer<NishioKaguneEntity, NishioKaguneEntityModel<NishioKaguneEntity>> {
	/**
	 * ResourceLocation rejects upper-case names. This one resolves to
	 * assets/evnonor/textures/entities/nishio_kagune.png.
	 */
	private final static ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/nishio_kagune.png");

	public NishioKaguneEntityRenderer(EntityRendererManager renderManager) {
		// The diamond operator infers NishioKaguneEntity; 0.25 is passed as the shadow size.
		super(renderManager, new NishioKaguneEntityModel<>(), 0.25f);
	}

	/**
	 * Lets a caller supply its own model or shadow size instead of the defaults.
	 */
	public NishioKaguneEntityRenderer(EntityRendererManager renderManager, NishioKaguneEntityModel<NishioKaguneEntity> model, float shadowSize) {
		super(renderManager, model, shadowSize);
	}

	@Override
	public ResourceLocation func_110775_a(NishioKaguneEntity entity) {
		// The entity argument is ignored; the result is always this one constant.
		return TEXTURE;
	}
}
