// Stand-in for Minecraft's SoundEvents: the hostile mob sounds the mod names.
package net.minecraft.util;

public class SoundEvents {
	/**
	 * Minecraft registers each sound event, but these are never registered.
	 */
	public static final SoundEvent field_187589_cA = new SoundEvent(new ResourceLocation("entity.hostile.small_fall"));
	public static final SoundEvent field_187591_cB = new SoundEvent(new ResourceLocation("entity.hostile.splash"));
	public static final SoundEvent field_187593_cC = new SoundEvent(new ResourceLocation("entity.hostile.swim"));
	public static final SoundEvent field_187735_cx = new SoundEvent(new ResourceLocation("entity.hostile.big_fall"));
	public static final SoundEvent field_187738_cy = new SoundEvent(new ResourceLocation("entity.hostile.death"));
	public static final SoundEvent field_187741_cz = new SoundEvent(new ResourceLocation("entity.hostile.hurt"));
}
