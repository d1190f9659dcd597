// Stand-in for Minecraft's UseAction: what an item in use does.
package net.minecraft.item;

public enum UseAction {
	NONE,
	EAT,
	BLOCK
}
