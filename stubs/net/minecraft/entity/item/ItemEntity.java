// Stand-in for Minecraft's ItemEntity: a stack lying in the world. An empty one goes away.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {
	private ItemStack item = ItemStack.field_190927_a;

	public ItemEntity(EntityType<? extends ItemEntity> type, World world) {
		super(type, world);
	}

	/**
	 * Unlike Minecraft's, which also gives a new item entity a random yaw and a small random
	 * motion, this stub only places it at x, y, z.
	 */
	public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
		this(EntityType.ITEM, world);
		this.func_70107_b(x, y, z);
		this.item = stack;
	}

	public ItemStack func_92059_d() {
		return this.item;
	}

	@Override
	public void func_70071_h_() {
		if (this.item.func_190926_b()) {
			this.func_70106_y();
			return;
		}
		super.func_70071_h_();
	}
}
