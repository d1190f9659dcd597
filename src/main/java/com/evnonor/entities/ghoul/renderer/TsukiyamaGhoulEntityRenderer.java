/*
 * Draws the Tsukiyama ghoul entity with a villager model, one constant texture and a shadow of
 * size 0.5.
 */
package com.evnonor.entities.ghoul.renderer;

import com.evnonor.entities.ghoul.TsukiyamaGhoulEntity;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.VillagerModel;
import net.minecraft.util.ResourceLocation;

public class TsukiyamaGhoulEntityRenderer extends MobRenderer<TsukiyamaGhoulEntity, VillagerModel<TsukiyamaGhoulEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/tsukiyama_ghoul.png");

    public TsukiyamaGhoulEntityRenderer(EntityRendererManager renderManager) {
        super(renderManager, new VillagerModel<TsukiyamaGhoulEntity>(0), 0.5F);
    }

    /**
     * No branch on the entity: every Tsukiyama ghoul gets the texture held in the static field.
     */
    public ResourceLocation func_110775_a(TsukiyamaGhoulEntity entity) {
        return TEXTURE;
    }
}
