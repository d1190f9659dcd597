/*
 * Spawns a weapon made of linked server-side segment entities and runs it from item callbacks.
 * activate roots a KanekiKaguneEntity at the player and grows two arms from it. Every second link
 * of each arm carries an F part, stored in kaguneF or kaguneF2. It also builds a branching tree of
 * M parts under kaguneM[0]. Each create helper spawns at the player's block position and hands the
 * given parent to setUp. normalAttack uses the F part at an arm tip and specialAttack fires most M
 * parts, while the inventory tick keeps the effect up or calls deactivate, which removes and
 * forgets every stored entity.
 */
package com.evnonor.items.kagune;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.kagune.FueguchiKaguneEntityF;
import com.evnonor.entities.kagune.FueguchiKaguneEntityM;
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

public class FueguchiKaguneItem extends AbstractKaguneShieldItemSpecial {

	/**
	 * Slots 0..10 hold the root and arm links; each array is sized and reset to 1000 entries, and
	 * the M tree reaches index 302.
	 */
	public KanekiKaguneEntity kagune[] = new KanekiKaguneEntity[1000];
	/**
	 * Holds the F parts of the -55 yaw arm, plus kaguneF[200] and kaguneF[301] added by the M
	 * tree; those indices cannot collide with the arm slots 0..10.
	 */
	public FueguchiKaguneEntityF kaguneF[] = new FueguchiKaguneEntityF[kagune.length];
	public FueguchiKaguneEntityF kaguneF2[] = new FueguchiKaguneEntityF[kagune.length];
	/**
	 * The M tree uses scattered indices: 0..26 and 200, 300 on one side, with 201..226 and 301,
	 * 302 mirroring them on the other.
	 */
	public FueguchiKaguneEntityM kaguneM[] = new FueguchiKaguneEntityM[kagune.length];

	public FueguchiKaguneItem(Item.Properties properties) {
		super(properties);
		rcType = "Rinkaku/Koukaku";
		origin = "Fueguchi Hinami";
	}

	@Override
	protected void acceleration(PlayerEntity player) {
		// isActive turns true only after a server-side activate has filled the root slot, so this
		// guard keeps move from reaching a null kagune[0].
		if (isActive) {
			kagune[0].move(player, 0.7F);
		}
	}
	
	@Override
	protected void deactivate() {
		// Each index is checked in all four arrays, and func_70106_y runs on every non-null entry.
		for (int i = 0; i < kagune.length; i++) {
			if (kagune[i] != null) {
				kagune[i].func_70106_y();
			}
			if (kaguneF[i] != null) {
				kaguneF[i].func_70106_y();
			}
			if (kaguneF2[i] != null) {
				kaguneF2[i].func_70106_y();
			}
			if (kaguneM[i] != null) {
				kaguneM[i].func_70106_y();
			}
		}
		// Fresh arrays drop the references to removed entities, so a later activate starts from
		// null slots.
		count = 0;
		kagune = new KanekiKaguneEntity[1000];
		kaguneF = new FueguchiKaguneEntityF[kagune.length];
		kaguneF2 = new FueguchiKaguneEntityF[kagune.length];
		kaguneM = new FueguchiKaguneEntityM[kagune.length];
		isActive = false;
	}
	
	@Override
	protected void normalAttack(PlayerEntity player, ItemStack itemstack) {
		// kaguneF[10] is the F part at the tip of the -55 arm and kaguneF2[10] is the one on the
		// other arm. The first arm is tried first, and if both tips are mid-attack nothing
		// happens. Both tips must be non-null here.
		if (!kaguneF[10].normalAttack && !kaguneF[10].specialAttack) {
			kaguneF[10].normalAttack();
		} else if (!kaguneF2[10].normalAttack && !kaguneF2[10].specialAttack) {
			kaguneF2[10].normalAttack();
		}
	}
	
