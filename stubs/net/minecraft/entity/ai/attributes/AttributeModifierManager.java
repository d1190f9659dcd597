// Stand-in for Minecraft's AttributeModifierManager: one entity's attribute instances.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AttributeModifierManager {
	private final AttributeModifierMap template;
	private final Map<Attribute, ModifiableAttributeInstance> instances = new HashMap<>();

	public AttributeModifierManager(AttributeModifierMap template) {
		this.template = template;
	}

	/** The entity's instance of the attribute, or null when its type does not have it. */
	@Nullable
	public ModifiableAttributeInstance func_233779_a_(Attribute attribute) {
		return this.instances.computeIfAbsent(attribute, this.template::createInstance);
	}

	public double getAttributeValue(Attribute attribute) {
		ModifiableAttributeInstance instance = this.func_233779_a_(attribute);
		if (instance == null) {
			throw new IllegalArgumentException("Can't find attribute " + attribute.getName());
		}
		return instance.getValue();
	}
}
