/*
 * Gives KanekiGhoulEntity3 a villager model, a shadow of size 0.5 and the same texture for every
 * entity of the type.
 */
package com.evnonor.entities.ghoul.renderer;

import com.evnonor.entities.ghoul.KanekiGhoulEntity3;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.VillagerModel;
import net.minecraft.util.ResourceLocation;

public class KanekiGhoulEntityRenderer3 extends MobRenderer<KanekiGhoulEntity3, VillagerModel<KanekiGhoulEntity3>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/kaneki_ghoul_3.png");

    public KanekiGhoulEntityRenderer3(EntityRendererManager renderManager) {
        super(renderManager, new VillagerModel<KanekiGhoulEntity3>(0), 0.5F);
    }

    /**
     * The entity is not read, so the texture never changes with the entity's health, pose or
     * state.
     */
    public ResourceLocation func_110775_a(KanekiGhoulEntity3 entity) {
        return TEXTURE;
    }
}
