// Stand-in for Minecraft's Attribute: a ranged value with a default.
package net.minecraft.entity.ai.attributes;

public class Attribute {
	private final String name;
	private final double defaultValue;
	private final double minimumValue;
	private final double maximumValue;

	/**
	 * Bounds go unchecked here; Minecraft's RangedAttribute rejects a default outside them.
	 */
	public Attribute(String name, double defaultValue, double minimumValue, double maximumValue) {
		this.name = name;
		this.defaultValue = defaultValue;
		this.minimumValue = minimumValue;
		this.maximumValue = maximumValue;
	}

	public double getDefaultValue() {
		return this.defaultValue;
	}

	public double clampValue(double value) {
		return Math.max(this.minimumValue, Math.min(this.maximumValue, value));
	}

	public String getName() {
		return this.name;
	}
}
