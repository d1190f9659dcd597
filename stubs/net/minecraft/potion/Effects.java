// Stand-in for Minecraft's Effects: the vanilla effects the mod gives.
package net.minecraft.potion;

import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Effects {
	public static final Effect field_76428_l = register("regeneration", new Effect(EffectType.BENEFICIAL, 13458603));
	public static final Effect field_76421_d = register("slowness", new Effect(EffectType.HARMFUL, 5926017)
			.func_220304_a(Attributes.field_233821_d_, "7107DE5E-7CE8-4030-940E-514C1F160890", -0.15D, AttributeModifier.Operation.MULTIPLY_TOTAL));
	/**
	 * Minecraft gives weakness its -4 per level through an attack-damage effect subclass over a
	 * zero modifier; this stub puts the -4 on the modifier itself.
	 */
	public static final Effect field_76437_t = register("weakness", new Effect(EffectType.HARMFUL, 4738376)
			.func_220304_a(Attributes.field_233823_f_, "22653B89-116E-49DC-9B6B-9971489B5BE5", -4.0D, AttributeModifier.Operation.ADDITION));
	public static final Effect field_188423_x = register("glowing", new Effect(EffectType.NEUTRAL, 9740385));

	private static Effect register(String name, Effect effect) {
		ForgeRegistries.POTIONS.register(effect.setRegistryName(new ResourceLocation(name)));
		return effect;
	}
}