	@Override
	protected void specialAttack(PlayerEntity player, ItemStack itemstack) {
		for (int i = 0; i < kaguneM.length; i++) {
			// The skipped indices are the first links on each side (1, 2 / 201, 202), the first
			// link of each branch off the fork (11, 14 / 211, 214) and the first barb link (300 /
			// 301). Every other non-null M part fires, including root 0 and all branch ends.
			if (kaguneM[i] != null && i != 1 && i != 2 && i != 201 && i != 202 && i != 11 && i != 14 && i != 300 && i != 211 && i != 214 && i != 301) {
				kaguneM[i].specialAttack();
			}
		}
	}

	@Override
	protected void activate(World world, PlayerEntity player, ItemStack itemstack) {
		// Root link parented to the player with y 0.7. Both arm calls below start from number 0,
		// so each arm hangs off this root. right=true on the -55 arm makes its fourth-link turn
		// come out as -45.
		kagune[0] = createKagune(player, 0.7F, world, itemstack, player, 0, 0.1F, false, false, false, false);
		//right
		activateKaguneF(0, 0, world, itemstack, player, -55, 0.18F, false, false, true, true, true, kaguneF);
		//left
		activateKaguneF(0, 0, world, itemstack, player, 55, 0.18F, false, false, true, true, false, kaguneF2);
		
		// The M tree gets its own root, parented to the player with y 0.9. It must exist before
		// activateKaguneM, which uses kaguneM[0] as the parent of both sides.
		kaguneM[0] = createKaguneM(player, 0.9F, world, itemstack, player, 0, 0.1F, false, false, false, false);
		activateKaguneM(0, world, itemstack, player, false, false, false, true);
		
		// kaguneF[0] is non-null only when the world was a ServerWorld, so on the client isActive
		// stays false.
		if (kaguneF[0] != null) {
			isActive = true;
		}
	}

	/**
	 * Builds links kagune[number+1..number+10], each parented to the previous one. The passed
	 * array parameter decides where the F parts go.
	 */
	private void activateKaguneF(int number, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up,
										boolean down, boolean ySlide, boolean right, FueguchiKaguneEntityF[] kaguneF) {
		for (int i = 0; i < 3; i++) {
			kagune[number + i + 1] = createKagune(kagune[number + i], y, world, itemstack, player, yaw, pitch, front, up, down, ySlide);
		}
		int s = 1;
		if (right) s = -1;
		// With right=true this link gets yaw 45 * -1 = -45, and front is forced to true. From here
		// on the links run with yaw 0, y 0 and no up, down or ySlide.
		kagune[number + 3 + 1] = createKagune(kagune[number + 3], y, world, itemstack, player, 45 * s, pitch, true, up, down, ySlide);
		for (int i = 4; i < 10; i++) {
			kagune[number + i + 1] = createKagune(kagune[number + i], 0, world, itemstack, player, 0, pitch, true, false, false, false);
		}
		
		// every second segment carries an F part and is made invisible
		for (int i = 0; i < 11; i++) {
			// With number 0, the even i values give F parts on links 0, 2, 4, 6, 8 and 10, so both
			// the root and the tip carry one.
			if (i%2 == 0) {
				// On the client createKagune returned null, so no F part is made there.
				if (kagune[number + i] != null) {
					kaguneF[number + i] = createKaguneF(kagune[number + i], y, world, itemstack, player, yaw, pitch, front, up, down, ySlide);
					kagune[number + i].func_82142_c(true);
				}
			}
		}
	}
	
