// Stand-in for Minecraft's AttributeModifier.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
	public enum Operation {
		ADDITION,
		MULTIPLY_BASE,
		MULTIPLY_TOTAL
	}

	private final UUID id;
	private final double amount;
	private final Operation operation;

	/**
	 * Unlike Minecraft's modifier, this one carries no name.
	 */
	public AttributeModifier(UUID id, double amount, Operation operation) {
		this.id = id;
		this.amount = amount;
		this.operation = operation;
	}

	public UUID getID() {
		return this.id;
	}

	public double getAmount() {
		return this.amount;
	}

	public Operation getOperation() {
		return this.operation;
	}
}
