// Stand-in for Minecraft's EntityPredicates.
package net.minecraft.util;

import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;

public class EntityPredicates {
	/** Anything but a creative or spectator player may be targeted. */
	public static final Predicate<Entity> field_188444_d = entity -> !(entity instanceof PlayerEntity) || !entity.func_175149_v() && !((PlayerEntity) entity).func_184812_l_();
}
