// Stand-in for Minecraft's Effect: a status effect and the attribute modifiers it puts on while
// it lasts.
package net.minecraft.potion;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Effect extends ForgeRegistryEntry<Effect> {
	private final Map<Attribute, AttributeModifier> attributeModifierMap = new LinkedHashMap<>();
	/** This stand-in draws no effect, so its kind and colour are not kept. */
	protected Effect(EffectType type, int liquidColor) {
	}

	public Effect func_220304_a(Attribute attribute, String uuid, double amount, AttributeModifier.Operation operation) {
		this.attributeModifierMap.put(attribute, new AttributeModifier(UUID.fromString(uuid), amount, operation));
		return this;
	}

	public Map<Attribute, AttributeModifier> func_111186_k() {
		return this.attributeModifierMap;
	}

	/** On expiry: takes this effect's modifiers off the attributes the entity has. */
	public void func_111187_a(LivingEntity entity, AttributeModifierManager attributes, int amplifier) {
		for (Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifierMap.entrySet()) {
			ModifiableAttributeInstance instance = attributes.func_233779_a_(entry.getKey());
			if (instance != null) {
				instance.func_111124_b(entry.getValue());
			}
		}
	}

	/** When added: puts each modifier on, its amount times amplifier + 1. */
	public void applyAttributesModifiersToEntity(LivingEntity entity, AttributeModifierManager attributes, int amplifier) {
		for (Map.Entry<Attribute, AttributeModifier> entry : this.attributeModifierMap.entrySet()) {
			ModifiableAttributeInstance instance = attributes.func_233779_a_(entry.getKey());
			if (instance != null) {
				AttributeModifier modifier = entry.getValue();
				instance.func_111124_b(modifier);
				instance.applyPersistentModifier(new AttributeModifier(modifier.getID(), modifier.getAmount() * (amplifier + 1), modifier.getOperation()));
			}
		}
	}

	/** Regeneration heals one point each time it is ready. */
	public void performEffect(LivingEntity entity, int amplifier) {
		if (this == Effects.field_76428_l && entity.func_110143_aJ() < entity.func_110138_aP()) {
			entity.func_70691_i(1.0F);
		}
	}

	/** Regeneration is ready every 50 ticks, halved for each amplifier level. */
	public boolean isReady(int duration, int amplifier) {
		if (this == Effects.field_76428_l) {
			int interval = 50 >> amplifier;
			return interval <= 0 || duration % interval == 0;
		}
		return false;
	}
}
