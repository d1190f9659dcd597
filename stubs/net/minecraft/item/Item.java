// Stand-in for Minecraft's Item, with Forge's additions the mod overrides.
package net.minecraft.item;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> {
	private final ItemGroup group;
	private final Food food;

	public Item(Item.Properties properties) {
		this.group = properties.group;
		this.food = properties.food;
	}

	/** Right click: food starts being eaten, anything else passes. */
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
		ItemStack stack = player.func_184586_b(hand);
		if (this.food == null) {
			return ActionResult.func_226250_c_(stack);
		}
		if (!player.canEat(this.food.canEatWhenFull())) {
			return ActionResult.resultFail(stack);
		}
		player.func_184598_c(hand);
		return ActionResult.func_226249_b_(stack);
	}

	/** Each tick for each stack in an entity's inventory. */
	public void func_77663_a(ItemStack stack, World world, Entity entity, int itemSlot, boolean isSelected) {
	}

	/** Each tick while the stack is in use. */
	public void func_219972_a(World world, LivingEntity entity, ItemStack stack, int count) {
	}

	/** When the use has lasted its duration: food is eaten. */
	public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
		return this.food != null ? entity.onFoodEaten(stack) : stack;
	}

	public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
	}

	public int getUseDuration(ItemStack stack) {
		return this.food != null ? 32 : 0;
	}

	public UseAction getUseAction(ItemStack stack) {
		return this.food != null ? UseAction.EAT : UseAction.NONE;
	}

	/** Forge: false keeps the stack from being dropped. */
	public boolean onDroppedByPlayer(ItemStack item, PlayerEntity player) {
		return true;
	}

	/** Forge: how many of this item one stack holds. */
	public int getItemStackLimit(ItemStack stack) {
		return 64;
	}

	@Nullable
	public Food getFood() {
		return this.food;
	}

	@Nullable
	public ItemGroup getGroup() {
		return this.group;
	}

	public String getTranslationKey() {
		return "item." + this.getRegistryName().getNamespace() + "." + this.getRegistryName().getPath();
	}

	public static class Properties {
		private ItemGroup group;
		private Food food;

		public Properties func_200916_a(ItemGroup group) {
			this.group = group;
			return this;
		}

		public Properties func_221540_a(Food food) {
			this.food = food;
			return this;
		}
	}
}
