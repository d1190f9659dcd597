/*
 * Renders KanekiGhoulEntity6 with a villager model and one unchanging texture; its shadow has size
 * 0.5.
 */
package com.evnonor.entities.ghoul.renderer;

import com.evnonor.entities.ghoul.KanekiGhoulEntity6;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.VillagerModel;
import net.minecraft.util.ResourceLocation;

public class KanekiGhoulEntityRenderer6 extends MobRenderer<KanekiGhoulEntity6, VillagerModel<KanekiGhoulEntity6>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/kaneki_ghoul_6.png");

    public KanekiGhoulEntityRenderer6(EntityRendererManager renderManager) {
        // The model is built once per renderer and shared by every entity of the type it draws.
        super(renderManager, new VillagerModel<KanekiGhoulEntity6>(0), 0.5F);
    }

    public ResourceLocation func_110775_a(KanekiGhoulEntity6 entity) {
        return TEXTURE;
    }
}
