// Stand-in for Minecraft's ITooltipFlag: whether a tooltip shows advanced details.
package net.minecraft.client.util;

public interface ITooltipFlag {
	enum TooltipFlags implements ITooltipFlag {
		NORMAL
	}
}
