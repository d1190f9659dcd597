/*
 * Renders kagune hitbox entities with a plain EntityRenderer and adds no model or texture of its
 * own.
 */
package com.evnonor.entities.others.renderer;

import com.evnonor.entities.kagune.AbstractKaguneEntity;

import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class HitBoxEntityRenderer extends EntityRenderer<AbstractKaguneEntity> {

    public HitBoxEntityRenderer(EntityRendererManager rendererManager) {
        super(rendererManager);
    }

    /**
     * Returns null instead of a texture, since nothing in this renderer draws a textured model.
     */
    @Override
    public ResourceLocation func_110775_a(AbstractKaguneEntity entity) {
        return null;
    }

}
