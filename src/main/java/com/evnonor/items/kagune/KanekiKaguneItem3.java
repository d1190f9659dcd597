/*
 * Builds a rig of KanekiKaguneEntity segments in one array and drives it from item callbacks.
 * activate spawns a root at the player, then uses a random roll to pick three of four chains, each
 * hanging from the root at base slot 1, 101, 201 or 301. Every chain runs from its base to a tip
 * at base + 10. normalAttack and specialAttack act only through those tips, passing the array and
 * the base slot. deactivate removes every stored segment and resets the array, and the inventory
 * tick calls it once no hand holds this item type.
 */
package com.evnonor.items.kagune;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.kagune.KanekiKaguneEntity;
import com.evnonor.lists.EffectList;

import java.util.Random;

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

public class KanekiKaguneItem3 extends AbstractKaguneItem {

	/**
	 * Layout: root at 0, with chains at 1..11, 101..111, 201..211 and 301..311; a chain left out
	 * by activate's roll leaves its slots null.
	 */
	public KanekiKaguneEntity kagune[] = new KanekiKaguneEntity[1000];

	public KanekiKaguneItem3(Item.Properties properties) {
		super(properties);
		rcType = "Rinkaku";
		origin = "Kaneki Ken";
	}

	@Override
	protected void normalAttack(PlayerEntity player, ItemStack itemstack) {
		int r = 0;
		// r is fixed at 0, so only case 0 runs.
		switch (r) {
		case 0:
			// Tips are tried in the order 11, 111, 211, 311. The first one that exists, is alive
			// and is in neither attack performs the attack, and the rest are left alone. The 101
			// and 301 chains are passed true.
			if (kagune[11] != null && !kagune[11].normalAttack && !kagune[11].specialAttack && kagune[11].func_70089_S()) {
				kagune[11].normalAttack(kagune, 1, false, kagune[11].pitch);
			} else if (kagune[111] != null && !kagune[111].normalAttack && !kagune[111].specialAttack && kagune[111].func_70089_S()) {
				kagune[111].normalAttack(kagune, 101, true, kagune[111].pitch);
			} else if (kagune[211] != null && !kagune[211].normalAttack && !kagune[211].specialAttack && kagune[211].func_70089_S()) {
				kagune[211].normalAttack(kagune, 201, false, kagune[211].pitch);
			} else if (kagune[311] != null && !kagune[311].normalAttack && !kagune[311].specialAttack && kagune[311].func_70089_S()) {
				kagune[311].normalAttack(kagune, 301, true, kagune[311].pitch);
			}
			break;
		}
	}

	@Override
	protected void specialAttack(PlayerEntity player, ItemStack itemstack) {
		// Every tip that exists fires, whether or not it is already attacking.
		if (kagune[11] != null) {
			kagune[11].specialAttack(kagune, 1, false, kagune[11].pitch);
		}
		if (kagune[111] != null) {
			kagune[111].specialAttack(kagune, 101, true, kagune[111].pitch);
		}
		if (kagune[211] != null) {
			kagune[211].specialAttack(kagune, 201, false, kagune[211].pitch);
		}
		if (kagune[311] != null) {
			kagune[311].specialAttack(kagune, 301, true, kagune[311].pitch);
		}
	}

	@Override
	protected void acceleration(PlayerEntity player) {
		// isActive is set only after a server-side activate fills kagune[0], so move never sees a
		// null root here.
		if (isActive) {
			kagune[0].move(player, 0.75F);
		}
	}

