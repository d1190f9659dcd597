/*
 * Builds a chain of spawned segment entities for a held item and drives it through that chain's
 * two ends. activate spawns a root segment parented to the player, and activateKagune links ten
 * more segments, each to the one before. It also hangs two tip branches from the last segment,
 * stored in that segment's attackKagune array. Acceleration works through kagune[0], and both
 * attacks work through kagune[10], so activate must fill those slots first. The arrays sit on the
 * Item object, which Minecraft shares across every stack of this item. deactivate removes the
 * segments and resets that shared state.
 */
package com.evnonor.items.kagune;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.kagune.NishioKaguneEntity;
import com.evnonor.lists.EffectList;

import java.util.Random;

import javax.annotation.Nullable;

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

public class NishioKaguneItem extends AbstractKaguneItem{	
	/**
	 * Only slots 0 to 10 are filled here. deactivate swaps in a fresh array instead of clearing
	 * this one.
	 */
	public NishioKaguneEntity[] kagune = new NishioKaguneEntity[1000];

	public NishioKaguneItem(Item.Properties properties) {
		super(properties);
		this.rcType = "Bikaku";
		this.origin = "Nishio Nishiki";
	}
	@Override
	protected void acceleration(PlayerEntity player) {
		if (this.isActive) {
			// The root segment is the only one moved directly, at speed 0.8. The rest follow it
			// through their parent links.
			kagune[0].move(player, 0.8f);
		}
		
	}
	@Override
	protected void deactivate() {
		// Visits all 1000 slots and skips the empty ones. Each spawned segment gets func_70106_y
		// before the array is dropped.
		for (int i = 0; i < this.kagune.length; ++i) {
			if (this.kagune[i] != null) {
				this.kagune[i].func_70106_y();
			}
		}
		this.count = 0;
		this.kagune = new NishioKaguneEntity[1000];
		this.isActive = false;
	}
	@Override
	protected void normalAttack(PlayerEntity player, ItemStack itemstack) {
		// The flag on the last segment chooses between a swing and doThrow. The second branch is
		// not reached when the flag is false.
		if (kagune[10].specialAttack == false) {
			kagune[10].normalAttack();
		}else if (kagune[10].specialAttack == true) {
			kagune[10].doThrow();
		}
	}
	@Override
	protected void specialAttack(PlayerEntity player, ItemStack itemstack) {
		kagune[10].specialAttack();
	}
	@Override
	protected void activate(World world, PlayerEntity player, ItemStack itemstack) {
		// The root's parent is the player, with a vertical offset of 0.5, yaw 0 and every flag
		// false.
		kagune[0] = createKagune(player, 0.5f, world, itemstack, player, 0, false, false, false, false);
		// Picks one of four layouts, each with ySlide on. The cases are 0 right and up, 1 left and
		// up, 2 right and down, and 3 left and down.
		int r = new Random().nextInt(4);
		switch (r) {
		case 0:activateKagune(0, world, itemstack, player, true, false, true, false, true);break;
		case 1:activateKagune(0, world, itemstack, player, false, false, true, false, true);break;
		case 2:activateKagune(0, world, itemstack, player, true, false, false, true, true);break;
		case 3:activateKagune(0, world, itemstack, player, false, false, false, true, true);break;
		}
		// Off the server, createKagune returns null, so isActive stays false.
		if (kagune[0] != null) {
			this.isActive = true;
		}
	}
	private void activateKagune(float y, World world, ItemStack itemstack, PlayerEntity player, boolean right, boolean front, boolean up, boolean down, boolean ySlide) {
		// The sign mirrors every yaw. With right, s is -1, so segment 3 gets yaw 45 and segment 5
		// gets -55.
		int s = 1;
		if (right) {
			s = -1;
		}
		// The yaw pattern is 0, 0, -45s, -45s, 55s, 55s, 45s, 45s, 0, 0. front is true from
		// segment 7 on. The last two ignore the chosen up, down and ySlide.
		kagune[1] = createKagune(kagune[0], y, world, itemstack, player, 0, false, up, down, ySlide);
		kagune[2] = createKagune(kagune[1], y, world, itemstack, player, 0, false, up, down, ySlide);
		kagune[3] = createKagune(kagune[2], y, world, itemstack, player, -45*s, false, up, down, ySlide);
		kagune[4] = createKagune(kagune[3], y, world, itemstack, player, -45*s, false, up, down, ySlide);
		kagune[5] = createKagune(kagune[4], y, world, itemstack, player, 55*s, false, up, down, ySlide);
		kagune[6] = createKagune(kagune[5], y, world, itemstack, player, 55*s, false, up, down, ySlide);
		kagune[7] = createKagune(kagune[6], y, world, itemstack, player, 45*s, true, up, down, ySlide);
		kagune[8] = createKagune(kagune[7], y, world, itemstack, player, 45*s, true, up, down, ySlide);
		kagune[9] = createKagune(kagune[8], y, world, itemstack, player, 0, true, false, false, false);
		kagune[10] = createKagune(kagune[9], y, world, itemstack, player, 0, true, false, false, false);
		// A null parent makes createKagune return null, so one failed spawn leaves every later
		// segment null. This guard skips the tip.
		if (kagune[10] != null) {
			NishioKaguneEntity[] tip = kagune[10].attackKagune;
			// Slots 100 to 105 form a straight run from the chain end.
			tip[100] = createKagune(kagune[10], 0, world, itemstack, player, 0, true, false, false, false);
			tip[101] = createKagune(tip[100], 0, world, itemstack, player, 0, true, false, false, false);
			tip[102] = createKagune(tip[101], 0, world, itemstack, player, 0, true, false, false, false);
			tip[103] = createKagune(tip[102], 0, world, itemstack, player, 0, true, false, false, false);
			tip[104] = createKagune(tip[103], 0, world, itemstack, player, 0, true, false, false, false);
			tip[105] = createKagune(tip[104], 0, world, itemstack, player, 0, true, false, false, false);
			// The second branch leaves tip[100] at yaw -45 on the left or -225 on the right, which
			// is 180 degrees apart.
			int a = -45;
			if(right) {
				a = -225;
			}
			tip[106] = createKagune(tip[100], 0, world, itemstack, player, a, true, false, false, false);
			tip[107] = createKagune(tip[106], 0, world, itemstack, player, a, true, false, false, false);
			tip[108] = createKagune(tip[107], 0, world, itemstack, player, a, true, false, false, false);
			tip[109] = createKagune(tip[108], 0, world, itemstack, player, 0, true, false, false, false);
			tip[110] = createKagune(tip[109], 0, world, itemstack, player, 0, true, false, false, false);
			tip[111] = createKagune(tip[110], 0, world, itemstack, player, 0, true, false, false, false);
			tip[112] = createKagune(tip[111], 0, world, itemstack, player, 0, true, false, false, false);
		}
	}
	
