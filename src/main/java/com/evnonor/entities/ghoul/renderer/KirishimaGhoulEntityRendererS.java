/*
 * Draws KirishimaGhoulEntityS with a villager model, a 0.5 shadow and the sister texture, the same
 * for all such entities.
 */
package com.evnonor.entities.ghoul.renderer;

import com.evnonor.entities.ghoul.KirishimaGhoulEntityS;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.VillagerModel;
import net.minecraft.util.ResourceLocation;

public class KirishimaGhoulEntityRendererS extends MobRenderer<KirishimaGhoulEntityS, VillagerModel<KirishimaGhoulEntityS>> {
    /**
     * Built once when the class loads and returned for every entity, so no location object is made
     * per frame.
     */
    private static final ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/kirishima_ghoul_sister.png");

    public KirishimaGhoulEntityRendererS(EntityRendererManager renderManager) {
        super(renderManager, new VillagerModel<KirishimaGhoulEntityS>(0), 0.5F);
    }

    public ResourceLocation func_110775_a(KirishimaGhoulEntityS entity) {
        return TEXTURE;
    }
}
