/*
 * Draws KirishimaGhoulEntityB through a villager model with a 0.5 shadow and the brother texture
 * for every entity of the type.
 */
package com.evnonor.entities.ghoul.renderer;

import com.evnonor.entities.ghoul.KirishimaGhoulEntityB;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.VillagerModel;
import net.minecraft.util.ResourceLocation;

public class KirishimaGhoulEntityRendererB extends MobRenderer<KirishimaGhoulEntityB, VillagerModel<KirishimaGhoulEntityB>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/kirishima_ghoul_brother.png");

    public KirishimaGhoulEntityRendererB(EntityRendererManager renderManager) {
        super(renderManager, new VillagerModel<KirishimaGhoulEntityB>(0), 0.5F);
    }

    /**
     * The entity is ignored: the texture depends on the renderer alone, not on anything the entity
     * holds.
     */
    public ResourceLocation func_110775_a(KirishimaGhoulEntityB entity) {
        return TEXTURE;
    }
}
