/*
 * Draws KirishimaKaguneProjectileEntity by reusing ArrowRenderer, which supplies the geometry and
 * drawing. This class only chooses the texture, and that choice never depends on the entity.
 */
package com.evnonor.entities.kagune.renderer;

import com.evnonor.entities.kagune.KirishimaKaguneProjectileEntity;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

public class KirisihimaKaguneProjectileEntityRenderer extends ArrowRenderer<KirishimaKaguneProjectileEntity> {

	public KirisihimaKaguneProjectileEntityRenderer(EntityRendererManager renderManager) {
		// Adds no model or shadow size; ArrowRenderer needs only the manager.
		super(renderManager);
	}

	/**
	 * ResourceLocation rejects upper-case names. This one resolves to
	 * assets/evnonor/textures/entities/kirishima_kagune_projectile.png.
	 */
	private static final ResourceLocation TEXTURE = new ResourceLocation("evnonor", "textures/entities/kirishima_kagune_projectile.png");

	/**
	 * Static, so the field is set when the class loads, even though it is declared after the
	 * constructor.
	 */
	@Override
	public ResourceLocation func_110775_a(KirishimaKaguneProjectileEntity entity) {
		// The entity argument is ignored; every projectile gets the same image.
		return TEXTURE;
	}
}
