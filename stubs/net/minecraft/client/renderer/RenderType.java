// Stand-in for Minecraft's RenderType: how vertices are drawn, here only the texture they use.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class RenderType {
	private final ResourceLocation texture;

	private RenderType(ResourceLocation texture) {
		this.texture = texture;
	}

	public static RenderType getEntityCutoutNoCull(ResourceLocation texture) {
		return new RenderType(texture);
	}

	public ResourceLocation getTexture() {
		return this.texture;
	}
}