	/**
	 * Parents must be spawned before their children, so the creation order below matters. Most
	 * links pass y, which activate supplies as 0. The fork links use +0.1 or -0.1 to split the
	 * branches vertically.
	 */
	private void activateKaguneM(float y, World world, ItemStack itemstack, PlayerEntity player, boolean front, boolean up,
			boolean down, boolean ySlide) {
		kaguneM[1] = createKaguneM(kaguneM[0], y, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);
		kaguneM[2] = createKaguneM(kaguneM[1], y, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);

		// Upper branch off the fork at kaguneM[2]: 11 → 12 → 13 → 19.
		kaguneM[11] = createKaguneM(kaguneM[2], 0.1f, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);
		kaguneM[12] = createKaguneM(kaguneM[11], 0.1f, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);
		kaguneM[13] = createKaguneM(kaguneM[12], 0.1f, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);
		kaguneM[19] = createKaguneM(kaguneM[13], y, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);

		// Lower branch off the same fork: 14 → 15 → 16 → 20.
		kaguneM[14] = createKaguneM(kaguneM[2], -0.1f, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);
		kaguneM[15] = createKaguneM(kaguneM[14], -0.1f, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);
		kaguneM[16] = createKaguneM(kaguneM[15], -0.1f, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);
		kaguneM[20] = createKaguneM(kaguneM[16], y, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);
		
		// Sub-branches: 17 → 21 → 26 rises from 15, and 18 → 22 → 25 (below) drops from 12.
		kaguneM[17] = createKaguneM(kaguneM[15], 0.1f, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);
		kaguneM[21] = createKaguneM(kaguneM[17], y, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);
		kaguneM[26] = createKaguneM(kaguneM[21], y, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);

		kaguneM[18] = createKaguneM(kaguneM[12], -0.1f, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);
		kaguneM[22] = createKaguneM(kaguneM[18], y, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);
		kaguneM[25] = createKaguneM(kaguneM[22], y, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);

		//返しに伸びる
		kaguneM[300] = createKaguneM(kaguneM[2], y, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);
		// kaguneM[200] hosts the F part kaguneF[200] and is then set invisible, the same way the
		// F-bearing arm links are.
		kaguneM[200] = createKaguneM(kaguneM[300], y, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);
		kaguneF[200] = createKaguneF(kaguneM[200], y, world, itemstack, player, -55, 0.1f, false, up, down, ySlide);
		// This null check covers the client, where both create calls returned null.
		if (kaguneM[200] != null) {
			kaguneM[200].func_82142_c(true);
		}
		// The other side mirrors the first with yaw 55 and indices shifted by 200, also parented
		// to kaguneM[0].
		kaguneM[201] = createKaguneM(kaguneM[0], y, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);
		kaguneM[202] =  createKaguneM(kaguneM[201], y, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);

		kaguneM[211] = createKaguneM(kaguneM[202], 0.1f, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);
		kaguneM[212] = createKaguneM(kaguneM[211], 0.1f, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);
		kaguneM[213] = createKaguneM(kaguneM[212], 0.1f, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);
		kaguneM[219] = createKaguneM(kaguneM[213], y, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);

		kaguneM[214] = createKaguneM(kaguneM[202], -0.1f, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);
		kaguneM[215] = createKaguneM(kaguneM[214], -0.1f, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);
		kaguneM[216] = createKaguneM(kaguneM[215], -0.1f, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);
		kaguneM[220] = createKaguneM(kaguneM[216], y, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);
		
		kaguneM[217] = createKaguneM(kaguneM[215], 0.1f, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);
		kaguneM[221] = createKaguneM(kaguneM[217], y, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);
		kaguneM[226] = createKaguneM(kaguneM[221], y, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);
		
		kaguneM[218] = createKaguneM(kaguneM[212], -0.1f, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);
		kaguneM[222] = createKaguneM(kaguneM[218], y, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);
		kaguneM[225] = createKaguneM(kaguneM[222], y, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);

		// On this side the barb F part sits on kaguneM[302] but is stored at kaguneF[301].
		kaguneM[301] = createKaguneM(kaguneM[202], y, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);
		kaguneM[302] = createKaguneM(kaguneM[301], y, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);
		kaguneF[301] = createKaguneF(kaguneM[302], y, world, itemstack, player, 55, 0.1f, false,  up, down, ySlide);
		if (kaguneM[302] != null) {
			kaguneM[302].func_82142_c(true);
		}
	}