	@Override
	protected void activate(World world, PlayerEntity player, ItemStack itemstack) {
		kagune[0] = createKagune(player, 0.7F, world, itemstack, player, 0, 0.1F, false, false, false, false);
		// Each chain is skipped for exactly one roll value, so three chains are built, and one of
		// them gets pitch 0.0. Example: r = 2 builds chain 1 with pitch 0.0 and chains 101 and 301
		// with pitch 0.1, and leaves out chain 201.
		int r = new Random().nextInt(4);
		if (r != 0) {
			if (r == 2) {
				kagune[1] = createKagune(kagune[0], 0, world, itemstack, player, -55, 0.0F, false, true, false, true);
				activateKagune(kagune, 1, 0, world, itemstack, player, -55, 0.0f, false, true, false, true, true);
			} else {
				kagune[1] = createKagune(kagune[0], 0, world, itemstack, player, -55, 0.1F, false, true, false, true);
				activateKagune(kagune, 1, 0, world, itemstack, player, -55, 0.1f, false, true, false, true, true);
			}
		}
		// Chains 1 and 101 pass up=true and chains 201 and 301 pass down=true. Chains 1 and 201
		// use yaw -55 with right=true, and chains 101 and 301 use yaw 55.
		if (r != 1) {
			if (r == 3) {
				kagune[101] = createKagune(kagune[0], 0, world, itemstack, player, 55, 0.0F, false, true, false, true);
				activateKagune(kagune, 101, 0, world, itemstack, player, 55, 0.0f, false, true, false, true, false);
			} else {
				kagune[101] = createKagune(kagune[0], 0, world, itemstack, player, 55, 0.1F, false, true, false, true);
				activateKagune(kagune, 101, 0, world, itemstack, player, 55, 0.1f, false, true, false, true, false);
			}
		}
		if (r != 2) {
			if (r == 0) {
				kagune[201] = createKagune(kagune[0], 0, world, itemstack, player, -55, 0.0F, false, false, true, true);
				activateKagune(kagune, 201, 0, world, itemstack, player, -55, 0.0f, false, false, true, true, true);
			} else {
				kagune[201] = createKagune(kagune[0], 0, world, itemstack, player, -55, 0.1F, false, false, true, true);
				activateKagune(kagune, 201, 0, world, itemstack, player, -55, 0.1f, false, false, true, true, true);
			}
		}
		if (r != 3) {
			if (r == 1) {
				kagune[301] = createKagune(kagune[0], 0, world, itemstack, player, 55, 0.0F, false, false, true, true);
				activateKagune(kagune, 301, 0, world, itemstack, player, 55, 0.0f, false, false, true, true, false);
			} else {
				kagune[301] = createKagune(kagune[0], 0, world, itemstack, player, 55, 0.1F, false, false, true, true);
				activateKagune(kagune, 301, 0, world, itemstack, player, 55, 0.1f, false, false, true, true, false);
			}
		}
		// kagune[0] is null off the server, so isActive stays false there.
		if (kagune[0] != null) {
			isActive = true;
		}
	}

	@Override
	public void deactivate() {
		// Removes each non-null segment, then installs a fresh array so that old slots read as
		// null.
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
	 * Fills kagune[number+1..number+10], each link parented to the one before it. The first three
	 * follow the given yaw and offsets. Link number+4 turns by 45 degrees, negative when right is
	 * true, and forces front. Links number+5..number+10 run straight with yaw 0 and y 0. Example:
	 * number 101 gives links 102..111 with a +45 turn at 105.
	 */
	private void activateKagune(KanekiKaguneEntity[] kagune, int number, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up,
					boolean down, boolean ySlide, boolean right) {
		for (int i = 0; i < 3; i++) {
			kagune[number + i + 1] = createKagune(kagune[number + i], y, world, itemstack, player, yaw, pitch, front, up, down, ySlide);
		}
		int s = 1;
		if (right) s = -1;
		kagune[number + 3 + 1] = createKagune(kagune[number + 3], y, world, itemstack, player, 45 * s, pitch, true, up, down, ySlide);
		for (int i = 4; i < 10; i++) {
			kagune[number + i + 1] = createKagune(kagune[number + i], 0, world, itemstack, player, 0, pitch, true, false, false, false);
		}
	}

	/**
	 * Returns null off the server. Otherwise it spawns at the player's block position, attaches to
	 * the parent through setUp and sets damage 3.5.
	 */
	private KanekiKaguneEntity createKagune(Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch, boolean front,
									boolean up, boolean down, boolean ySlide) {
		if (!(world instanceof ServerWorld)) {
			return null;
		}
		
		BlockPos pos = player.func_233580_cy_();
		KanekiKaguneEntity kagune = EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE.func_220331_a((ServerWorld) world, itemstack, player, pos,
						SpawnReason.SPAWN_EGG, false, false);
		kagune.setUp(parent, y, yaw, pitch, front, up, down, ySlide);
		kagune.user = player;
		kagune.attackDamage = 3.5F;
		return kagune;
	}

	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean selected) {
		if (entity instanceof LivingEntity) {
			LivingEntity living = (LivingEntity) entity;
			
			// While the item is selected or in the offhand, the 10-tick Kaneki3 effect is renewed
			// on every inventory tick.
			if (selected || living.func_184592_cb() == itemStack) {
				living.func_195064_c(new EffectInstance(EffectList.Kaneki3, 10, 0));
			} else if (!(living.func_184614_ca().func_77973_b() instanceof KanekiKaguneItem3)
					&& !(living.func_184592_cb().func_77973_b() instanceof KanekiKaguneItem3) && (kagune[0] == null || kagune[0].user == living)) {
				// This runs only when neither hand holds this item type and the root is absent or
				// belongs to this entity, so another user's segments are left in place.
				deactivate();
			}
		}
		
		super.func_77663_a(itemStack, world, entity, slot, selected);
	}
}
