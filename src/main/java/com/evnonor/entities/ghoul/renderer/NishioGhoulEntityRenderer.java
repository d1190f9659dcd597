/*
 * Renders the Nishio ghoul entity with a villager model, a shadow of size 0.5 and one texture
 * shared by all of them.
 */
package com.evnonor.entities.ghoul.renderer;

import com.evnonor.entities.ghoul.NishioGhoulEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.VillagerModel;
import net.minecraft.util.ResourceLocation;

public class NishioGhoulEntityRenderer extends MobRenderer<NishioGhoulEntity, VillagerModel<NishioGhoulEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/nishio_ghoul.png");

    public NishioGhoulEntityRenderer(EntityRendererManager renderManager) {
        // The 0.5F sets the shadow radius in blocks; the one model instance is used for each
        // entity drawn.
        super(renderManager, new VillagerModel<NishioGhoulEntity>(0), 0.5F);
    }

    public ResourceLocation func_110775_a(NishioGhoulEntity entity) {
        return TEXTURE;
    }
}
