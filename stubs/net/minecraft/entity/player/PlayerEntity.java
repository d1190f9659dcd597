// Stand-in for Minecraft's PlayerEntity: a named player in survival mode, with a hotbar and an off
// hand, and food. Each tick TickEvent.PlayerTickEvent is posted in its START phase, its items get
// their inventory tick and the event is posted again in its END phase.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Food;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class PlayerEntity extends LivingEntity {
	private final String name;
	public final ItemStack[] hotbar = new ItemStack[9];
	public int currentItem;
	private int foodLevel = 20;
	private float saturationLevel = 5.0F;
	private float exhaustionLevel;

	public PlayerEntity(World world, String name) {
		super(EntityType.PLAYER, world);
		this.name = name;
		Arrays.fill(this.hotbar, ItemStack.field_190927_a);
	}

	@Override
	public ItemStack func_184614_ca() {
		return this.hotbar[this.currentItem];
	}

	@Override
	public void setHeldItem(Hand hand, ItemStack stack) {
		if (hand == Hand.MAIN_HAND) {
			this.hotbar[this.currentItem] = stack;
		} else {
			super.setHeldItem(hand, stack);
		}
	}

	/** Players here play in survival, never in creative. */
	public boolean func_184812_l_() {
		return false;
	}

	@Override
	public float func_70047_e() {
		return this.func_225608_bj_() ? 1.27F : 1.62F;
	}

	@Override
	public ITextComponent func_145748_c_() {
		return new StringTextComponent(this.name);
	}

	public int getFoodLevel() {
		return this.foodLevel;
	}

	public float getSaturationLevel() {
		return this.saturationLevel;
	}

	public boolean canEat(boolean ignoreHunger) {
		return ignoreHunger || this.foodLevel < 20;
	}

	@Override
	public ItemStack onFoodEaten(ItemStack stack) {
		Food food = stack.func_77973_b().getFood();
		this.foodLevel = Math.min(this.foodLevel + food.getHealing(), 20);
		this.saturationLevel = Math.min(this.saturationLevel + food.getHealing() * food.getSaturation() * 2.0F, this.foodLevel);
		return super.onFoodEaten(stack);
	}

	/** Every 4 exhaustion costs a point of saturation, or of food once saturation is gone. */
	public void func_71020_j(float exhaustion) {
		this.exhaustionLevel += exhaustion;
		while (this.exhaustionLevel > 4.0F) {
			this.exhaustionLevel -= 4.0F;
			if (this.saturationLevel > 0.0F) {
				this.saturationLevel = Math.max(this.saturationLevel - 1.0F, 0.0F);
			} else {
				this.foodLevel = Math.max(this.foodLevel - 1, 0);
			}
		}
	}

	/** A dead player stays until it respawns, which this stand-in leaves out. */
	@Override
	protected void onDeathUpdate() {
		this.deathTime++;
	}

	@Override
	public void func_70071_h_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.func_70071_h_();
		if (!this.func_70089_S()) {
			return;
		}
		for (int slot = 0; slot < this.hotbar.length; slot++) {
			if (!this.hotbar[slot].func_190926_b()) {
				this.hotbar[slot].func_77973_b().func_77663_a(this.hotbar[slot], this.field_70170_p, this, slot, slot == this.currentItem);
			}
		}
		if (!this.func_184592_cb().func_190926_b()) {
			this.func_184592_cb().func_77973_b().func_77663_a(this.func_184592_cb(), this.field_70170_p, this, 0, false);
		}
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}
}
