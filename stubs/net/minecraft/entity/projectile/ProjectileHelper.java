// Stand-in for Minecraft's ProjectileHelper.
package net.minecraft.entity.projectile;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.util.Hand;

public class ProjectileHelper {
	/** The main hand if it holds the item, else the off hand. */
	public static Hand func_221274_a(LivingEntity living, Item item) {
		return living.func_184614_ca().func_77973_b() == item ? Hand.MAIN_HAND : Hand.OFF_HAND;
	}
}
