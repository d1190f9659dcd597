/*
 * Spawns a ghoul mob that, once activate() runs on the server, builds eight chains of kagune
 * segment entities in a shared array and drives them for movement and attacks. The root in slot 0
 * hangs off the ghoul, bases at 1, 101, …, 701 hang off the root, and activateKagune grows each
 * base into an eleven-slot chain ending at base+10. The attack methods choose chains by the
 * normalAttack/specialAttack flags on those tip slots, so they depend on activate having filled
 * them. acceleration moves the root only once isActive is set, and each tick refreshes the Kaneki8
 * effect.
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

public class KanekiGhoulEntity8 extends AbstractGhoulEntity {

	/**
	 * Slot 0 is the root; chains occupy base..base+10 for bases 1 to 701, so 711 is the highest
	 * slot written and the rest stay null.
	 */
	public KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[1000];

	public KanekiGhoulEntity8(EntityType<? extends CreatureEntity> type, World world) {
		super(type, world);
	}

    
	public KanekiGhoulEntity8(World world) {
		this(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_8, world);
	}
	
	/**
	 * Retaliation (1) outranks player (2) and KirishimaGhoulEntityB (3) targeting.
	 * RinkakuAttackGoal at priority 2 beats wandering (5) and looking (6); super runs only after
	 * these goals are added.
	 */
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
		
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));	
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, KirishimaGhoulEntityB.class, true));
		
		
		this.field_70714_bg.func_75776_a(2, new RinkakuAttackGoal(this, 1.0D, 10, 8.0F));
		super.func_184651_r();
	}


	   /**
	    * Guarded by isActive because kagune[0] stays null until activate succeeds; the root moves
	    * with factor 0.9.
	    */
	   @Override
	   public void acceleration() {
		   if (this.isActive) {
			 this.kagune[0].move(this, 0.9F);
		   }
	   }
	   
	   /**
	    * Two independent picks per call, so up to two chains can start a normal attack at once.
	    * The first takes the first idle tip among 11, 111, 211, 311; the second scans 711, 611,
	    * 511, 411 in that order. The third argument is true for chains built with right=false.
	    */
	   public void normalAttack() {

			if (!this.kagune[11].normalAttack && !this.kagune[11].specialAttack) {
				this.kagune[11].normalAttack(this.kagune, 1, false, this.kagune[11].pitch);
			} else if (!this.kagune[111].normalAttack && !this.kagune[111].specialAttack) {
				this.kagune[111].normalAttack(this.kagune, 101, true, this.kagune[111].pitch);
			} else if (!this.kagune[211].normalAttack && !this.kagune[211].specialAttack) {
				this.kagune[211].normalAttack(this.kagune, 201, false, this.kagune[211].pitch);
			} else if (!this.kagune[311].normalAttack && !this.kagune[311].specialAttack) {
				this.kagune[311].normalAttack(this.kagune, 301, true, this.kagune[311].pitch);
			}
			
			// Runs whether or not the first pick found an idle chain; if all four of these tips
			// are busy, this half does nothing.
			if (!this.kagune[711].specialAttack && !this.kagune[711].normalAttack) {
				this.kagune[711].normalAttack(this.kagune, 701, true, this.kagune[711].pitch);
			} else if (!this.kagune[611].specialAttack && !this.kagune[611].normalAttack) {
				this.kagune[611].normalAttack(this.kagune, 601, false, this.kagune[611].pitch);
			} else if (!this.kagune[511].specialAttack && !this.kagune[511].normalAttack) {
				this.kagune[511].normalAttack(this.kagune, 501, true, this.kagune[511].pitch);
			} else if (!this.kagune[411].specialAttack && !this.kagune[411].normalAttack) {
				this.kagune[411].normalAttack(this.kagune, 401, false, this.kagune[411].pitch);
			}
			
		}
	   
	   /**
	    * Picks a side by comparing idle tips, but only three per side are counted: 11, 211, 411
	    * for r and 111, 311, 511 for l, never 611 or 711. Ties go right, e.g. all idle gives r=3,
	    * l=3 and fires chains 1, 201, 401, 601. The left side fires four chains and sets each
	    * one's special yaw to -170 after its call.
	    */
	   public void specialAttack() {	
		   
		   int r = 0, l = 0;
		   
			if (!this.kagune[11].normalAttack && !this.kagune[11].specialAttack) {r++;}
			if (!this.kagune[211].normalAttack && !this.kagune[211].specialAttack) {r++;}
			if (!this.kagune[411].normalAttack && !this.kagune[411].specialAttack) {r++;}
			
			if (!this.kagune[111].normalAttack && !this.kagune[111].specialAttack) {l++;}
			if (!this.kagune[311].normalAttack && !this.kagune[311].specialAttack) {l++;}
			if (!this.kagune[511].normalAttack && !this.kagune[511].specialAttack) {l++;}
			
			if (r >= l) {
				this.kagune[11].specialAttack(this.kagune, 1, false, this.kagune[11].pitch);
				this.kagune[211].specialAttack(this.kagune, 201, false, this.kagune[211].pitch);
				this.kagune[411].specialAttack(this.kagune, 401, false, this.kagune[411].pitch);   			   
				this.kagune[611].specialAttack(this.kagune, 601, false, this.kagune[611].pitch);  
			} else if (r < l) {
				this.kagune[111].specialAttack(this.kagune, 101, false, this.kagune[111].pitch);
				this.kagune[111].specialAttackYaw = -170;
				this.kagune[311].specialAttack(this.kagune, 301, false, this.kagune[311].pitch);
				this.kagune[311].specialAttackYaw = -170;
				this.kagune[511].specialAttack(this.kagune, 501, false, this.kagune[511].pitch);
				this.kagune[511].specialAttackYaw = -170;
				this.kagune[711].specialAttack(this.kagune, 701, false, this.kagune[711].pitch);
				this.kagune[711].specialAttackYaw = -170;
			}
			
	   }
	   

	   /**
	    * Builds all eight bases off the root before growing any chain, since each chain starts
	    * from its base's slot.
	    */
	   public void activate() {
		   
		   	ItemStack itemstack = ItemStack.field_190927_a;
		    World world = this.field_70170_p;
		    PlayerEntity player = null;
		    
	   		this.kagune[0] = this.createKagune(this, 0.7F, world, itemstack, player, 0, 0.1F, false, false, false, false);
			// The first four bases use pitch 0.135 (1/101 up, 201/301 down). The last four use
			// 0.045 with the same up/down split (401/501 up, 601/701 down).
			this.kagune[1] = this.createKagune(this.kagune[0], 0, world, itemstack, player, -55, 0.135F, false, true, false, true);
			this.kagune[101] = this.createKagune(this.kagune[0], 0, world, itemstack, player, 55, 0.135F, false, true, false, true);
			
			
			this.kagune[201] = this.createKagune(this.kagune[0], 0, world, itemstack, player, -55, 0.135F, false, false, true, true);
			this.kagune[301] = this.createKagune(this.kagune[0], 0, world, itemstack, player, 55, 0.135F, false, false, true, true);
			
			
			this.kagune[401] = this.createKagune(this.kagune[0], 0, world, itemstack, player, -55, 0.045F, false, true, false, true);
			this.kagune[501] = this.createKagune(this.kagune[0], 0, world, itemstack, player, 55, 0.045F, false, true, false, true);
			
			this.kagune[601] = this.createKagune(this.kagune[0], 0, world, itemstack, player, -55, 0.045F, false, false, true, true);
			this.kagune[701] = this.createKagune(this.kagune[0], 0, world, itemstack, player, 55, 0.045F, false, false, true, true);
				
				// Chains from the -55 bases pass right=true, which turns their fifth segment's
				// bend to -45.
				this.activateKagune(this.kagune, 1, 0, world, itemstack, player, -55, 0.135F, false,
						 	true, false, true, true);
				
				this.activateKagune(this.kagune, 101, 0, world, itemstack, player, 55, 0.135F, false,
					 	true, false, true, false);
				
				this.activateKagune(this.kagune, 201, 0, world, itemstack, player, -55, 0.135F, false,
					 	false, true, true, true);
				
				this.activateKagune(this.kagune, 301, 0, world, itemstack, player, 55, 0.135F, false,
					 	false, true, true, false);
				
				this.activateKagune(this.kagune, 401, 0, world, itemstack, player, -55, 0.045F, false,
					 	true, false, true, true);
				
				this.activateKagune(this.kagune, 501, 0, world, itemstack, player, 55, 0.045F, false,
					 	true, false, true, false);
				
				this.activateKagune(this.kagune, 601, 0, world, itemstack, player, -55, 0.045F, false,
					 	false, true, true, true);
				
				this.activateKagune(this.kagune, 701, 0, world, itemstack, player, 55, 0.045F, false,
					 	false, true, true, false);
				
				// On a non-server world the root is null, so the ghoul stays inactive and the
				// attack and move paths that read the array are not armed.
				if (this.kagune[0] != null) {this.isActive = true;}
	   }
	   
	   /**
	    * Each new segment in number+1..number+10 is parented to the slot before it. With
	    * number=601, slots 602–604 take yaw -55, 605 bends to -45 because right is true, and
	    * 606–611 face straight ahead.
	    */
	   private void activateKagune(KanekiKaguneEntity[] kagune, int number, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw,  float pitch, boolean front, boolean up, boolean down, boolean ySlide, boolean right) {
		  
		   for (int i = 0; i < 3; i++) {
			  kagune[number + i + 1] = this.createKagune(kagune[number + i], y, world, itemstack, player, 
					  yaw, pitch, front, up, down, ySlide);
			}
		   
		    // A sign of -1 mirrors the fifth segment's 45-degree bend for right-side chains.
		    int s = 1;
		   	if (right) {
		   		s = -1;
		   	}
		   
		    kagune[number + 3 + 1] = this.createKagune(kagune[number + 3], y, world, itemstack, player, 
					 45 * s, pitch, true, up, down, ySlide);
		   
		    // The tip-side six segments drop y, yaw and the up/down/ySlide flags and all face
		    // front.
		    for (int i = 4; i < 10; i++) {
				kagune[number + i + 1] = this.createKagune(kagune[number + i], 0, world, itemstack, player, 
						0, pitch, true, false, false, false);
			}
		   
	   }
	   
	   /**
	    * Spawns one segment at the ghoul's block position, sets it up against parent, records this
	    * ghoul as user and sets its attack damage to 5.
	    */
	   private KanekiKaguneEntity createKagune(Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player,  float yaw,  float pitch, boolean front, boolean up, boolean down, boolean ySlide) {
			
			// Returns null on any world other than ServerWorld, before spawning or setup.
			if (!(world instanceof ServerWorld)) {return null;}
			
			BlockPos pos = this.func_233580_cy_();
		   
		   KanekiKaguneEntity kagune = EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE.func_220331_a((ServerWorld)world,
					itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
			
			kagune.setUp(parent, y, yaw, pitch, front, up, down, ySlide);
			kagune.user = this;
			kagune.attackDamage = 5F;
		   
		   return kagune;
		   
	   }
	   

		@Override
		public void func_70071_h_() {
			
			// Reapplying a 10-tick effect each tick keeps Kaneki8 active for as long as the ghoul
			// ticks.
			this.func_195064_c(new EffectInstance(EffectList.Kaneki8, 10, 0));


			super.func_70071_h_();
		}
		
		@Override
		public void onAddedToWorld() {
			
			this.func_195064_c(new EffectInstance(EffectList.Kaneki8, 10, 0));
			// Sets health to the maximum on joining a world, after the effect is applied.
			this.func_70606_j(this.func_110138_aP());

			super.onAddedToWorld();
		}
		
}
