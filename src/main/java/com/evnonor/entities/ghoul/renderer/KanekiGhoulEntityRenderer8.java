/*
 * Draws KanekiGhoulEntity8 with a villager model, a shadow of size 0.5 and one fixed texture.
 */
package com.evnonor.entities.ghoul.renderer;

import com.evnonor.entities.ghoul.KanekiGhoulEntity8;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.VillagerModel;
import net.minecraft.util.ResourceLocation;

public class KanekiGhoulEntityRenderer8 extends MobRenderer<KanekiGhoulEntity8, VillagerModel<KanekiGhoulEntity8>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/kaneki_ghoul_8.png");

    public KanekiGhoulEntityRenderer8(EntityRendererManager renderManager) {
        super(renderManager, new VillagerModel<KanekiGhoulEntity8>(0), 0.5F);
    }

    /**
     * Returns the same constant whatever entity is passed, so each KanekiGhoulEntity8 looks alike.
     */
    public ResourceLocation func_110775_a(KanekiGhoulEntity8 entity) {
        return TEXTURE;
    }
}
