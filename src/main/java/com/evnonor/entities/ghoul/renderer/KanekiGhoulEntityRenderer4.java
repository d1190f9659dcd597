/*
 * Draws KanekiGhoulEntity4 through a villager model with a shadow of size 0.5 and a single texture
 * for all such entities.
 */
package com.evnonor.entities.ghoul.renderer;

import com.evnonor.entities.ghoul.KanekiGhoulEntity4;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.VillagerModel;
import net.minecraft.util.ResourceLocation;

public class KanekiGhoulEntityRenderer4 extends MobRenderer<KanekiGhoulEntity4, VillagerModel<KanekiGhoulEntity4>> {
    /**
     * The evnonor namespace plus this path name the image in that namespace's assets, under
     * textures/entities.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/kaneki_ghoul_4.png");

    public KanekiGhoulEntityRenderer4(EntityRendererManager renderManager) {
        super(renderManager, new VillagerModel<KanekiGhoulEntity4>(0), 0.5F);
    }

    public ResourceLocation func_110775_a(KanekiGhoulEntity4 entity) {
        return TEXTURE;
    }
}
