/*
 * Builds and runs a ghoul whose weapon is three jointed tentacles made of KanekiKaguneEntity
 * segments held in the kagune array. activate spawns a root segment at index 0. It then builds
 * tentacle chains in the blocks that start at 1, 101, 201 and 301, picking one block at random to
 * skip. Each built chain runs eleven segments to a tip at 11, 111, 211 or 311. normalAttack and
 * specialAttack work only through those tips, passing the whole array and the chain's first index,
 * and acceleration moves the root once isActive is set.
 */
package com.evnonor.entities.ghoul;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.ghoul.ai.RinkakuAttackGoal;
import com.evnonor.entities.kagune.KanekiKaguneEntity;
import com.evnonor.lists.EffectList;

import java.util.Random;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class KanekiGhoulEntity3 extends AbstractGhoulEntity
{    
    /**
     * Only index 0 and the blocks 1–11, 101–111, 201–211 and 301–311 are ever written. Every other
     * slot stays null, and so does the whole block of the skipped chain.
     */
    public KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[1000];

	
	public KanekiGhoulEntity3(EntityType<? extends CreatureEntity> type, World worldIn) {
		super(type, worldIn);
		this.isShy = true;
	}
	
	public KanekiGhoulEntity3(World worldIn) {
		this(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_3, worldIn);
	}
	
	@Override
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
		// In each selector lower numbers take precedence, so RinkakuAttackGoal at 2 outranks
		// wandering and looking. The only target goal is HurtByTargetGoal, so this ghoul takes a
		// target only after something hurts it.
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
	    this.field_70714_bg.func_75776_a(2, new RinkakuAttackGoal(this, 1.0D, 10, 8.0F));
		super.func_184651_r();
	}
	
	@Override
	public void acceleration() {
		// isActive is set only when the root was spawned, so kagune[0] is non-null here.
		if(this.isActive) {
			kagune[0].move(this, 0.75f);
		}
	}
	
	@Override
	public void normalAttack() {
		// The switch always enters case 0, and each break stops after the first free tip, so one
		// call starts at most one strike. A free tip exists, is in neither attack and passes
		// func_70089_S. Example: with chain 1 skipped and 111 mid-attack, kagune[11] is null and
		// 111 is busy, so 211 strikes with start index 201.
		switch(0) {
    	case(0):
			if(kagune[11] != null && !kagune[11].normalAttack && !kagune[11].specialAttack && kagune[11].func_70089_S()) {
				kagune[11].normalAttack(kagune, 1, false, kagune[11].pitch);
				break;
			}
			if(kagune[111] != null && !kagune[111].normalAttack && !kagune[111].specialAttack && kagune[111].func_70089_S()) {
				kagune[111].normalAttack(kagune, 101, true, kagune[111].pitch);
				break;
			}
			if(kagune[211] != null && !kagune[211].normalAttack && !kagune[211].specialAttack && kagune[211].func_70089_S()) {
				kagune[211].normalAttack(kagune, 201, false, kagune[211].pitch);
				break;
			}
			if(kagune[311] != null && !kagune[311].normalAttack && !kagune[311].specialAttack && kagune[311].func_70089_S()) {
				kagune[311].normalAttack(kagune, 301, true, kagune[311].pitch);
			}
    	}
	}

	@Override
	public void specialAttack() {
		// All existing tips start a special attack at once, each with its own pitch. The null
		// checks pass over the skipped chain.
		if(kagune[11] != null)kagune[11].specialAttack(kagune, 1, false, kagune[11].pitch);
		if(kagune[111] != null)kagune[111].specialAttack(kagune, 101, true, kagune[111].pitch);
		if(kagune[211] != null)kagune[211].specialAttack(kagune, 201, false, kagune[211].pitch);
		if(kagune[311] != null)kagune[311].specialAttack(kagune, 301, true, kagune[311].pitch);
	}
	
	@Override
	public void activate() {
		ItemStack itemstack = ItemStack.field_190927_a;
        World world = this.field_70170_p;
        PlayerEntity player = null;
        // The root hangs on this entity at height 0.7 with yaw 0, and every chain base uses it as
        // parent, so it must be made first.
        this.kagune[0] = this.createKagune(this, 0.7f, world, itemstack, player, 0f, 0.1f, false, false, false, false);
        // one random tentacle is left out, and the one diagonal to it gets no pitch
        int r = new Random().nextInt(4);
        // Each block makes its chain base and then calls activateKagune, which reads
        // kagune[number] as the parent of number+1. Example: r = 2 skips the 201 chain and gives
        // chain 1 pitch 0, while 101 and 301 keep 0.1.
        if(r != 0) {
		if(r == 2) {
			this.kagune[1] = this.createKagune(this.kagune[0], 0.0f, world, itemstack, player, -55f, 0.0f, false, true, false, true);
			this.activateKagune(this.kagune, 1, 0.0f, world, itemstack, player, -55f, 0.0f, false, true, false, true, true);
		}else {
			this.kagune[1] = this.createKagune(this.kagune[0], 0.0f, world, itemstack, player, -55f, 0.1f, false, true, false, true);
			this.activateKagune(this.kagune, 1, 0.0f, world, itemstack, player, -55f, 0.1f, false, true, false, true, true);
		}
        }
		if(r != 1) {
        if(r == 3) {
		this.kagune[101] = this.createKagune(this.kagune[0], 0.0f, world, itemstack, player, 55f, 0.0f, false, true, false, true);
		this.activateKagune(this.kagune, 101, 0.0f, world, itemstack, player, 55f, 0.0f, false, true, false, true, false);
        }else {
		this.kagune[101] = this.createKagune(this.kagune[0], 0.0f, world, itemstack, player, 55f, 0.1f, false, true, false, true);
		this.activateKagune(this.kagune, 101, 0.0f, world, itemstack, player, 55f, 0.1f, false, true, false, true, false);
        }
		}
		if(r != 2) {
		if(r == 0) {
		this.kagune[201] = this.createKagune(this.kagune[0], 0.0f, world, itemstack, player, -55f, 0.0f, false, false, true, true);
		this.activateKagune(this.kagune, 201, 0.0f, world, itemstack, player, -55f, 0.0f, false, false, true, true, true);
		}else {
		this.kagune[201] = this.createKagune(this.kagune[0], 0.0f, world, itemstack, player, -55f, 0.1f, false, false, true, true);
		this.activateKagune(this.kagune, 201, 0.0f, world, itemstack, player, -55f, 0.1f, false, false, true, true, true);
		}
		}
		if(r != 3) {
		if(r == 1) {
		this.kagune[301] = this.createKagune(this.kagune[0], 0.0f, world, itemstack, player, 55f, 0.0f, false, false, true, true);
		this.activateKagune(this.kagune, 301, 0.0f, world, itemstack, player, 55f, 0.0f, false, false, true, true, false);
		}else {
		this.kagune[301] = this.createKagune(this.kagune[0], 0.0f, world, itemstack, player, 55f, 0.1f, false, false, true, true);
		this.activateKagune(this.kagune, 301, 0.0f, world, itemstack, player, 55f, 0.1f, false, false, true, true, false);
		}
		}
		
		// Off a ServerWorld createKagune returns null, so the ghoul stays inactive and
		// acceleration does nothing.
		if(this.kagune[0] != null) {
			this.isActive = true;
		}
	}
	
	/**
	 * Adds ten segments after the base at kagune[number], each parented to the one before. Three
	 * copy the base's yaw and flags, one takes yaw 45*s with front set, and six go straight with
	 * yaw 0 and flags cleared. Example: number 101, right false gives 102–104 at yaw 55, 105 at 45
	 * and 106–111 at 0, so the tip is 111.
	 */
	private void activateKagune(KanekiKaguneEntity[] kagune, int number, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, float  pitch, boolean front, boolean up, boolean down, boolean ySlide, boolean right)  {
		for(int i = 0; i < 3; i++) {
			kagune[number+i+1] = this.createKagune(kagune[number+i], y, world, itemstack, player, yaw, pitch, front, up, down, ySlide);
		}
		int s = 1;
		if(right) {
			s = -1;
		}
		kagune[number+3+1] = this.createKagune(kagune[number+3], y, world, itemstack, player, 45*s, pitch, true, up, down, ySlide);
		for(int i = 4; i < 10; i++) {
			kagune[number+i+1] = this.createKagune(kagune[number+i], 0.0f, world, itemstack, player, 0f, pitch, true, false, false, false);
		}
	}
	
	/**
	 * Spawns one segment at this ghoul's block position, links it to parent through setUp, and
	 * marks this ghoul as its user with 3.5 attack damage. Off a ServerWorld it returns null, and
	 * that null then becomes the next segment's parent.
	 */
	private KanekiKaguneEntity createKagune(Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide) {
		if (world instanceof ServerWorld) {
			BlockPos pos = this.func_233580_cy_();
	         KanekiKaguneEntity kagune = EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE.func_220331_a((ServerWorld)world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
	         kagune.setUp(parent, y, yaw, pitch, front, up, down, ySlide);
	         kagune.user = this;
	         kagune.attackDamage = 3.5f;
	         return kagune;
		}
		return null;
	}
	
	@Override
	public void func_70071_h_() {
		// Re-adds a 10-tick Kaneki3 effect at amplifier 0 on each call, before the parent logic
		// runs, so the effect stays on while the calls continue.
		this.func_195064_c(new EffectInstance(EffectList.Kaneki3, 10, 0));
		super.func_70071_h_();
	}
	
    @Override
	public void onAddedToWorld() {
		// The same effect is applied here so the ghoul has it from the moment it joins the world,
		// not only after its first func_70071_h_ call.
		this.func_195064_c(new EffectInstance(EffectList.Kaneki3, 10, 0));
		this.func_70606_j(this.func_110138_aP());
		super.onAddedToWorld();	
	}
	
	
	
}