	private NishioKaguneEntity createKagune(@Nullable Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, boolean front, boolean up, boolean down, boolean ySlide) {
		// Spawns only on a ServerWorld with a non-null parent.
		if (world instanceof ServerWorld && parent != null) {
			// Every segment spawns at the player's block position. setUp then attaches it to the
			// parent with the given offsets and a fixed 0.05.
			BlockPos pos = player.func_233580_cy_();
			NishioKaguneEntity kagune = EvnoNorMod.KAGUNE_NISHIO_ENTITY_TYPE.func_220331_a(
					(ServerWorld) world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
			kagune.setUp(parent, y, yaw, 0.05f, front, up, down, ySlide);
			kagune.user = player;
			kagune.attackDamage = 6.0f;
			return kagune;		
		}else {
			return null;
		}
	}
	
	@Override
	public void func_77663_a(ItemStack itemStack, World level, Entity holder, int slot, boolean selected) {
		if(holder instanceof LivingEntity) {
			LivingEntity living = (LivingEntity)holder;
			// Holding the stack in the selected slot or the offhand refreshes a 10-tick effect at
			// amplifier 0 on every inventory tick.
			if(selected || living.func_184592_cb() == itemStack) {
				living.func_195064_c(new EffectInstance(EffectList.Nishio,10,0));
			}else if(!selected && living.func_184592_cb() != itemStack && !(living.func_184614_ca().func_77973_b() instanceof NishioKaguneItem) && !(living.func_184592_cb().func_77973_b() instanceof NishioKaguneItem) && (kagune[0] == null || kagune[0].user == living)) {
				deactivate();
			}
		}
		super.func_77663_a(itemStack, level, holder, slot, selected);
	}
}
