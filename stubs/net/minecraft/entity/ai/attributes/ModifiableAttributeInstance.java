// Stand-in for Minecraft's ModifiableAttributeInstance: one entity's value of an attribute, its
// base with the modifiers put on it.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class ModifiableAttributeInstance {
	private final Attribute attribute;
	/**
	 * The base is fixed here, unlike Minecraft's instance, whose setBaseValue changes it.
	 */
	private final double baseValue;
	private final Map<UUID, AttributeModifier> modifiers = new LinkedHashMap<>();

	public ModifiableAttributeInstance(Attribute attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	public void applyPersistentModifier(AttributeModifier modifier) {
		if (this.modifiers.putIfAbsent(modifier.getID(), modifier) != null) {
			throw new IllegalArgumentException("Modifier is already applied on this attribute!");
		}
	}

	public void func_111124_b(AttributeModifier modifier) {
		this.modifiers.remove(modifier.getID());
	}

	/** Additions to the base, then the base multipliers, then each total multiplier. */
	public double getValue() {
		double added = this.baseValue;
		for (AttributeModifier modifier : this.modifiers.values()) {
			if (modifier.getOperation() == AttributeModifier.Operation.ADDITION) {
				added += modifier.getAmount();
			}
		}
		double value = added;
		for (AttributeModifier modifier : this.modifiers.values()) {
			if (modifier.getOperation() == AttributeModifier.Operation.MULTIPLY_BASE) {
				value += added * modifier.getAmount();
			}
		}
		for (AttributeModifier modifier : this.modifiers.values()) {
			if (modifier.getOperation() == AttributeModifier.Operation.MULTIPLY_TOTAL) {
				value *= 1.0D + modifier.getAmount();
			}
		}
		return this.attribute.clampValue(value);
	}
}
