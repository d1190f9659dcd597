/*
 * Draws ghoul mobs, typed as any CreatureEntity, with the villager model and always the one
 * mob_ghoul texture from the evnonor namespace.
 */
package com.evnonor.entities.others.renderer;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.VillagerModel;
import net.minecraft.entity.CreatureEntity;
import net.minecraft.util.ResourceLocation;

public class MobGhoulEntityRenderer extends MobRenderer<CreatureEntity, VillagerModel<CreatureEntity>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/mob_ghoul.png");

    /**
     * Builds its own VillagerModel and uses a shadow size of 0.5F.
     */
    public MobGhoulEntityRenderer(EntityRendererManager renderManager) {
        super(renderManager, new VillagerModel<CreatureEntity>(0), 0.5F);
    }

    /**
     * Lets a caller pass a different villager model or shadow size.
     */
    public MobGhoulEntityRenderer(EntityRendererManager renderManager, VillagerModel<CreatureEntity> entityModel, float shadowSize) {
        super(renderManager, entityModel, shadowSize);
    }

    /**
     * The entity is ignored, so every creature this renderer draws shares one texture.
     */
    public ResourceLocation func_110775_a(CreatureEntity entity) {
        return TEXTURE;
    }
}
