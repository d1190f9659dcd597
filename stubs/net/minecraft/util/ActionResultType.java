// Stand-in for Minecraft's ActionResultType: what a use of an item came to.
package net.minecraft.util;

public enum ActionResultType {
	SUCCESS,
	CONSUME,
	PASS,
	FAIL;

	public boolean isSuccessOrConsume() {
		return this == SUCCESS || this == CONSUME;
	}
}
