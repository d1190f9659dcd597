// Stand-in for Minecraft's GlobalEntityTypeAttributes (with Forge's put): the attribute set of
// each living entity type. A living entity cannot be made before its type has one.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraftforge.common.ForgeMod;

public class GlobalEntityTypeAttributes {
	private static final Map<EntityType<?>, AttributeModifierMap> ATTRIBUTES = new LinkedHashMap<>();

	static {
		// Only three types are listed, where Minecraft fills in every living type; Minecraft's
		// player set also has attack speed and luck.
		ATTRIBUTES.put(EntityType.PLAYER, living().func_233815_a_(Attributes.field_233823_f_, 1.0D).func_233815_a_(Attributes.field_233821_d_, 0.1D).func_233813_a_());
		ATTRIBUTES.put(EntityType.field_200756_av, living().func_233815_a_(Attributes.field_233821_d_, 0.5D).func_233815_a_(Attributes.field_233819_b_, 48.0D).func_233813_a_());
		ATTRIBUTES.put(EntityType.IRON_GOLEM, living().func_233815_a_(Attributes.field_233818_a_, 100.0D).func_233815_a_(Attributes.field_233821_d_, 0.25D)
				.func_233815_a_(Attributes.field_233820_c_, 1.0D).func_233815_a_(Attributes.field_233823_f_, 15.0D).func_233815_a_(Attributes.field_233819_b_, 16.0D).func_233813_a_());
	}

	/** What every living entity of the game has. */
	private static AttributeModifierMap.MutableAttribute living() {
		return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233820_c_)
				.func_233814_a_(Attributes.field_233821_d_).func_233814_a_(Attributes.field_233826_i_).func_233814_a_(Attributes.field_233827_j_)
				.func_233814_a_(ForgeMod.SWIM_SPEED.get()).func_233814_a_(ForgeMod.NAMETAG_DISTANCE.get()).func_233814_a_(ForgeMod.ENTITY_GRAVITY.get());
	}

	public static void put(EntityType<? extends LivingEntity> type, AttributeModifierMap map) {
		ATTRIBUTES.put(type, map);
	}

	public static AttributeModifierMap getAttributesForEntity(EntityType<?> type) {
		AttributeModifierMap map = ATTRIBUTES.get(type);
		if (map == null) {
			throw new IllegalStateException("No attributes for " + type.getRegistryName() + ": its living entity cannot be made");
		}
		return map;
	}

	public static Map<EntityType<?>, AttributeModifierMap> getAll() {
		return ATTRIBUTES;
	}
}
