// Stand-in for Minecraft's AttributeModifierMap: the attributes an entity type has, with their
// base values.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeModifierMap {
	private final Map<Attribute, Double> baseValues;

	private AttributeModifierMap(Map<Attribute, Double> baseValues) {
		this.baseValues = baseValues;
	}

	public static MutableAttribute func_233803_a_() {
		return new MutableAttribute();
	}

	/** A fresh instance of the attribute, or null when this set does not have it. */
	public ModifiableAttributeInstance createInstance(Attribute attribute) {
		Double base = this.baseValues.get(attribute);
		return base == null ? null : new ModifiableAttributeInstance(attribute, base);
	}

	public static class MutableAttribute {
		private final Map<Attribute, Double> baseValues = new LinkedHashMap<>();

		public MutableAttribute func_233814_a_(Attribute attribute) {
			return this.func_233815_a_(attribute, attribute.getDefaultValue());
		}

		public MutableAttribute func_233815_a_(Attribute attribute, double value) {
			this.baseValues.put(attribute, value);
			return this;
		}

		public AttributeModifierMap func_233813_a_() {
			return new AttributeModifierMap(new LinkedHashMap<>(this.baseValues));
		}
	}
}
