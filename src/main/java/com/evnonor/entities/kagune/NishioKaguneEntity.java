/*
 * A chained tentacle attack: each NishioKaguneEntity can act as a head that spawns further
 * NishioKaguneEntity segments into attackKagune, each one parented to the previous. Once
 * normalAttack or specialAttack is set, func_70071_h_ advances attackCount once per tick. It adds
 * two segments per tick until there are 32, staggers their doRemove limits, and clears every flag
 * at count 24. attack() handles entities touching one segment: doGrab drags them onto it and
 * doThrow launches them along the user's func_70040_Z. doThrow(), scaleHead() and the case-1 and
 * case-24 steps work on the segments at slots 100–119, and slot 100 must be filled before an
 * attack ends because case 24 writes its scale without a null check.
 */
package com.evnonor.entities.kagune;

import com.evnonor.EvnoNorMod;
import com.evnonor.utils.EvnoNorDamageSources;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.boss.dragon.EnderDragonPartEntity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class NishioKaguneEntity extends AbstractKaguneEntity {


	/**
	 * Only slots 0–31 are assigned in this class, by the chain build; slots 100–119 are read and
	 * flagged but never assigned here.
	 */
	public NishioKaguneEntity[] attackKagune = new NishioKaguneEntity[1000];
	public boolean doGrab,doThrow;
	/**
	 * Distance multiplier applied to the user's func_70040_Z when a non-player-parented segment is
	 * placed; scaleHead rewrites it on slot 100.
	 */
	public float scale = 0.2F;
	public NishioKaguneEntity(World world) {
		this(EvnoNorMod.KAGUNE_NISHIO_ENTITY_TYPE,world);
		doGrab = false;
		doThrow = false;
	}

	public NishioKaguneEntity(EntityType<?> entityType, World world) {
		super(entityType,world);
	}
	
	@Override
	public float getAttackDamage(){
		if(doThrow){
			return attackDamage;
		}
		if(doGrab){
			return 1.0f;
		}
		return attackDamage;
	}
	
	@Override
	public void attack(AbstractKaguneEntity kagune){
		List<Entity> entities = kagune.field_70170_p.func_72839_b(kagune,kagune.func_174813_aQ());
		if(doGrab){
			// While grabbing, the query is repeated on the hitbox after func_72321_a is applied
			// with 0.75 and then -0.75 on every axis, replacing the first list.
			entities = kagune.field_70170_p.func_72839_b(kagune,kagune.func_174813_aQ().func_72321_a(0.75,0.75,0.75).func_72321_a(-0.75,-0.75,-0.75));
		}
		for(Entity entity : entities){
			if(entity instanceof LivingEntity){
				LivingEntity living = (LivingEntity) entity;
				if(living != user){
					// The grab is skipped when func_70094_T() is true. Otherwise the target's
					// func_213293_j is zeroed and it is put at this segment's coordinates every
					// pass, which holds it in place.
					if(doGrab && !this.func_70094_T()){
						living.func_213293_j(0.0, 0.0, 0.0);
						living.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
						living.func_195064_c(new EffectInstance(Effects.field_76421_d,2,10,false,false));
						living.func_195064_c(new EffectInstance(Effects.field_76437_t,2,10,false,false));
					}
					// A throw pass calls func_70097_a inside this branch and again just below, so
					// the target is hit twice with the full attackDamage.
					if(doThrow){
						Vector3d vec = user.func_70040_Z().func_186678_a(1.5);
						living.func_213293_j(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
						living.func_70097_a(EvnoNorDamageSources.causeBikakuKaguneDamage(user),this.getAttackDamage());
					}
					living.func_70097_a(EvnoNorDamageSources.causeBikakuKaguneDamage(user),this.getAttackDamage());
				}
			}else if(entity instanceof EnderDragonPartEntity){
				EnderDragonPartEntity part = (EnderDragonPartEntity) entity;
				if(doGrab && !this.func_70094_T()){
					part.func_213293_j(0.0, 0.0, 0.0);
					part.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
				}
				if(doThrow){
					Vector3d vec = user.func_70040_Z().func_186678_a(1.5);
					part.func_213293_j(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
					part.func_70097_a(EvnoNorDamageSources.causeBikakuKaguneDamage(user),this.getAttackDamage());
				}
				part.func_70097_a(EvnoNorDamageSources.causeBikakuKaguneDamage(user),this.getAttackDamage());
			}else if(entity instanceof ProjectileEntity){
				boolean did = false;
				if(doGrab){
					entity.func_213293_j(0.0, 0.0, 0.0);
					entity.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
					did = true;
				}
				if(doThrow){
					Vector3d vec = user.func_70040_Z().func_186678_a(1.5);
					entity.func_213293_j(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
					did = true;
				}
				if(!did){
					entity.func_70107_b(entity.func_226277_ct_(),entity.func_226278_cu_()-1.0,entity.func_226281_cx_());
				}
			}else if (entity instanceof ItemEntity || entity instanceof ExperienceOrbEntity){
				if(doGrab && !this.func_70094_T()){
					entity.func_213293_j(0.0, 0.0, 0.0);
					entity.func_70107_b(this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_());
				}
				if(doThrow){
					Vector3d vec = user.func_70040_Z().func_186678_a(1.5);
					entity.func_213293_j(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c);
				}
			}
		}
		// doThrow is cleared after a single pass, so each call to doThrow() launches targets once.
		if(doThrow){
			doThrow = false;
		}
	}
	
	public void normalAttack(){
		// A request is ignored while either attack is still running, so attacks never overlap or
		// restart the sequence.
		if(!normalAttack && !specialAttack){
			normalAttack = true;
		}
	}
	
	public void specialAttack(){
		if(!normalAttack && !specialAttack){
			specialAttack = true;
		}
	}
	
	public void doThrow(){
		// Only the living segments at slots 100–119 are flagged; attack() on each of them consumes
		// the flag.
		for(int i = 100;i < 120;i++){
			if(attackKagune[i] != null && attackKagune[i].func_70089_S()){
				attackKagune[i].doThrow = true;				
			}
		}
	}
	
	@Override
	public void func_70071_h_(){
		// Positioning and the attack sequence run only while the parent exists and passes
		// func_70089_S.
		if(parent != null && parent.func_70089_S()){
			if(normalAttack || specialAttack){
				attackCount++;
				
				PlayerEntity player;
				World world = this.field_70170_p;
				// A user that is not a PlayerEntity is passed to createKagune as a null player.
				if(user != null && user instanceof PlayerEntity){
					player = (PlayerEntity) user;
				}else{
					player = null;
				}
				// each tick extends the chain by two segments, then schedules their removal
				switch(attackCount){
				// Tick 1 arms slots 100–119 for hitting, and for grabbing on a special attack. It
				// then spawns slot 0 parented to this entity and slot 1 parented to slot 0. Every
				// later case links its two new segments to the one before.
				case 1:
					for(int i = 100;i < 120;i++){
						if(attackKagune[i] != null && attackKagune[i].func_70089_S()){
							attackKagune[i].attackable = true;
							if(specialAttack){
								attackKagune[i].doGrab = true;
							}
						}
					}
					attackKagune[0] = createKagune(this,0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					attackKagune[1] = createKagune(attackKagune[0],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					break;
				case 2:
					attackKagune[2] = createKagune(attackKagune[1],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					attackKagune[3] = createKagune(attackKagune[2],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					break;
				case 3:
					attackKagune[4] = createKagune(attackKagune[3],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					attackKagune[5] = createKagune(attackKagune[4],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					break;
				case 4:
					attackKagune[6] = createKagune(attackKagune[5],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					attackKagune[7] = createKagune(attackKagune[6],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					break;
				case 5:
					attackKagune[8] = createKagune(attackKagune[7],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					attackKagune[9] = createKagune(attackKagune[8],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					break;
				case 6:
					attackKagune[10] = createKagune(attackKagune[9],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					attackKagune[11] = createKagune(attackKagune[10],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					break;
				case 7:
					attackKagune[12] = createKagune(attackKagune[11],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					attackKagune[13] = createKagune(attackKagune[12],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					break;
				case 8:
					attackKagune[14] = createKagune(attackKagune[13],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					attackKagune[15] = createKagune(attackKagune[14],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					break;
				case 9:
					attackKagune[16] = createKagune(attackKagune[15],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					attackKagune[17] = createKagune(attackKagune[16],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					break;
				case 10:
					attackKagune[18] = createKagune(attackKagune[17],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					attackKagune[19] = createKagune(attackKagune[18],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					break;
				case 11:
					attackKagune[20] = createKagune(attackKagune[19],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					attackKagune[21] = createKagune(attackKagune[20],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					break;
				case 12:
					attackKagune[22] = createKagune(attackKagune[21],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					attackKagune[23] = createKagune(attackKagune[22],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					break;
				case 13:
					attackKagune[24] = createKagune(attackKagune[23],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					attackKagune[25] = createKagune(attackKagune[24],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					break;
				case 14:
					attackKagune[26] = createKagune(attackKagune[25],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					attackKagune[27] = createKagune(attackKagune[26],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					break;
				case 15:
					attackKagune[28] = createKagune(attackKagune[27],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					attackKagune[29] = createKagune(attackKagune[28],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					break;
				case 16:
					attackKagune[30] = createKagune(attackKagune[29],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					attackKagune[31] = createKagune(attackKagune[30],0.0F, world, itemstack, player, 0.0f, true, false ,false,false);
					// Slots 0–31 get removeLimit 10 minus i/4. For example, slots 0–3 get 10, slot
					// 12 gets 7 and slots 28–31 get 3, so the chain's far end receives the
					// smallest limits.
					for(int i = 0;i < 32;i++){
						attackKagune[i].doRemove = true;
						int group = i / 4;
						attackKagune[i].removeLimit = 10 - group;
					}
					break;
				case 24:
					// Counts 17–23 only wait while the segments expire. At 24 every flag and the
					// counter reset, which makes the whole attack last 24 ticks.
					normalAttack = false;
					specialAttack = false;
					attackCount = 0;
					attackKagune[100].scale = 0.2f;
					for(int i = 100;i < 120;i++){
						if(attackKagune[i] != null && attackKagune[i].func_70089_S()){
							attackKagune[i].attackable = false;
							attackKagune[i].doGrab = false;
							attackKagune[i].doThrow = false;
						}
					}
					break;
				}
				// scaleHead runs on every active tick but not on tick 24, because the flags are
				// already cleared there.
				if(normalAttack || specialAttack){
					scaleHead();
				}
				
			}
			
			// This line dereferences user, so a living parent requires a non-null user. A player
			// parent is placed behind itself along the user's look, by 0.4 and 0.25 lower when
			// func_225608_bj_ is true, and by 0.2 otherwise.
			Vector3d vec = user.func_70040_Z().func_72432_b().func_186678_a(scale);
			if(parent instanceof PlayerEntity){
				if(parent.func_225608_bj_()){
					Vector3d offset = user.func_70040_Z().func_72432_b().func_186678_a(0.4);
					this.func_70107_b(parent.func_226277_ct_() - offset.field_72450_a, parent.func_226278_cu_() + y - 0.25, parent.func_226281_cx_() - offset.field_72449_c);
				}else{
					Vector3d offset = user.func_70040_Z().func_72432_b().func_186678_a(0.2);
					this.func_70107_b(parent.func_226277_ct_() - offset.field_72450_a, parent.func_226278_cu_() + y, parent.func_226281_cx_() - offset.field_72449_c);
				}
			}else{
				vec = rotateYaw(vec,yaw);
				float useY = y;
				// Only up adds pitch to y and only down subtracts it. Both or neither leaves y
				// unchanged, because the nested checks can never match when both are set.
				if(up && !down){
					useY = useY+pitch;
				}else if(!up && down){
					useY = y-pitch;
				}else if(up && down){
					if(up && !down){
						useY = y+pitch;
					}else if(!up && down){
						useY = y-pitch;
					}else if(up && down){
						
					}
				}
				// front decides whether the rotated vec is added to or subtracted from the
				// parent's x and z. ySlide decides whether vec's y is subtracted or added.
				if(front && ySlide){
					this.func_70107_b(parent.func_226277_ct_() + vec.field_72450_a, parent.func_226278_cu_() + useY - vec.field_72448_b, parent.func_226281_cx_() + vec.field_72449_c);
				}else if(front && !ySlide){
					this.func_70107_b(parent.func_226277_ct_() + vec.field_72450_a, parent.func_226278_cu_() + useY + vec.field_72448_b, parent.func_226281_cx_() + vec.field_72449_c);
				}else if(!front && ySlide){
					this.func_70107_b(parent.func_226277_ct_() - vec.field_72450_a, parent.func_226278_cu_() + useY - vec.field_72448_b, parent.func_226281_cx_() - vec.field_72449_c);
				}else if(!front && !ySlide){
					this.func_70107_b(parent.func_226277_ct_() - vec.field_72450_a, parent.func_226278_cu_() + useY + vec.field_72448_b, parent.func_226281_cx_() - vec.field_72449_c);
				}
			}
			this.field_70125_A = user.field_70125_A;
			this.field_70177_z = user.field_70177_z;
		}
		// Removal via func_70106_y is checked on every tick, even when the positioning block was
		// skipped.
		if(parent != null && !parent.func_70089_S()){
			this.func_70106_y();
		}
		if(user != null && !user.func_70089_S()){
			this.func_70106_y();
		}
		super.func_70071_h_();
	}
	
	// scales the head segment by the index of the furthest living chain segment
	public void scaleHead(){
		// Scans from slot 40 down to 0, and check stops later matches from overwriting the first
		// one. If slots 0–5 are the live ones, i = 5 gives 5*0.2+0.2 = 1.2. With no live slot the
		// scale stays as it was.
		boolean check = true;
		for(int i = 40; i > -1;i--){
			if(attackKagune[i] != null && check && attackKagune[i].func_70089_S()){
				attackKagune[100].scale = i*0.2f + 0.2f;
				check = false;
			}
		}
	}
	
	private NishioKaguneEntity createKagune(Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, boolean front, boolean up, boolean down, boolean ySlide){
		// Returns null outside a ServerWorld, so the chain slots stay null in that case.
		if(!(world instanceof ServerWorld)){
			return null;
		}
		BlockPos pos = user.func_233580_cy_();
		// Every segment spawns at the user's func_233580_cy_ with SPAWN_EGG as the reason, and
		// setUp then binds it to its parent with 0.05f. Callers pass y and yaw of 0 and leave up,
		// down and ySlide false.
		NishioKaguneEntity kagune = EvnoNorMod.KAGUNE_NISHIO_ENTITY_TYPE.func_220331_a((ServerWorld)world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
		kagune.setUp(parent,y,yaw,0.05f,front,up,down,ySlide);
		kagune.user = user;
		kagune.attackable = true;
		kagune.attackDamage = 6.0f; 
		return kagune;
	}
}
