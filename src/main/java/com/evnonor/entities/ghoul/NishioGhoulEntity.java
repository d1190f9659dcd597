/*
 * Defines a ghoul mob whose activation spawns a single tail of Nishio kagune segments on the
 * server, each linked to the one before and kept in a fixed-slot array. activate makes the root in
 * slot 0 and calls activateKagune, which chains slots 1 to 10. It then builds a branching attack
 * tip inside the last segment's own attackKagune array. normalAttack and specialAttack drive only
 * slot 10, and that segment's specialAttack flag decides whether a normal attack becomes a throw.
 * createKagune returns null without a server world or a parent, and that null passes down the
 * chain.
 */
package com.evnonor.entities.ghoul;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.ghoul.ai.BikakuAttackGoal;
import com.evnonor.entities.kagune.NishioKaguneEntity;
import com.evnonor.lists.EffectList;

import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class NishioGhoulEntity extends AbstractGhoulEntity {
	
	/**
	 * Only slots 0 to 10 are filled here; the tip segments live in slot 10's attackKagune array
	 * instead.
	 */
	public NishioKaguneEntity[] kagune = new NishioKaguneEntity[1000];
	
	public NishioGhoulEntity(EntityType<? extends CreatureEntity> entityType, World world) {
		super(entityType, world);
	}
	
	public NishioGhoulEntity(World world) {
		this(EvnoNorMod.GHOUL_NISHIO_ENTITY_TYPE, world);
	}
	
	/**
	 * The Bikaku attack at 2 outranks wandering at 5 and looking at 6. Retaliation at 1 outranks
	 * players at 2, and golems, villagers and the four rival ghoul types share priority 3.
	 */
	@Override
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0f));
		this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<PlayerEntity>(this, PlayerEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<IronGolemEntity>(this, IronGolemEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<AbstractVillagerEntity>(this, AbstractVillagerEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<KanekiGhoulEntity3>(this, KanekiGhoulEntity3.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<TsukiyamaGhoulEntity>(this, TsukiyamaGhoulEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<KirishimaGhoulEntityS>(this, KirishimaGhoulEntityS.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<KirishimaGhoulEntityB>(this, KirishimaGhoulEntityB.class, true));
		
		this.field_70714_bg.func_75776_a(2, new BikakuAttackGoal(this, 1.0D, 10, 8.0f));
		
		super.func_184651_r();
	}
	
	@Override
	public void acceleration() {
		if(isActive) {
			// Moves the root with factor 0.8. The isActive guard matters because activate sets it
			// only when the root exists.
			kagune[0].move(this, 0.8f);
		}
	}
	
	@Override
	public void normalAttack() {
		// While slot 10's specialAttack flag is set, a normal attack calls doThrow instead of the
		// plain attack.
		if(!kagune[10].specialAttack) {
			kagune[10].normalAttack();
		} else if(kagune[10].specialAttack) {
			kagune[10].doThrow();
		}
	}
	
	@Override
	public void specialAttack() {
		// Only the tail's last segment takes part in the special attack.
		kagune[10].specialAttack();
	}
	
	@Override
	public void activate() {
		ItemStack itemstack = ItemStack.field_190927_a;
		World world = this.field_70170_p;
		PlayerEntity player = null;
		// The root is attached to this mob at height offset 0.5 with yaw 0.
		kagune[0] = this.createKagune(this, 0.5f, world, itemstack, player, 0.0f, false, false, false, false);
		// nextInt(4) gives four equally likely layouts. Cases 0 and 2 set right and cases 1 and 3
		// do not; 0 and 1 set up, 2 and 3 set down, and all four set ySlide.
		int r = new Random().nextInt(4);
		switch(r) {
			case 0:
				activateKagune(0.0f, world, itemstack, player, true, false, true, false, true);
				break;
				
			case 1:
				activateKagune(0.0f, world, itemstack, player, false, false, true, false, true);
				break;
				
			case 2:
				activateKagune(0.0f, world, itemstack, player, true, false, false, true, true);
				break;
				
			case 3:
				activateKagune(0.0f, world, itemstack, player, false, false, false, true, true);
				break;
		
		}
		// On a client world the root is null, so isActive stays false.
		if(kagune[0] != null) {
			isActive = true;
		}
	}
	
	private void activateKagune(float y, World world, ItemStack itemstack, PlayerEntity player, boolean right, boolean front, boolean up, boolean down, boolean ySlide) {
		// With right, s is -1, so slots 3-4, 5-6 and 7-8 get yaws +45, -55 and -45. Without right
		// they get -45, +55 and +45.
		int s = 1; if(right) { s = -1; }
		kagune[1] = this.createKagune(kagune[0], y, world, itemstack, player, 0.0f, false, up, down, ySlide);
		kagune[2] = this.createKagune(kagune[1], y, world, itemstack, player, 0.0f, false, up, down, ySlide);
		kagune[3] = this.createKagune(kagune[2], y, world, itemstack, player, -45*s, false, up, down, ySlide);
		kagune[4] = this.createKagune(kagune[3], y, world, itemstack, player, -45*s, false, up, down, ySlide);
		kagune[5] = this.createKagune(kagune[4], y, world, itemstack, player, 55*s, false, up, down, ySlide);
		kagune[6] = this.createKagune(kagune[5], y, world, itemstack, player, 55*s, false, up, down, ySlide);
		// From slot 7 on, the segments pass front as true. Slots 9 and 10 also drop up, down and
		// ySlide and continue with yaw 0.
		kagune[7] = this.createKagune(kagune[6], y, world, itemstack, player, 45*s, true, up, down, ySlide);
		kagune[8] = this.createKagune(kagune[7], y, world, itemstack, player, 45*s, true, up, down, ySlide);
		kagune[9] = this.createKagune(kagune[8], y, world, itemstack, player, 0.0f, true, false, false, false);
		kagune[10] = this.createKagune(kagune[9], y, world, itemstack, player, 0.0f, true, false, false, false);
		// segments of the attacking tip, stored on the last tail segment
		if(kagune[10] != null) {
			NishioKaguneEntity tip[] = kagune[10].attackKagune;
			// Slots 100 to 105 form a straight chain hanging from slot 10.
			tip[100] = this.createKagune(kagune[10], 0.0f, world, itemstack, player, 0.0f, true, false, false, false);
			tip[101] = this.createKagune(tip[100], 0.0f, world, itemstack, player, 0.0f, true, false, false, false);
			tip[102] = this.createKagune(tip[101], 0.0f, world, itemstack, player, 0.0f, true, false, false, false);
			tip[103] = this.createKagune(tip[102], 0.0f, world, itemstack, player, 0.0f, true, false, false, false);
			tip[104] = this.createKagune(tip[103], 0.0f, world, itemstack, player, 0.0f, true, false, false, false);
			tip[105] = this.createKagune(tip[104], 0.0f, world, itemstack, player, 0.0f, true, false, false, false);
			// The side branch from slot 100 turns by -45, or by -225 (180 degrees further round)
			// when right is set. Three turned segments are followed by four straight ones ending
			// at slot 112.
			int a = -45; if(right) { a = -225; }
			tip[106] = this.createKagune(tip[100], 0.0f, world, itemstack, player, a, true, false, false, false);
			tip[107] = this.createKagune(tip[106], 0.0f, world, itemstack, player, a, true, false, false, false);
			tip[108] = this.createKagune(tip[107], 0.0f, world, itemstack, player, a, true, false, false, false);
			tip[109] = this.createKagune(tip[108], 0.0f, world, itemstack, player, 0.0f, true, false, false, false);
			tip[110] = this.createKagune(tip[109], 0.0f, world, itemstack, player, 0.0f, true, false, false, false);
			tip[111] = this.createKagune(tip[110], 0.0f, world, itemstack, player, 0.0f, true, false, false, false);
			tip[112] = this.createKagune(tip[111], 0.0f, world, itemstack, player, 0.0f, true, false, false, false);
		}
	}
	
	private NishioKaguneEntity createKagune(@Nullable Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, boolean front, boolean up, boolean down, boolean ySlide) {
		// A server world and a non-null parent are both required. One failure therefore nulls
		// every segment that descends from it.
		if ((world instanceof ServerWorld) && parent != null) {
			BlockPos pos = this.func_233580_cy_();
			NishioKaguneEntity kagune = EvnoNorMod.KAGUNE_NISHIO_ENTITY_TYPE.func_220331_a((ServerWorld)world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
			// Pitch is fixed at 0.05 for every Nishio segment rather than passed in.
			kagune.setUp(parent, y, yaw, 0.05f, front, up, down, ySlide);
			// Each segment records this mob as its user and deals 6 damage.
			kagune.user = this;
			kagune.attackDamage = 6.0f;
			return kagune;
		} else {
			return null;
		}
	}
	
	@Override
	public void func_70071_h_() {
		// The 10-tick effect is reapplied on each tick before the parent's logic runs, so it stays
		// active while the mob ticks.
		this.func_195064_c(new EffectInstance(EffectList.Nishio, 10, 0));
		super.func_70071_h_();
	}
	
	@Override
	public void onAddedToWorld() {
		this.func_195064_c(new EffectInstance(EffectList.Nishio, 10, 0));
		// Health is reset to the maximum when the mob joins the world.
		this.func_70606_j(this.func_110138_aP());
		super.onAddedToWorld();
	}

}
