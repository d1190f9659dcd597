/*
 * Builds and drives a six-tentacle Rinkaku kagune: a root parented to the player, six bases on the
 * root and a ten-segment chain per base, all held in one array. acceleration moves the root,
 * normalAttack launches the first idle tip, and specialAttack sends a group of three tips chosen
 * by how many are idle. func_77663_a applies EffectList.Kaneki6 while the stack is in use and
 * otherwise calls deactivate, which removes every segment. activate must fill the slots before any
 * attack or move.
 */
package com.evnonor.items.kagune;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.kagune.KanekiKaguneEntity;
import com.evnonor.lists.EffectList;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class KanekiKaguneItem6 extends AbstractKaguneItem {

	/**
	 * The root is slot 0, and bases 1, 101, 201, 301, 401 and 501 each take eleven slots. This
	 * puts the tips at 11, 111, 211, 311, 411 and 511 and fills 67 slots in all.
	 */
	public KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[1000];

	public KanekiKaguneItem6(Item.Properties properties) {
		super(properties);

		rcType = "Rinkaku";
		origin = "Kaneki Ken";
		rate = "SS";
	}

	/**
	 * Tips are tried in the order 11, 111, 211, 311, 411, 511, and only the first idle one
	 * attacks, passing its own pitch field. When all six are busy nothing happens.
	 */
	@Override
	protected void normalAttack(PlayerEntity player, ItemStack itemstack) {
		if (!kagune[11].normalAttack && !kagune[11].specialAttack) {
			kagune[11].normalAttack(kagune, 1, false, kagune[11].pitch);
		} else if (!kagune[111].normalAttack && !kagune[111].specialAttack) {
			kagune[111].normalAttack(kagune, 101, true, kagune[111].pitch);
		} else if (!kagune[211].normalAttack && !kagune[211].specialAttack) {
			kagune[211].normalAttack(kagune, 201, false, kagune[211].pitch);
		} else if (!kagune[311].normalAttack && !kagune[311].specialAttack) {
			kagune[311].normalAttack(kagune, 301, true, kagune[311].pitch);
		} else if (!kagune[411].specialAttack && !kagune[411].normalAttack) {
			kagune[411].normalAttack(kagune, 401, false, kagune[411].pitch);
		} else if (!kagune[511].specialAttack && !kagune[511].normalAttack) {
			kagune[511].normalAttack(kagune, 501, true, kagune[511].pitch);
		}
	}

	@Override
	protected void specialAttack(PlayerEntity player, ItemStack itemstack) {
		// r counts idle tips of the yaw -55 tentacles (11, 211, 411) and l those of the yaw 55
		// tentacles (111, 311, 511). The group with more idle tips attacks, and a tie goes to the
		// r group. For example, with only tip 11 busy, r is 2 and l is 3, so 111, 311 and 511
		// attack. All three tips of the chosen group are called, even ones already busy.
		int r = 0, l = 0;
		if (!kagune[11].normalAttack && !kagune[11].specialAttack) {
			r++;
		}
		if (!kagune[211].normalAttack && !kagune[211].specialAttack) {
			r++;
		}
		if (!kagune[411].normalAttack && !kagune[411].specialAttack) {
			r++;
		}

		if (!kagune[111].normalAttack && !kagune[111].specialAttack) {
			l++;
		}
		if (!kagune[311].normalAttack && !kagune[311].specialAttack) {
			l++;
		}
		if (!kagune[511].normalAttack && !kagune[511].specialAttack) {
			l++;
		}

		if (r >= l) {
			kagune[11].specialAttack(kagune, 1, false, kagune[11].pitch);
			kagune[211].specialAttack(kagune, 201, false, kagune[211].pitch);
			kagune[411].specialAttack(kagune, 401, false, kagune[411].pitch);
		} else if (r < l) {
			kagune[111].specialAttack(kagune, 101, false, kagune[111].pitch);
			// Each specialAttackYaw is set after its call, so -170 replaces whatever value that
			// call left. The boolean here is false for all three, unlike in normalAttack.
			kagune[111].specialAttackYaw = -170;
			kagune[311].specialAttack(kagune, 301, false, kagune[311].pitch);
			kagune[311].specialAttackYaw = -170;
			kagune[511].specialAttack(kagune, 501, false, kagune[511].pitch);
			kagune[511].specialAttackYaw = -170;
		}
	}

	@Override
	protected void acceleration(PlayerEntity player) {
		if (isActive) {
			kagune[0].move(player, 0.85F);
		}
	}

	@Override
	protected void activate(World world, PlayerEntity player, ItemStack itemstack) {
		kagune[0] = createKagune(player, 0.7f, world, itemstack, player, 0f, 0.1f, false, false, false, false);

		kagune[1] = createKagune(kagune[0], 0f, world, itemstack, player, -55f, 0.1f, false, true, false, true);
		kagune[101] = createKagune(kagune[0], 0f, world, itemstack, player, 55f, 0.1f, false, true, false, true);
		kagune[201] = createKagune(kagune[0], 0f, world, itemstack, player, -55f, 0.1f, false, false, true, true);
		kagune[301] = createKagune(kagune[0], 0f, world, itemstack, player, 55f, 0.1f, false, false, true, true);
		// The two extra bases 401 and 501 pass 0f pitch and neither up nor down, and their chains
		// below keep that 0f pitch.
		kagune[401] = createKagune(kagune[0], 0f, world, itemstack, player, -55f, 0f, false, false, false, true);
		kagune[501] = createKagune(kagune[0], 0f, world, itemstack, player, 55f, 0f, false, false, false, true);
		activateKagune(kagune, 1, 0f, world, itemstack, player, -55f, 0.1f, false, true, false, true, true);
		activateKagune(kagune, 101, 0f, world, itemstack, player, 55f, 0.1f, false, true, false, true, false);
		activateKagune(kagune, 201, 0f, world, itemstack, player, -55f, 0.1f, false, false, true, true, true);
		activateKagune(kagune, 301, 0f, world, itemstack, player, 55f, 0.1f, false, false, true, true, false);
		activateKagune(kagune, 401, 0f, world, itemstack, player, -55f, 0f, false, false, false, true, true);
		activateKagune(kagune, 501, 0f, world, itemstack, player, 55f, 0f, false, false, false, true, false);

		if (kagune[0] != null) {
			isActive = true;
		}
	}

	@Override
	public void deactivate() {
		// Every non-null slot goes through func_70106_y and the array is replaced, so a new
		// activate sees only null slots. count and isActive are reset as well.
		for (int i = 0; i < kagune.length; i++) {
			if (kagune[i] != null) {
				kagune[i].func_70106_y();
			}
		}

		count = 0;
		kagune = new KanekiKaguneEntity[1000];
		isActive = false;
	}

	/**
	 * Builds the segments of one tentacle starting at "kagune[number]", each segment
	 * having the previous one as its parent.
	 * First, 3 segments follow the direction of the tentacle.
	 * Second, 1 segment is slanted by 45 degrees (mirrored when "right" is set).
	 * Lastly, 6 segments point straight to the front.
	 */
	private void activateKagune(KanekiKaguneEntity[] kagune, int number, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide, boolean right) {
		int s;

		for (int i = 0; i < 3; i++) {
			kagune[number + i + 1] = createKagune(kagune[number + i], y, world, itemstack, player, yaw, pitch, front, up, down, ySlide);
		}

		s = 1;
		if (right) {
			s = -1;
		}
		// s is -1 when right is true, mirroring the 45-degree bend at slot number + 4.
		kagune[number + 3 + 1] = createKagune(kagune[number + 3], y, world, itemstack, player, 45 * s, pitch, true, up, down, ySlide);

		for (int i = 4; i < 10; i++) {
			// These six segments, slots number + 5 to number + 10, always use yaw 0 and front
			// true. The last of them is the tip read by the attack methods.
			kagune[number + i + 1] = createKagune(kagune[number + i], 0, world, itemstack, player, 0, pitch, true, false, false, false);
		}
	}

	/**
	 * Create kagune and set up the most basic modifiers of the kagune
	 */
	private KanekiKaguneEntity createKagune(Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide) {
		if (!(world instanceof ServerWorld)) {
			return null;
		}
		BlockPos pos = player.func_233580_cy_();
		// Every segment is created at the same position taken from the player. setUp then ties it
		// to parent, and each segment gets 4.5 attackDamage, not only the tips.
		KanekiKaguneEntity kagune = EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE.func_220331_a((ServerWorld) world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);

		kagune.setUp(parent, y, yaw, pitch, front, up, down, ySlide);
		kagune.user = player;
		kagune.attackDamage = 4.5f;

		return kagune;
	}

	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int itemSlot, boolean selected) {
		if (entity instanceof LivingEntity) {
			LivingEntity living = (LivingEntity) entity;
			if (selected || living.func_184592_cb() == itemStack) {
				// The effect has duration 10 and is added again on each call while the stack is
				// selected or is the exact object func_184592_cb returns.
				living.func_195064_c(new EffectInstance(EffectList.Kaneki6, 10, 0));
			} else if (!selected && living.func_184592_cb() != itemStack) {
				// deactivate runs only when neither func_184614_ca nor func_184592_cb holds a
				// KanekiKaguneItem6, and the root is absent or belongs to this entity.
				if (!(living.func_184614_ca().func_77973_b() instanceof KanekiKaguneItem6) && !(living.func_184592_cb().func_77973_b() instanceof KanekiKaguneItem6) && (kagune[0] == null || kagune[0].user == living)) {
					deactivate();
				}
			}
		}
		super.func_77663_a(itemStack, world, entity, itemSlot, selected);
	}

}
