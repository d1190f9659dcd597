// Stand-in for Minecraft's ShieldItem: held in use, it blocks hits from in front.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ShieldItem extends Item {
	/**
	 * Unlike Minecraft's constructor, this one registers no dispenser behaviour for equipping
	 * shields.
	 */
	public ShieldItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		player.func_184598_c(hand);
		return ActionResult.func_226249_b_(player.func_184586_b(hand));
	}

	@Override
	public UseAction getUseAction(ItemStack stack) {
		return UseAction.BLOCK;
	}

	@Override
	public int getUseDuration(ItemStack stack) {
		return 72000;
	}
}
