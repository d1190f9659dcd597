/*
 * Spawns a ghoul mob that, once activate() runs on the server, builds a tree of kagune segment
 * entities and uses them to move and attack. activate() fills the shared kagune array in a fixed
 * order. A root in slot 0 hangs off the ghoul, six base segments at 1, 101, …, 501 hang off the
 * root, and activateKagune grows each base into an eleven-slot chain whose tip sits at base+10
 * (11, 111, …, 511). normalAttack and specialAttack read the tips' attack flags to pick idle
 * chains, so they depend on activate having filled those slots first. acceleration moves the root
 * only after isActive is set, and every tick refreshes the Kaneki6 effect.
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

public class KanekiGhoulEntity6 extends AbstractGhoulEntity {

	/**
	 * Slot 0 holds the root, and each chain uses the eleven slots from its base (1, 101, 201, …)
	 * up to base+10; every other slot stays null.
	 */
	public KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[1000];

	public KanekiGhoulEntity6(EntityType<? extends CreatureEntity> type, World world) {
		super(type, world);
	}

    
	public KanekiGhoulEntity6(World world) {
		this(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_6, world);
	}

	/**
	 * Hurt-by retaliation (1) outranks targeting players (2) and KirishimaGhoulEntityB (3). Among
	 * behaviour goals, RinkakuAttackGoal at 2 beats wandering (5) and looking (6); the super call
	 * runs only after these are registered.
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
	    * Skipped until activate has spawned the root, because kagune[0] is null before then; the
	    * root is moved with factor 0.85.
	    */
	   @Override
	   public void acceleration() {
		   if (this.isActive) {
			 this.kagune[0].move(this, 0.85F);
		   }
	   }
	   
	   /**
	    * Starts a normal attack on the first chain whose tip is neither in a normal nor a special
	    * attack, checked in order 1, 101, 201, 301, 401, 501; if every tip is busy, nothing
	    * happens. The third argument is false for chains built with right=true and true for the
	    * rest.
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
			} else if (!this.kagune[411].specialAttack && !this.kagune[411].normalAttack) {
				this.kagune[411].normalAttack(this.kagune, 401, false, this.kagune[411].pitch);
			} else if (!this.kagune[511].specialAttack && !this.kagune[511].normalAttack) {
				this.kagune[511].normalAttack(this.kagune, 501, true, this.kagune[511].pitch);	
			}
			
		}
	   
	   /**
	    * Fires a special attack from the side with more idle chains. r counts idle tips of the
	    * right-built chains (1, 201, 401) and l counts the others (101, 301, 501). Ties go right:
	    * r=2, l=2 fires 1, 201, 401, while r=1, l=2 fires 101, 301, 501 and sets each one's
	    * special yaw to -170 after its call. Every chain on the chosen side is called, busy or
	    * not.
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
			} else if (r < l) {
				this.kagune[111].specialAttack(this.kagune, 101, false, this.kagune[111].pitch);
				this.kagune[111].specialAttackYaw = -170;
				this.kagune[311].specialAttack(this.kagune, 301, false, this.kagune[311].pitch);
				this.kagune[311].specialAttackYaw = -170;
				this.kagune[511].specialAttack(this.kagune, 501, false, this.kagune[511].pitch);
				this.kagune[511].specialAttackYaw = -170;
			}
			
	   }
	   
	   /**
	    * Every segment spawns at the ghoul's position with an empty stack and no player. Order
	    * matters because each createKagune call takes an already-filled slot as its parent.
	    */
	   public void activate() {
		   
		   	ItemStack itemstack = ItemStack.field_190927_a;
		    World world = this.field_70170_p;
		    PlayerEntity player = null;
		    
	   		this.kagune[0] = this.createKagune(this, 0.7F, world, itemstack, player, 
					0, 0.1F, false, false, false, false);
				// Bases come in mirrored pairs at yaw -55 and 55: 1/101 are flagged up, 201/301
				// down, and 401/501 neither, with pitch 0 instead of 0.1.
				this.kagune[1] = this.createKagune(this.kagune[0], 0, world, itemstack, player, 
					-55, 0.1F, false, true, false, true);
				
				this.kagune[101] = this.createKagune(this.kagune[0], 0, world, itemstack, player, 
					55, 0.1F, false, true, false, true);
				
				
				this.kagune[201] = this.createKagune(this.kagune[0], 0, world, itemstack, player, 
						-55, 0.1F, false, false, true, true);
					
				this.kagune[301] = this.createKagune(this.kagune[0], 0, world, itemstack, player, 
						55, 0.1F, false, false, true, true);
				
				
				this.kagune[401] = this.createKagune(this.kagune[0], 0, world, itemstack, player, 
						-55, 0, false, false, false, true);
					
				this.kagune[501] = this.createKagune(this.kagune[0], 0, world, itemstack, player, 
						55, 0, false, false, false, true);
				
				// The last argument is true for the -55 bases, which flips the bend of that
				// chain's fifth segment.
				this.activateKagune(this.kagune, 1, 0, world, itemstack, player, -55, 0.1F, false,
						 	true, false, true, true);
				
				this.activateKagune(this.kagune, 101, 0, world, itemstack, player, 55, 0.1F, false,
					 	true, false, true, false);
				
				this.activateKagune(this.kagune, 201, 0, world, itemstack, player, -55, 0.1F, false,
					 	false, true, true, true);
				
				this.activateKagune(this.kagune, 301, 0, world, itemstack, player, 55, 0.1F, false,
					 	false, true, true, false);
				
				this.activateKagune(this.kagune, 401, 0, world, itemstack, player, -55, 0F, false,
					 	false, false, true, true);
				
				this.activateKagune(this.kagune, 501, 0, world, itemstack, player, 55, 0F, false,
					 	false, false, true, false);
				
				// Away from the server, every createKagune returns null, so isActive stays false
				// and acceleration never reads the empty root slot.
				if (this.kagune[0] != null) {this.isActive = true;}
		}
	   
	   /**
	    * Grows the chain from the segment already in kagune[number] up to number+10, each new
	    * segment parented to the previous slot. With number=201 it fills 202–204 with the given
	    * yaw, 205 with a ±45 bend, and 206–211 straight ahead.
	    */
	   private void activateKagune(KanekiKaguneEntity[] kagune, int number, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw,  float pitch, boolean front, boolean up, boolean down, boolean ySlide, boolean right) {
		  
		   for (int i = 0; i < 3; i++) {
			  kagune[number + i + 1] = this.createKagune(kagune[number + i], y, world, itemstack, player, 
					  yaw, pitch, front, up, down, ySlide);
			}
		   
		    // right=true gives a bend of -45, otherwise 45.
		    int s = 1;
		   	if (right) {
		   		s = -1;
		   	}
		   
		    kagune[number + 3 + 1] = this.createKagune(kagune[number + 3], y, world, itemstack, player, 
					 45 * s, pitch, true, up, down, ySlide);
		   
		    // The six segments nearest the tip ignore y, yaw and the up/down/ySlide flags and are
		    // all set to face front.
		    for (int i = 4; i < 10; i++) {
				kagune[number + i + 1] = this.createKagune(kagune[number + i], 0, world, itemstack, player, 
						0, pitch, true, false, false, false);
			}
		   
	   }
	   
	   /**
	    * Spawns one segment at the ghoul's block position, attaches it to parent with the given
	    * offsets, records this ghoul as its user and gives it 4.5 attack damage.
	    */
	   private KanekiKaguneEntity createKagune(Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player,  float yaw,  float pitch, boolean front, boolean up, boolean down, boolean ySlide) {
			
			// Only a ServerWorld spawns anything; on any other world, null comes back before any
			// setup runs.
			if (!(world instanceof ServerWorld)) {return null;}
			
			BlockPos pos = this.func_233580_cy_();
		   
		   KanekiKaguneEntity kagune = EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE.func_220331_a((ServerWorld)world,
					itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
			
			kagune.setUp(parent, y, yaw, pitch, front, up, down, ySlide);
			kagune.user = this;
			kagune.attackDamage = 4.5F;
		   
		   return kagune;
		   
	   }
	   
	 
		@Override
		public void func_70071_h_() {
			
			// A 10-tick effect reapplied every tick stays on for as long as the ghoul keeps
			// ticking.
			this.func_195064_c(new EffectInstance(EffectList.Kaneki6, 10, 0));


			super.func_70071_h_();
		}
		
		@Override
		public void onAddedToWorld() {
			
			this.func_195064_c(new EffectInstance(EffectList.Kaneki6, 10, 0));
			// Along with the effect, the ghoul is set to its maximum health when it joins a world.
			this.func_70606_j(this.func_110138_aP());

			super.onAddedToWorld();
		}
		
}
