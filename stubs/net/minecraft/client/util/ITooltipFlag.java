// Stand-in for Minecraft's ITooltipFlag: whether a tooltip shows advanced details.
package net.minecraft.client.util;

public interface ITooltipFlag {
	boolean isAdvanced();

	enum TooltipFlags implements ITooltipFlag {
		NORMAL;

		@Override
		public boolean isAdvanced() {
			return false;
		}
	}
}
