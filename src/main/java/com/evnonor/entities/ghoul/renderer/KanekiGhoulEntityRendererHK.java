/*
 * Renders KanekiGhoulEntityHK with a villager model, a shadow of size 0.5 and the half kakuja
 * texture for every such entity.
 */
package com.evnonor.entities.ghoul.renderer;

import com.evnonor.entities.ghoul.KanekiGhoulEntityHK;

import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.model.VillagerModel;
import net.minecraft.util.ResourceLocation;

public class KanekiGhoulEntityRendererHK extends MobRenderer<KanekiGhoulEntityHK, VillagerModel<KanekiGhoulEntityHK>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/kaneki_ghoul_half_kakuja.png");

    public KanekiGhoulEntityRendererHK(EntityRendererManager renderManager) {
        // Only the texture sets this renderer apart from the other ghoul renderers here: same
        // model type, same 0.5 shadow.
        super(renderManager, new VillagerModel<KanekiGhoulEntityHK>(0), 0.5F);
    }

    public ResourceLocation func_110775_a(KanekiGhoulEntityHK entity) {
        return TEXTURE;
    }
}
