/*
 * Draws the Fueguchi ghoul entity with a villager model and one fixed texture, casting a shadow of
 * size 0.5.
 */
package com.evnonor.entities.ghoul.renderer;

import com.evnonor.entities.ghoul.FueguchiGhoulEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.VillagerModel;
import net.minecraft.util.ResourceLocation;

public class FueguchiGhoulEntityRenderer extends MobRenderer<FueguchiGhoulEntity, VillagerModel<FueguchiGhoulEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/fueguchi_ghoul.png");

    public FueguchiGhoulEntityRenderer(EntityRendererManager renderManager) {
        // One villager model serves every Fueguchi ghoul this renderer draws; the 0.5F is the
        // shadow radius in blocks.
        super(renderManager, new VillagerModel<FueguchiGhoulEntity>(0), 0.5F);
    }

    public ResourceLocation func_110775_a(FueguchiGhoulEntity entity) {
        return TEXTURE;
    }
}
