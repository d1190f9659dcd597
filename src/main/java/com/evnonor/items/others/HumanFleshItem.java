/*
 * Food item whose func_77654_b override first checks both hands of the entity for any kagune item
 * or kagune shield and, on a match, adds an effect, then returns whatever the parent
 * implementation returns.
 */
package com.evnonor.items.others;

import com.evnonor.EvnoNorMod;
import com.evnonor.items.kagune.AbstractKaguneItem;
import com.evnonor.items.kagune.AbstractKaguneShieldItemNormal;
import com.evnonor.items.kagune.AbstractKaguneShieldItemSpecial;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.world.World;

public class HumanFleshItem extends Item {

	public HumanFleshItem() {
		// Placed in the mod's item group, with food properties built from 6 and 0.8F plus three
		// further builder flag calls.
		super(new Item.Properties().func_200916_a(EvnoNorMod.ITEMGROUP_EVNONOR).func_221540_a(new Food.Builder().func_221456_a(6).func_221454_a(0.8F).func_221455_b().func_221451_a().func_221453_d()));
	}

	@Override
	public ItemStack func_77654_b(ItemStack stack, World world, LivingEntity entity) {
		ItemStack main = entity.func_184614_ca();
		ItemStack off = entity.func_184592_cb();
		// Any one of the six checks (three classes, each in either hand) is enough; the effect
		// lasts 200 ticks at amplifier 0.
		if(main.func_77973_b() instanceof AbstractKaguneItem || off.func_77973_b() instanceof AbstractKaguneItem
				|| main.func_77973_b() instanceof AbstractKaguneShieldItemNormal || off.func_77973_b() instanceof AbstractKaguneShieldItemNormal
				|| main.func_77973_b() instanceof AbstractKaguneShieldItemSpecial || off.func_77973_b() instanceof AbstractKaguneShieldItemSpecial) {
			entity.func_195064_c(new EffectInstance(Effects.field_76428_l, 200, 0));
		}
		return super.func_77654_b(stack, world, entity);
	}

}
