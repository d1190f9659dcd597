/*
 * Builds a Rinkaku kagune from linked KanekiKaguneEntity segments kept in one array. activate
 * creates a root parented to the player, four tentacle bases on the root and a ten-segment chain
 * on each base. acceleration moves only the root, and the attack methods act on the tentacle tips.
 * func_77663_a applies EffectList.Kaneki4 while the stack is in use and otherwise calls deactivate
 * to remove every segment.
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

public class KanekiKaguneItem4 extends AbstractKaguneItem {

	/**
	 * Slot 0 holds the root and each tentacle takes eleven slots from its base (1, 101, 201, 301),
	 * so its tip is at base + 10, e.g. 11. That uses 45 slots, and the rest stay null.
	 */
	public KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[1000];

	public KanekiKaguneItem4(Item.Properties properties) {
		super(properties);

		rcType = "Rinkaku";
		origin = "Kaneki Ken";
	}

	/**
	 * Only the first tip, in the order 11, 111, 211, 311, with neither normalAttack nor
	 * specialAttack set is started. One call launches at most one tentacle and does nothing when
	 * all four are busy.
	 */
	@Override
	protected void normalAttack(PlayerEntity player, ItemStack itemstack) {
		//normal
		if (!kagune[11].normalAttack && !kagune[11].specialAttack) {
			kagune[11].normalAttack(kagune, 1, false, 0.1f);
		} else if (!kagune[111].normalAttack && !kagune[111].specialAttack) {
			kagune[111].normalAttack(kagune, 101, true, 0.1f);
		} else if (!kagune[211].normalAttack && !kagune[211].specialAttack) {
			kagune[211].normalAttack(kagune, 201, false, 0.1f);
		} else if (!kagune[311].normalAttack && !kagune[311].specialAttack) {
			kagune[311].normalAttack(kagune, 301, true, 0.1f);
		}
	}

	@Override
	protected void specialAttack(PlayerEntity player, ItemStack itemstack) {
		// All four tips are called without checking their flags. Tentacles built with yaw -55 get
		// 0.135f and those with yaw 55 get 0.045f.
		kagune[11].specialAttack(kagune, 1, false, 0.135f);
		kagune[111].specialAttack(kagune, 101, true, 0.045f);
		kagune[211].specialAttack(kagune, 201, false, 0.135f);
		kagune[311].specialAttack(kagune, 301, true, 0.045f);
	}

	@Override
	protected void acceleration(PlayerEntity player) {
		if (isActive) {
			kagune[0].move(player, 0.8F);
		}
	}

	@Override
	protected void activate(World world, PlayerEntity player, ItemStack itemstack) {

		//root, 2 upper and 2 lower tentacles
		kagune[0] = createKagune(player, 0.7f, world, itemstack, player, 0f, 0.1f, false, false, false, false);

		// Bases take kagune[0] as parent, and activateKagune reads kagune[number] as the parent of
		// its first segment, so the root, then the bases, then the chains must be built in this
		// order.
		kagune[1] = createKagune(kagune[0], 0f, world, itemstack, player, -55f, 0.1f, false, true, false, true);
		kagune[101] = createKagune(kagune[0], 0f, world, itemstack, player, 55f, 0.1f, false, true, false, true);
		kagune[201] = createKagune(kagune[0], 0f, world, itemstack, player, -55f, 0.1f, false, false, true, true);
		kagune[301] = createKagune(kagune[0], 0f, world, itemstack, player, 55f, 0.1f, false, false, true, true);
		activateKagune(kagune, 1, 0f, world, itemstack, player, -55f, 0.1f, false, true, false, true, true);
		activateKagune(kagune, 101, 0f, world, itemstack, player, 55f, 0.1f, false, true, false, true, false);
		activateKagune(kagune, 201, 0f, world, itemstack, player, -55f, 0.1f, false, false, true, true, true);
		activateKagune(kagune, 301, 0f, world, itemstack, player, 55f, 0.1f, false, false, true, true, false);

		// createKagune returns null outside a ServerWorld, which leaves every slot null and
		// isActive unchanged.
		if (kagune[0] != null) {
			isActive = true;
		}
	}

	@Override
	public void deactivate() {
		for (int i = 0; i < kagune.length; i++) {
			if (kagune[i] != null) {
				// After each non-null slot goes through func_70106_y, the array is swapped for a
				// fresh one, so the next activate starts from null slots.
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
			// When right is true, the bend at slot number + 4 gets -45 degrees instead of 45.
			s = -1;
		}
		kagune[number + 3 + 1] = createKagune(kagune[number + 3], y, world, itemstack, player, 45 * s, pitch, true, up, down, ySlide);

		for (int i = 4; i < 10; i++) {
			// Slots number + 5 to number + 10 ignore the tentacle's yaw and its up, down and
			// ySlide flags. Slot number + 10 ends up as the tip the attack methods use.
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
		KanekiKaguneEntity kagune = EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE.func_220331_a((ServerWorld) world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);

		kagune.setUp(parent, y, yaw, pitch, front, up, down, ySlide);
		kagune.user = player;
		kagune.attackDamage = 4;

		return kagune;
	}

	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int itemSlot, boolean selected) {
		if (entity instanceof LivingEntity) {
			LivingEntity living = (LivingEntity) entity;
			if (selected || living.func_184592_cb() == itemStack) {
				living.func_195064_c(new EffectInstance(EffectList.Kaneki4, 10, 0));
			} else if (!selected && living.func_184592_cb() != itemStack) {
				// Deactivation needs func_184614_ca and func_184592_cb both to hold items of
				// another class, and the root to be missing or owned by this entity, so another
				// entity's kagune stored here is left alone.
				if (!(living.func_184614_ca().func_77973_b() instanceof KanekiKaguneItem4) && !(living.func_184592_cb().func_77973_b() instanceof KanekiKaguneItem4) && (kagune[0] == null || kagune[0].user == living)) {
					deactivate();
				}
			}
		}
		super.func_77663_a(itemStack, world, entity, itemSlot, selected);
	}

}
