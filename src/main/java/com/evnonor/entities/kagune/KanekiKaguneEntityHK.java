/*
 * Builds chained segment entities out from this entity over several ticks and sets how much damage
 * they deal. The tick override keeps this entity on its parent, facing the way the user faces.
 * While normalAttack or specialAttack is set, it advances attackCount and spawns three
 * KanekiKaguneEntity segments per tick, each one linked to the segment before it. It also hangs a
 * nested KanekiKaguneEntityHK on the last segment of each such tick. The normalAttack and
 * specialAttack methods aim five existing segments and raise a flag, and both sequences share
 * attackCount. attack damages whatever overlaps a given segment, and getAttackDamage is raised
 * during the special sequence.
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
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class KanekiKaguneEntityHK extends AbstractKaguneEntity {

	/**
	 * Segments from the current sequence. The normal sequence fills indices 0 to 35, the special
	 * one fills 0 to 20, and each new sequence overwrites them from index 0.
	 */
	public KanekiKaguneEntity[] attackKagune = new KanekiKaguneEntity[1000];
	/**
	 * Nested entities stored at the attackCount that spawned them, so indices 1 to 12 are written
	 * here and index 0 never is.
	 */
	public KanekiKaguneEntityHK[] attackKaguneHK = new KanekiKaguneEntityHK[1000];
	/**
	 * Yaw handed to createKagune for special-sequence segments from index 4 on; indices 0 to 3 are
	 * spawned with yaw 0.
	 */
	public int specialAttackYaw = 170;

	public KanekiKaguneEntityHK(EntityType<?> entityTypeIn, World worldIn) {
		super(entityTypeIn, worldIn);
	}

	public KanekiKaguneEntityHK(World world) {
		this(EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE_HK, world);
	}

	@Override
	public void func_70071_h_() {
		// Following and spawning run only while the parent is alive; the removal checks further
		// down run either way.
		if (parent != null && parent.func_70089_S()) {
			// The user's pitch and yaw are copied and the entity is placed on the parent's
			// coordinates, so this entity stays on its parent.
			this.field_70125_A = user.field_70125_A;
			this.field_70177_z = user.field_70177_z;
			this.func_70107_b(parent.func_226277_ct_(), parent.func_226278_cu_(), parent.func_226281_cx_());

			if(normalAttack) {
				// The counter is raised before the switch, so the first tick after the flag is set
				// runs case 1.
				attackCount++;
				World world =field_70170_p;
				// Null when the user is not a player; it is only passed on to the spawn call.
				PlayerEntity player=(user!=null && user instanceof PlayerEntity)?(PlayerEntity) user:null;

				// each tick extends the chain by three segments
				switch(attackCount) {

				case 1:
					// The first segment hangs off this entity and each later one off the segment
					// spawned just before it, so index order is chain order.
					attackKagune[0] =  createKagune(this, 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[1] =  createKagune(attackKagune[0], 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[2] =  createKagune(attackKagune[1], 0F, world, itemstack, player,0,true,false,false,false);


					break;
				case 2:
					attackKagune[3] = createKagune(attackKagune[2], 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[4] = createKagune(attackKagune[3], 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[5] = createKagune(attackKagune[4], 0F, world, itemstack, player,0,true,false,false,false);

					break;
				case 3:
					attackKagune[6] = createKagune(attackKagune[5], 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[7] = createKagune(attackKagune[6], 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[8] = createKagune(attackKagune[7], 0F, world, itemstack, player,0,true,false,false,false);
					break;

				case 4:
					attackKagune[9] = createKagune(attackKagune[8], 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[10] = createKagune(attackKagune[9], 0F, world, itemstack, player,0,true,false,false,false);
					attackKagune[11] = createKagune(attackKagune[10], 0F, world, itemstack, player,0,true,false,false,false);
					break;
				case 5:
					attackKagune[12] = createKagune(attackKagune[11], 0F, world, itemstack, player,0,true,false,false,false);
					attackKagune[13] = createKagune(attackKagune[12], 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[14] = createKagune(attackKagune[13], 0F, world, itemstack, player,0,true,false,false,false);
					break;

				case 6:
					attackKagune[15] = createKagune(attackKagune[14], 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[16] = createKagune(attackKagune[15], 0F, world, itemstack, player,0,true,false,false,false);
					attackKagune[17] = createKagune(attackKagune[16], 0F, world, itemstack, player,0,true,false,false,false);
					break;

				case 7:
					attackKagune[18] = createKagune(attackKagune[17], 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[19] = createKagune(attackKagune[18], 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[20] = createKagune(attackKagune[19], 0F, world, itemstack, player,0,true,false,false,false);
					break;

				case 8:
					attackKagune[21] = createKagune(attackKagune[20], 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[22] = createKagune(attackKagune[21], 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[23] = createKagune(attackKagune[22], 0F, world, itemstack, player,0,true,false,false,false);
					break;

				case 9:
					attackKagune[24] = createKagune(attackKagune[23], 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[25] = createKagune(attackKagune[24], 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[26] = createKagune(attackKagune[25], 0F, world, itemstack, player,0,true,false,false,false);
					break;

				case 10:
					attackKagune[27] = createKagune(attackKagune[26], 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[28] = createKagune(attackKagune[27], 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[29] = createKagune(attackKagune[28], 0F, world, itemstack, player,0,true,false,false,false);
					break;

				case 11:
					attackKagune[30] = createKagune(attackKagune[29], 0F, world, itemstack, player,0,true,false,false,false);
					attackKagune[31] = createKagune(attackKagune[30], 0F, world, itemstack, player,0,true,false,false,false);
					attackKagune[32] = createKagune(attackKagune[31], 0F, world, itemstack, player,0,true,false,false,false);
					break;

				case 12:
					attackKagune[33] = createKagune(attackKagune[32], 0F, world, itemstack, player,0,true,false,false,false);
					attackKagune[34] = createKagune(attackKagune[33], 0F, world, itemstack, player,0,true,false,false,false);
					attackKagune[35] = createKagune(attackKagune[34], 0F, world, itemstack, player,0,true,false,false,false);

					// segments further out are removed sooner
					for(int i=0;i<36;i++) {
						attackKagune[i].doRemove=true;
						// removeLimit is 8 minus i/5: indices 0 to 4 get 8, 5 to 9 get 7, and
						// index 35 gets 8 - 7 = 1.
						int m = i/5;
						attackKagune[i].removeLimit = 8-m;
					}

					break;
				// Ticks 13 to 19 match no case and only count. Tick 20 clears the flag and sets
				// attackCount back to 0, which skips the guard below, so the next sequence starts
				// again at case 1.
				case 20:
					normalAttack=false;
					attackCount=0;
					break;
				}
				if(1<=attackCount && attackCount<=12) {
					// 3*attackCount-1 is the last segment spawned this tick: tick 1 gives index 2
					// and tick 12 gives index 35.
					attackKaguneHK[attackCount] = createKaguneHK(attackKagune[3*(attackCount)-1], 0F, world, itemstack, player,0,true,false,false,false);
					// The segment carrying the nested entity is then made invisible.
					attackKagune[3*(attackCount)-1].func_82142_c(true);
				}
			}

			if(specialAttack) {
				// This is the same counter the normal branch uses, which is why the start methods
				// refuse to run while either flag is set.
				attackCount++;
				World world =field_70170_p;
				PlayerEntity player=(user!=null && user instanceof PlayerEntity)?(PlayerEntity) user:null;

				switch(attackCount) {
				case 1:
					attackKagune[0] =  createKagune(this, 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[1] =  createKagune(attackKagune[0], 0F, world, itemstack, player,0,true,false,false,false);

					attackKagune[2] =  createKagune(attackKagune[1], 0F, world, itemstack, player,0,true,false,false,false);
					break;
				case 2:
					attackKagune[3] = createKagune(attackKagune[2], 0F, world, itemstack, player,0,true,false,false,false);

					// From index 4 on, segments get specialAttackYaw (170) instead of 0.
					attackKagune[4] = createKagune(attackKagune[3], 0F, world, itemstack, player,specialAttackYaw,true,false,false,false);

					attackKagune[5] = createKagune(attackKagune[4], 0F, world, itemstack, player,specialAttackYaw,true,false,false,false);

					break;
				case 3:
					attackKagune[6] = createKagune(attackKagune[5], 0F, world, itemstack, player,specialAttackYaw,true,false,false,false);

					attackKagune[7] = createKagune(attackKagune[6], 0F, world, itemstack, player,specialAttackYaw,true,false,false,false);

					attackKagune[8] = createKagune(attackKagune[7], 0F, world, itemstack, player,specialAttackYaw,true,false,false,false);
					break;

				case 4:
					attackKagune[9] = createKagune(attackKagune[8], 0F, world, itemstack, player,specialAttackYaw,true,false,false,false);

					attackKagune[10] = createKagune(attackKagune[9], 0F, world, itemstack, player,specialAttackYaw,true,false,false,false);

					attackKagune[11] = createKagune(attackKagune[10], 0F, world, itemstack, player,specialAttackYaw,true,false,false,false);
					break;
				case 5:
					attackKagune[12] = createKagune(attackKagune[11], 0F, world, itemstack, player,specialAttackYaw,true,false,false,false);

					attackKagune[13] = createKagune(attackKagune[12], 0F, world, itemstack, player,specialAttackYaw,true,false,false,false);

					attackKagune[14] = createKagune(attackKagune[13], 0F, world, itemstack, player,specialAttackYaw,true,false,false,false);
					break;

				case 6:
					attackKagune[15] = createKagune(attackKagune[14], 0F, world, itemstack, player,specialAttackYaw,true,false,false,false);

					attackKagune[16] = createKagune(attackKagune[15], 0F, world, itemstack, player,specialAttackYaw,true,false,false,false);

					attackKagune[17] = createKagune(attackKagune[16], 0F, world, itemstack, player,specialAttackYaw,true,false,false,false);
					break;

				case 7:
					attackKagune[18] = createKagune(attackKagune[17], 0F, world, itemstack, player,specialAttackYaw,true,false,false,false);
					attackKagune[19] = createKagune(attackKagune[18], 0F, world, itemstack, player,specialAttackYaw,true,false,false,false);
					attackKagune[20] = createKagune(attackKagune[19], 0F, world, itemstack, player,specialAttackYaw,true,false,false,false);

					for(int i=0;i<21;i++) {
						attackKagune[i].doRemove=true;
						// Lifetimes here are 5 minus i/5: indices 0 to 4 get 5 and index 20 gets 5
						// - 4 = 1.
						int m = i/5;
						attackKagune[i].removeLimit = 5-m;
					}

					break;
				// Ticks 8 to 11 only count; tick 12 ends the special sequence.
				case 12:
					specialAttack=false;
					attackCount=0;
					break;
				}
				// Nested entities land on indices 2, 5, 8, and so on up to 20, which is the last
				// segment of each of the seven spawning ticks.
				if(1<=attackCount && attackCount<=7) {
					attackKaguneHK[attackCount] = createKaguneHK(attackKagune[3*(attackCount)-1], 0F, world, itemstack, player,0,true,false,false,false);
					attackKagune[3*(attackCount)-1].func_82142_c(true);


				}
			}

		}

		// This entity is removed once a set parent or user is no longer alive, whether or not the
		// branch above ran.
		if(parent!=null&&!parent.func_70089_S())
			func_70106_y();
		if(user!=null&&!user.func_70089_S())
			func_70106_y();
		// The superclass update still runs on the tick this entity is removed.
		super.func_70071_h_();
	}





	@Override
	public void attack(AbstractKaguneEntity kagune) {
		// Gathers every entity overlapping the given segment's bounding box, apart from that
		// segment, in that segment's world.
		List<Entity> entities = kagune.field_70170_p.func_72839_b(kagune, kagune.func_174813_aQ());
		for (Entity e : entities) {
			if (e instanceof LivingEntity) {
				LivingEntity living = (LivingEntity) e;
				// The user is never hit. The damage comes from this entity's getAttackDamage, not
				// from the segment's own value.
				if (living != this.user)
					living.func_70097_a(EvnoNorDamageSources.causeRinkakuKaguneDamage(this.user),
							getAttackDamage());
			} else if (e instanceof EnderDragonPartEntity) {
				// Dragon parts are not LivingEntity, so they get their own branch to take the same
				// damage.
				EnderDragonPartEntity part = (EnderDragonPartEntity) e;
				part.func_70097_a(EvnoNorDamageSources.causeRinkakuKaguneDamage(this.user),
						getAttackDamage());
			} else if (e instanceof ProjectileEntity) {
				// Projectiles are not damaged; they are moved one block down each time they
				// overlap.
				e.func_70107_b(e.func_226277_ct_(), e.func_226278_cu_()-1, e.func_226281_cx_());
			}
		}
	}


	/**
	 * Aims five entries of the array, from number to number+4, and starts the normal sequence, but
	 * only when neither sequence is running. The caller must pass an array that holds number+4.
	 */
	public void normalAttack(KanekiKaguneEntity[] kagune,int number, boolean isLeft, float pitch) {
		if(!(this.normalAttack||this.specialAttack)) {
			for(int i=0;i<5;i++) {
				if(isLeft) {
					kagune[number+i].yaw=55F;
					// Because index number+4 is set last on every pass, a left call ends with yaws
					// 55, 55, 55, 55, 45, and every call sets all five pitches.
					kagune[number+4].yaw=45F;
				}
				kagune[number+i].pitch=pitch;

			}
			this.normalAttack=true;
		}
	}
	/**
	 * Mirrors normalAttack for the special sequence and has the same idle guard and index range.
	 */
	public void specialAttack(KanekiKaguneEntity[] kagune,int number, boolean isLeft, float pitch) {
		if(!this.specialAttack && !this .normalAttack) {
			for(int i=0;i<5;i++) {
				if(isLeft) {
					// Yaws of ±45 become -45 and any other yaw becomes -55. After a left
					// normalAttack, for example, 55, 55, 55, 55, 45 turn into -55, -55, -55, -55,
					// -45.
					if(kagune[number+i].yaw==45||kagune[number+i].yaw==-45)
						kagune[number+i].yaw=-45F;
					else
						kagune[number+i].yaw=-55F;
				}
				kagune[number+i].pitch=pitch;

			}
			this.specialAttack=true;
		}
	}

	private KanekiKaguneEntity createKagune(Entity parent, float y, World world,
			ItemStack itemstack, PlayerEntity player, float yaw, boolean front,boolean up,boolean down,boolean ySlide) {
		// Returns null away from the server world, and callers store that null as it is.
		if (!(world instanceof ServerWorld))
			return null;
		// The segment spawns at the user's block position and is then attached to parent by setUp.
		BlockPos pos = this.user.func_233580_cy_();
		KanekiKaguneEntity kagune = EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE.func_220331_a((ServerWorld)world, itemstack,
				player, pos, SpawnReason.SPAWN_EGG, false,false);
		kagune.setUp(parent, y, yaw, 0.1f,front,up,down,ySlide);
		kagune.user=this.user;
		// It copies the current damage, so with a base of 4 the segments spawned during the
		// special sequence get 6.
		kagune.attackDamage=this.getAttackDamage();
		kagune.attackable=true;
		return kagune;
	}

	/**
	 * Works like createKagune but spawns this same type, so each segment carrying one of these can
	 * grow a chain of its own.
	 */
	private KanekiKaguneEntityHK createKaguneHK(Entity parent, float y, World world,
			ItemStack itemstack, PlayerEntity player, float yaw, boolean front,boolean up,boolean down,boolean ySlide) {
		if (!(world instanceof ServerWorld))
			return null;
		BlockPos pos = this.user.func_233580_cy_();
		KanekiKaguneEntityHK kagune = EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE_HK.func_220331_a((ServerWorld)world, itemstack,
				player, pos, SpawnReason.SPAWN_EGG, false,false);
		kagune.setUp(parent, y, yaw, 0.1f,front,up,down,ySlide);
		kagune.user=this.user;
		kagune.attackDamage=this.getAttackDamage();
		kagune.attackable=true;
		return kagune;
	}

	@Override
	public float getAttackDamage() {
		// For example, a base of 8 gives 12 while specialAttack is set and 8 otherwise.
		if(specialAttack)
			return attackDamage*1.5F;
		else
			return attackDamage;
	}
}