	/**
	 * Returns null off the server without touching parent. On a ServerWorld it spawns a
	 * KanekiKaguneEntity at the player's block position with SPAWN_EGG reason. setUp attaches it
	 * to parent, which is either the player or the previous link, using the given offsets. Damage
	 * is set to 5.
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
		kagune.attackDamage = 5;
		return kagune;
	}

	/**
	 * Same spawn and setUp path as createKagune, but for an F part, with damage 5.
	 */
	private FueguchiKaguneEntityF createKaguneF(Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch,
						boolean front, boolean up, boolean down, boolean ySlide) {
		if (!(world instanceof ServerWorld)) {
			return null;
		}
	
		BlockPos pos = player.func_233580_cy_();
		FueguchiKaguneEntityF kagune = EvnoNorMod.KAGUNE_FUEGUCHI_ENTITY_TYPE_F.func_220331_a((ServerWorld) world, itemstack, player,
		                        pos, SpawnReason.SPAWN_EGG, false, false);
		kagune.setUp(parent, y, yaw, pitch, front, up, down, ySlide);
		kagune.user = player;
		kagune.attackDamage = 5;
		return kagune;
	}

	/**
	 * Same spawn path for an M part, with damage 0.5, and it is marked attackable.
	 */
	private FueguchiKaguneEntityM createKaguneM(Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch, boolean front,
																	boolean up, boolean down, boolean ySlide) {
		if (!(world instanceof ServerWorld)) {
			return null;
		}
		
		BlockPos pos = player.func_233580_cy_();
		FueguchiKaguneEntityM kagune = EvnoNorMod.KAGUNE_FUEGUCHI_ENTITY_TYPE_M.func_220331_a((ServerWorld) world, itemstack, player,
                        pos, SpawnReason.SPAWN_EGG, false, false);
		kagune.setUp(parent, y, yaw, pitch, front, up, down, ySlide);
		kagune.user = player;
		kagune.attackDamage = 0.5f;
		kagune.attackable = true;
		return kagune;
	}

	@Override
	public void func_77663_a(ItemStack itemStack, World world, Entity entity, int slot, boolean selected) {
		if (entity instanceof LivingEntity) {
			LivingEntity living = (LivingEntity) entity;
			
			// The 10-tick effect is renewed on every inventory tick while the item is selected or
			// in the offhand, so it runs out soon after the item is put away. The segments survive
			// as long as either hand holds a FueguchiKaguneItem.
			if (selected || living.func_184592_cb() == itemStack) {
				living.func_195064_c(new EffectInstance(EffectList.Fueguchi, 10, 0, false, true, true));
			} else if (!(living.func_184614_ca().func_77973_b() instanceof FueguchiKaguneItem)
					&& !(living.func_184592_cb().func_77973_b() instanceof FueguchiKaguneItem) && (kagune[0] == null || kagune[0].user == living)) {
				// This runs only when neither hand holds this item type. It also needs the root
				// slot to be empty or to belong to this entity, so one holder's tick never removes
				// segments spawned for another user of this item instance.
				deactivate();
			}
		}
		
		super.func_77663_a(itemStack, world, entity, slot, selected);
	}
	
	@Override
	public void func_219972_a(World world, LivingEntity livingEntity, ItemStack stack, int timeLeft) {
		// Runs on each tick of use. While the item is active, holding Shift and Ctrl together
		// fires specialAttack on every such tick.
		if (livingEntity instanceof PlayerEntity) {
			PlayerEntity playerIn = (PlayerEntity) livingEntity;
			if (isActive) {
				if (isHoldingShift() && isHoldingCtrl()) {
					specialAttack(playerIn, stack);
				}
			}
		}
		super.func_219972_a(world, livingEntity, stack, timeLeft);
	}
}
