/*
 * Builds a ghoul with two ten-piece Kaneki kagune chains that branch from a root kagune. activate
 * places the root at kagune[0] and the chain bases at 1 and 101, with yaw -55 and 55, then fills
 * slots 2 to 11 and 102 to 111 through activateKagune. normalAttack and specialAttack act through
 * the chain tips at 11 and 111 and pass the whole array along with each chain's base index. On
 * entering the world, speed, attack move speed and damage are each halved by independent coin
 * flips.
 */
package com.evnonor.entities.others;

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

/**
 * 
 * 和修のロジック
 * 
 */
public class MobGhoulEntityRH extends AbstractMobGhoulEntity{

	/**
	 * Only slots 0 to 11 and 101 to 111 are filled by this class.
	 */
	public KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[1000];
	public float move = 0.8F;
	public double attackMoveSpeed = 1.0D;
	/**
	 * Copied into every kagune when it is created; onAddedToWorld may lower it to 2.
	 */
	public float attackDamage = 4;
	
	public MobGhoulEntityRH(EntityType<? extends CreatureEntity> entityType, World worldIn) {
		super(entityType, worldIn);
	}


	public MobGhoulEntityRH(World world) {
		this(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_R_H, world);
	}


	@Override
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		// Same layout as MobGhoulEntityKH, with RinkakuAttackGoal at priority 2 and
		// registerTargetGoal as the hook that MobGhoulEntityRN empties.
		this.registerTargetGoal();
		this.field_70714_bg.func_75776_a(2, new RinkakuAttackGoal(this, 1.0D, 10, 8F));
		super.func_184651_r();
	}
	
	protected void registerTargetGoal(){
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, AbstractVillagerEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, IronGolemEntity.class, true));
	}

	@Override
	public void acceleration() {
		if (this.isActive) {
			this.kagune[0].move(this, move);
		}
	}	
	
	@Override
	public void normalAttack() {			
		// Uses one tip at a time. Chain 11 attacks if it has neither attack flag set; otherwise
		// chain 111 attacks if it is idle, and if both are busy nothing starts. Only the 101 chain
		// passes true.
		if(kagune[0+11] != null && kagune[0+111] != null) {	
			if(!kagune[0+11].normalAttack && !kagune[0+11].specialAttack) {
				kagune[0+11].normalAttack(this.kagune, 0+1, false, 0);
			}else if(!kagune[0+111].normalAttack && !kagune[0+111].specialAttack) {
				kagune[0+111].normalAttack(this.kagune, 100+1, true, 0);
			}		
		}
	}
	
	@Override
	public void specialAttack() {
		// Both tips start together with the same pitch, each with its own base index and the same
		// boolean pairing as normalAttack.
		float pitch = 0.045F;			
		if(kagune[0+11] != null) {
			kagune[0+11].specialAttack(this.kagune, 0+1, false, pitch);
		}
		if(kagune[0+111] != null) {
			kagune[0+111].specialAttack(this.kagune, 100+1, true, pitch);
		}
	}
	

	@Override
	public void activate() {
		ItemStack itemStack = ItemStack.field_190927_a;
		World world = this.field_70170_p;
		PlayerEntity entityPlayer = null;
		this.kagune[0] = this.createKagune(this, 0.7F, world, itemStack, entityPlayer, 0, 0.1F, false, false, false, false);
		this.kagune[0+1] = this.createKagune(this.kagune[0], 0, world, itemStack, entityPlayer, -55, 0.1F, false, true, false, true);
		this.kagune[100+1] = this.createKagune(this.kagune[0], 0, world, itemStack, entityPlayer, 55, 0.1F, false, false, true, true);

		// Each call must come after its base slot exists, since slot number+1 is parented to
		// kagune[number]. Because right is true for chain 1, its fifth piece turns -45, while
		// chain 101 turns 45.
		this.activateKagune(this.kagune, 0+1, 0, world, itemStack, entityPlayer, -55, 0.1F, false, true, false, true, true);
		this.activateKagune(this.kagune, 100+1, 0, world, itemStack, entityPlayer, 55, 0.1F, false, false, true, true, false);
	
		// createKagune returns null outside a ServerWorld, so isActive is set only there.
		if (this.kagune[0] != null) {
			this.isActive = true;
		}
	}

	/**
	 * Fills kagune[number+1] to kagune[number+10], each hanging off the slot below it. With number
	 * 1, slots 2-4 repeat the root's yaw and flags. Slot 5 turns 45 degrees, or -45 when right is
	 * true. Slots 6-11 continue straight with front set.
	 */
	private void activateKagune(KanekiKaguneEntity[] kagune, int number, float y, World world, ItemStack itemStack, PlayerEntity entityPlayer,
			float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide, boolean right) {
		
		for(int i = 0; i < 3; i++) {
			kagune[number+i+1] = this.createKagune(kagune[number+i], y, world, itemStack, entityPlayer,
					yaw, pitch, front, up, down, ySlide);
		}
		int sign = 1;
		if(right) {
			sign = -1;
		}
		
		kagune[number+3+1] = this.createKagune(kagune[number+3], y, world, itemStack, entityPlayer,
				45*sign, pitch, true, up, down, ySlide);
		// From slot number+5 onward, y is 0 and up, down and ySlide are cleared whatever the
		// arguments say.
		for(int i = 4; i < 10; i++) {
			kagune[number+i+1] = this.createKagune(kagune[number+i], 0, world, itemStack, entityPlayer,
					0, pitch, true, false, false, false);
		}
		
	}

	/**
	 * Spawns a Kaneki kagune at this mob's block position with no player and hands the placement
	 * arguments to setUp. Only the world type can make it return null.
	 */
	private KanekiKaguneEntity createKagune(Entity parent, float y, World world, ItemStack itemStack, 
			PlayerEntity entityPlayer, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide) {

		if (!(world instanceof ServerWorld)) {
			return null;
		}
		BlockPos coordinate = this.func_233580_cy_();
		KanekiKaguneEntity kagune= EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE.func_220331_a((ServerWorld) world, itemStack,
				entityPlayer, coordinate, SpawnReason.SPAWN_EGG, false, false);
			
		kagune.setUp(parent, y, yaw, pitch, front, up, down, ySlide);
		kagune.user = this;
		kagune.pitch = 0;
		kagune.attackDamage = this.attackDamage;
		
		return kagune;
	}
	
	@Override
	public void func_70071_h_() {
		this.func_195064_c(new EffectInstance(EffectList.Kaneki4, 10, 0));
	
		super.func_70071_h_();
	}
	
	@Override
	public void onAddedToWorld() {
		
		// Three independent 50% rolls set move to 0.8 or 0.4, attackMoveSpeed to 1.0 or 0.5 and
		// attackDamage to 4 or 2, for eight equally likely builds.
		int roll = new Random().nextInt(2);
		if(roll == 0) {
			this.move = 0.4F;
		}
		
		roll = new Random().nextInt(2);
		if(roll == 0) {
			this.attackMoveSpeed = 0.5;
		}
		
		roll = new Random().nextInt(2);
		if(roll == 0) {
			this.attackDamage = 2;
		}
				
		this.func_70606_j(this.func_110138_aP());
		
		super.onAddedToWorld();
	}
}
