/*
 * Builds and runs a ghoul armed with four jointed tentacles of KanekiKaguneEntity segments held in
 * the kagune array. activate spawns the root at index 0 and the four chain bases at 1, 101, 201
 * and 301. It then extends each base to an eleven-segment chain ending at tip 11, 111, 211 or 311.
 * normalAttack and specialAttack act only through those tips, and acceleration moves the root once
 * isActive is set. No chain is skipped, so all four tips exist after activate has run on a
 * ServerWorld.
 */
package com.evnonor.entities.ghoul;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.ghoul.ai.RinkakuAttackGoal;
import com.evnonor.entities.kagune.KanekiKaguneEntity;
import com.evnonor.lists.EffectList;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class KanekiGhoulEntity4 extends AbstractGhoulEntity
{    
    /**
     * Only index 0 and the blocks 1–11, 101–111, 201–211 and 301–311 are filled. The gaps of 100
     * keep each chain's indices apart.
     */
    public KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[1000];

	
	public KanekiGhoulEntity4(EntityType<? extends CreatureEntity> type, World worldIn) {
		super(type, worldIn);
	}
	
	public KanekiGhoulEntity4(World worldIn) {
		this(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_4, worldIn);
	}
	
	@Override
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		// Besides retaliating, this ghoul seeks the nearest player, and at lower priority a
		// KirishimaGhoulEntityB. The true argument makes both goals require sight of the target.
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<PlayerEntity>(this, PlayerEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<KirishimaGhoulEntityB>(this, KirishimaGhoulEntityB.class, true));
	    this.field_70714_bg.func_75776_a(2, new RinkakuAttackGoal(this, 1.0D, 10, 8.0F));
		super.func_184651_r();
	}
	
	@Override
	public void acceleration() {
		if(this.isActive) {
			// isActive is set only when kagune[0] was spawned, so the root exists here. The move
			// factor is 0.8, against 0.75 in KanekiGhoulEntity3.
			kagune[0].move(this, 0.8f);
		}
	}
	
	@Override
	public void normalAttack() {
		// Tips are tried in the order 11, 111, 211, 311, and the first one not busy with either
		// attack strikes, so at most one tentacle starts per call. Pitch is fixed at 0.1, the
		// chains' build pitch. With no null checks, this relies on all four tips existing.
		if(!kagune[11].normalAttack && !kagune[11].specialAttack) {
			kagune[11].normalAttack(kagune, 1, false, 0.1f);
		}else if(!kagune[111].normalAttack && !kagune[111].specialAttack) {
		    kagune[111].normalAttack(kagune, 101, true, 0.1f);
		}else if(!kagune[211].normalAttack && !kagune[211].specialAttack) {
		    kagune[211].normalAttack(kagune, 201, false, 0.1f);
		}else if(!kagune[311].normalAttack && !kagune[311].specialAttack) {
		    kagune[311].normalAttack(kagune, 301, true, 0.1f);
		}
	}

	@Override
	public void specialAttack() {
		// All four tips start together. Chains 1 and 201 get pitch 0.135, and chains 101 and 301
		// get 0.045.
		kagune[11].specialAttack(kagune, 1, false, 0.135f);
		kagune[111].specialAttack(kagune, 101, true, 0.045f);
		kagune[211].specialAttack(kagune, 201, false, 0.135f);
		kagune[311].specialAttack(kagune, 301, true, 0.045f);
	}
	
	@Override
	public void activate() {
		ItemStack itemstack = ItemStack.field_190927_a;
        World world = this.field_70170_p;
        PlayerEntity player = null;
        this.kagune[0] = this.createKagune(this, 0.7f, world, itemstack, player, 0f, 0.1f, false, false, false, false);
		// All four bases exist before any chain is extended. activateKagune needs only its own
		// base, since it reads kagune[number] as the parent of number+1.
		this.kagune[1] = this.createKagune(this.kagune[0], 0.0f, world, itemstack, player, -55f, 0.1f, false, true, false, true);
		this.kagune[101] = this.createKagune(this.kagune[0], 0.0f, world, itemstack, player, 55f, 0.1f, false, true, false, true);
		this.kagune[201] = this.createKagune(this.kagune[0], 0.0f, world, itemstack, player, -55f, 0.1f, false, false, true, true);
		this.kagune[301] = this.createKagune(this.kagune[0], 0.0f, world, itemstack, player, 55f, 0.1f, false, false, true, true);
		this.activateKagune(this.kagune, 1, 0.0f, world, itemstack, player, -55f, 0.1f, false, true, false, true, true);
		this.activateKagune(this.kagune, 101, 0.0f, world, itemstack, player, 55f, 0.1f, false, true, false, true, false);
		this.activateKagune(this.kagune, 201, 0.0f, world, itemstack, player, -55f, 0.1f, false, false, true, true, true);
		this.activateKagune(this.kagune, 301, 0.0f, world, itemstack, player, 55f, 0.1f, false, false, true, true, false);
		
		if(this.kagune[0] != null) {
			this.isActive = true;
		}
	}
	
	/**
	 * Adds ten segments after kagune[number], each parented to the previous one, in the pattern
	 * three copied, one turned, six straight. Example: number 1, right true makes s = -1, so 2–4
	 * get yaw -55, 5 gets -45 with front set, and 6–11 get yaw 0 with flags cleared, putting the
	 * tip at 11.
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
	 * Spawns a segment at this ghoul's block position, links it to parent and gives it 4 attack
	 * damage. Off a ServerWorld it returns null, and the chain then passes that null on as the
	 * next parent.
	 */
	private KanekiKaguneEntity createKagune(Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide) {
		if (world instanceof ServerWorld) {
			BlockPos pos = this.func_233580_cy_();
	         KanekiKaguneEntity kagune = EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE.func_220331_a((ServerWorld)world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
	         kagune.setUp(parent, y, yaw, pitch, front, up, down, ySlide);
	         kagune.user = this;
	         kagune.attackDamage = 4f;
	         return kagune;
		}
		return null;
	}
	
	@Override
	public void func_70071_h_() {
		// Re-adds a 10-tick Kaneki4 effect at amplifier 0 on each call, so the effect holds while
		// the calls continue.
		this.func_195064_c(new EffectInstance(EffectList.Kaneki4, 10, 0));
		super.func_70071_h_();
	}
	
    @Override
	public void onAddedToWorld() {
		// The effect is applied at entry as well, so it is present before the first func_70071_h_
		// call.
		this.func_195064_c(new EffectInstance(EffectList.Kaneki4, 10, 0));
		this.func_70606_j(this.func_110138_aP());
		super.onAddedToWorld();	
	}
	
	
	
}
