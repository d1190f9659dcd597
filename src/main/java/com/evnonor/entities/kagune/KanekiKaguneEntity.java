/*
 * Keeps a spawned entity attached to a parent entity each tick, either trailing a player or offset
 * from another segment along the user's look direction, and copies the user's rotation. When
 * normalAttack or specialAttack arms it, the tick grows a chain by spawning two segments per tick
 * through createKagune, each parented to the one before, then flags them all for removal with
 * staggered limits and resets the shared attackCount. attack damages living entities and dragon
 * parts inside a segment's box and pushes projectiles down, using getAttackDamage, which is raised
 * by half during the special sequence. A segment whose parent or user is no longer alive removes
 * itself, so a chain comes apart from the first dead link onward.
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
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class KanekiKaguneEntity extends AbstractKaguneEntity {

	public KanekiKaguneEntity(EntityType<?> type, World world) {
		super(type, world);
	}

	/**
	 * Uses the mod's registered type, the same type createKagune spawns for chain segments.
	 */
	public KanekiKaguneEntity(World world) {
		this(EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE, world);
	}

	/**
	 * Holds the segments spawned by the running sequence; the sequences in the tick write indices
	 * 0 to 35 at most, and each run overwrites the slots of the previous one.
	 */
	public KanekiKaguneEntity[] attackKagune = new KanekiKaguneEntity[1000];

	/**
	 * Yaw given to links 4 through 19 of the special chain; links 0 to 3 of that chain get 0.
	 */
	public int specialAttackYaw = 170;

	/**
	 * Runs every tick: positions this segment, advances any armed sequence by one step, removes
	 * this entity if its parent or user has died, then hands on to the superclass tick.
	 */
	@Override
	public void func_70071_h_() {
		if (parent != null && parent.func_70089_S()) {

			// The offset always follows the user's look direction, not the parent's, so every link
			// of a chain lines up with where the user is looking.
			Vector3d vec = user.func_70040_Z().func_72432_b().func_186678_a(0.2d);

			// A player parent means this is the root piece; chained segments have another segment
			// as parent and take the else branch.
			if (parent instanceof PlayerEntity) {

				//しゃがんでいる
				if (parent.func_225608_bj_()) {
					// While crouching the piece sits 0.4 behind the player along the look
					// direction and 0.25 lower, otherwise 0.2 behind at height y. Subtracting the
					// offset's x and z puts it behind, and the look vector's own y is ignored
					// here.
					Vector3d offset = user.func_70040_Z().func_72432_b().func_186678_a(0.4d);
					this.func_70107_b(parent.func_226277_ct_() - offset.field_72450_a, parent.func_226278_cu_() + this.y - 0.25d, parent.func_226281_cx_() - offset.field_72449_c);
				} else {

					Vector3d offset = user.func_70040_Z().func_72432_b().func_186678_a(0.2d);
					this.func_70107_b(parent.func_226277_ct_() - offset.field_72450_a, parent.func_226278_cu_() + this.y, parent.func_226281_cx_() - offset.field_72449_c);
				}

			} else {

				// Chained segments turn the look vector by their own yaw, and pitch is added to or
				// subtracted from the height only when exactly one of up and down is set; both or
				// neither leave y as it is.
				vec = rotateYaw(vec, this.yaw);
				float useY = y;
				//trueがあるとき
				if (this.up && !this.down) {
					useY = y + pitch;
				} else if (!this.up && this.down) {
					useY = y - pitch;
				} else if (this.up && this.down) {
					//trueがあるとき
				} else if (!this.up && !this.down) {
					//デフォ
				}
				// front picks whether the horizontal offset is added, ahead of the parent, or
				// subtracted, and ySlide picks whether the look vector's y is subtracted or added.
				// Links from createKagune pass front true and ySlide false, so each sits 0.2 ahead
				// of its parent along the rotated look direction, which is how the chain stretches
				// out.
				if (front && ySlide) {
					this.func_70107_b(parent.func_226277_ct_() + vec.field_72450_a, parent.func_226278_cu_() + useY - vec.field_72448_b, parent.func_226281_cx_() + vec.field_72449_c);
				} else if (front && !ySlide) {
					this.func_70107_b(parent.func_226277_ct_() + vec.field_72450_a, parent.func_226278_cu_() + useY + vec.field_72448_b, parent.func_226281_cx_() + vec.field_72449_c);
				} else if (!front && ySlide) {
					this.func_70107_b(parent.func_226277_ct_() - vec.field_72450_a, parent.func_226278_cu_() + useY - vec.field_72448_b, parent.func_226281_cx_() - vec.field_72449_c);
				} else if (!front && !ySlide) {
					this.func_70107_b(parent.func_226277_ct_() - vec.field_72450_a, parent.func_226278_cu_() + useY + vec.field_72448_b, parent.func_226281_cx_() - vec.field_72449_c);
				}
			}

			// Copy the user's pitch and yaw every tick so the segment faces where the user looks.
			this.field_70125_A = user.field_70125_A;
			this.field_70177_z = user.field_70177_z;

			/*このentityに対して攻撃命令を出していればこの下のプログラムを動かす*/
			if (this.normalAttack) {
				// attackCount is a tick counter shared with the special sequence; the attack
				// methods refuse to start one while the other runs.
				this.attackCount++;

				World world = this.field_70170_p;
				PlayerEntity playerentity = null;
				//userがPlayerEntityだったときにplayerentityにキャストしてあげる
				if (this.user != null && this.user instanceof PlayerEntity) {
					playerentity = (PlayerEntity) this.user;
				}

				// Tick n from 1 to 18 spawns indices 2n-2 and 2n-1, each parented to the one
				// before and index 0 to this entity, so the chain grows two links per tick up to
				// 36. Ticks 19 to 26 do nothing and tick 27 ends the sequence.
				switch (this.attackCount) {
					case 1:
						attackKagune[0] = createKagune(this, 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[1] = createKagune(attackKagune[0], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 2:
						attackKagune[2] = createKagune(attackKagune[1], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[3] = createKagune(attackKagune[2], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 3:
						attackKagune[4] = createKagune(attackKagune[3], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[5] = createKagune(attackKagune[4], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 4:
						attackKagune[6] = createKagune(attackKagune[5], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[7] = createKagune(attackKagune[6], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 5:
						attackKagune[8] = createKagune(attackKagune[7], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[9] = createKagune(attackKagune[8], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 6:
						attackKagune[10] = createKagune(attackKagune[9], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[11] = createKagune(attackKagune[10], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 7:
						attackKagune[12] = createKagune(attackKagune[11], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[13] = createKagune(attackKagune[12], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 8:
						attackKagune[14] = createKagune(attackKagune[13], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[15] = createKagune(attackKagune[14], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 9:
						attackKagune[16] = createKagune(attackKagune[15], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[17] = createKagune(attackKagune[16], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 10:
						attackKagune[18] = createKagune(attackKagune[17], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[19] = createKagune(attackKagune[18], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 11:
						attackKagune[20] = createKagune(attackKagune[19], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[21] = createKagune(attackKagune[20], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 12:
						attackKagune[22] = createKagune(attackKagune[21], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[23] = createKagune(attackKagune[22], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 13:
						attackKagune[24] = createKagune(attackKagune[23], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[25] = createKagune(attackKagune[24], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 14:
						attackKagune[26] = createKagune(attackKagune[25], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[27] = createKagune(attackKagune[26], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 15:
						attackKagune[28] = createKagune(attackKagune[27], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[29] = createKagune(attackKagune[28], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 16:
						attackKagune[30] = createKagune(attackKagune[29], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[31] = createKagune(attackKagune[30], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 17:
						attackKagune[32] = createKagune(attackKagune[31], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[33] = createKagune(attackKagune[32], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 18:
						attackKagune[34] = createKagune(attackKagune[33], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[35] = createKagune(attackKagune[34], 0, world, itemstack, playerentity, 0, true, false, false, false);

						//よく使うやつ全部消す
						for (int i = 0; i < 36; i++) {
							// Limits fall by one every four links: indices 0 to 3 get 10, 4 to 7
							// get 9, down to 32 to 35 with 2, so the farthest links get the
							// smallest limit.
							attackKagune[i].doRemove = true;
							int m = i / 4;
							attackKagune[i].removeLimit = 10 - m;
						}

						break;
					case 27:
						// Clearing both flag and counter is what lets normalAttack or
						// specialAttack start a new sequence.
						this.normalAttack = false;
						this.attackCount = 0;
						break;

					default:
						break;
				}

			}

			if (this.specialAttack) {
				this.attackCount++;

				World world = this.field_70170_p;
				PlayerEntity playerentity = null;
				//userがPlayerEntityだったときにplayerentityにキャストしてあげる
				if (this.user != null && this.user instanceof PlayerEntity) {
					playerentity = (PlayerEntity) this.user;
				}

				// Same growth as the normal sequence but only 10 ticks long, giving 20 links;
				// links 0 to 3 use yaw 0 and the rest specialAttackYaw. Ticks 11 to 14 do nothing
				// and tick 15 ends it.
				switch (this.attackCount) {
					case 1:
						attackKagune[0] = createKagune(this, 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[1] = createKagune(attackKagune[0], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 2:
						attackKagune[2] = createKagune(attackKagune[1], 0, world, itemstack, playerentity, 0, true, false, false, false);
						attackKagune[3] = createKagune(attackKagune[2], 0, world, itemstack, playerentity, 0, true, false, false, false);
						break;
					case 3:
						attackKagune[4] = createKagune(attackKagune[3], 0, world, itemstack, playerentity, specialAttackYaw, true, false, false, false);
						attackKagune[5] = createKagune(attackKagune[4], 0, world, itemstack, playerentity, specialAttackYaw, true, false, false, false);
						break;
					case 4:
						attackKagune[6] = createKagune(attackKagune[5], 0, world, itemstack, playerentity, specialAttackYaw, true, false, false, false);
						attackKagune[7] = createKagune(attackKagune[6], 0, world, itemstack, playerentity, specialAttackYaw, true, false, false, false);
						break;
					case 5:
						attackKagune[8] = createKagune(attackKagune[7], 0, world, itemstack, playerentity, specialAttackYaw, true, false, false, false);
						attackKagune[9] = createKagune(attackKagune[8], 0, world, itemstack, playerentity, specialAttackYaw, true, false, false, false);
						break;
					case 6:
						attackKagune[10] = createKagune(attackKagune[9], 0, world, itemstack, playerentity, specialAttackYaw, true, false, false, false);
						attackKagune[11] = createKagune(attackKagune[10], 0, world, itemstack, playerentity, specialAttackYaw, true, false, false, false);
						break;
					case 7:
						attackKagune[12] = createKagune(attackKagune[11], 0, world, itemstack, playerentity, specialAttackYaw, true, false, false, false);
						attackKagune[13] = createKagune(attackKagune[12], 0, world, itemstack, playerentity, specialAttackYaw, true, false, false, false);
						break;
					case 8:
						attackKagune[14] = createKagune(attackKagune[13], 0, world, itemstack, playerentity, specialAttackYaw, true, false, false, false);
						attackKagune[15] = createKagune(attackKagune[14], 0, world, itemstack, playerentity, specialAttackYaw, true, false, false, false);
						break;
					case 9:
						attackKagune[16] = createKagune(attackKagune[15], 0, world, itemstack, playerentity, specialAttackYaw, true, false, false, false);
						attackKagune[17] = createKagune(attackKagune[16], 0, world, itemstack, playerentity, specialAttackYaw, true, false, false, false);
						break;
					case 10:
						attackKagune[18] = createKagune(attackKagune[17], 0, world, itemstack, playerentity, specialAttackYaw, true, false, false, false);
						attackKagune[19] = createKagune(attackKagune[18], 0, world, itemstack, playerentity, specialAttackYaw, true, false, false, false);


						//よく使うやつ全部消す
						for (int i = 0; i < 20; i++) {
							// Limits here are 6 minus i/4: 6 for indices 0 to 3, down to 2 for 16
							// to 19.
							attackKagune[i].doRemove = true;
							int m = i / 4;
							attackKagune[i].removeLimit = 6 - m;
						}

						break;
					case 15:
						this.specialAttack = false;
						this.attackCount = 0;
						break;

					default:
						break;
				}

			}
		}

		// A removed entity is no longer alive, so when one link goes, the links after it see a
		// dead parent on their own ticks and remove themselves in turn.
		if (parent != null && !parent.func_70089_S()) {
			this.func_70106_y();
		}
		if (user != null && !user.func_70089_S()) {
			this.func_70106_y();
		}

		super.func_70071_h_();
	}


	/**
	 * Hits everything inside the given segment's bounding box, in that segment's world, except the
	 * segment itself. The damage amount comes from this entity's getAttackDamage, not from the
	 * segment passed in.
	 */
	@Override
	public void attack(AbstractKaguneEntity kagune) {
		List<Entity> entities = kagune.field_70170_p.func_72839_b(kagune, kagune.func_174813_aQ());
		for (Entity e : entities) {
			if (e instanceof LivingEntity) {
				LivingEntity living = (LivingEntity) e;
				// Skips the user so a chain never damages whoever wields it.
				if (living != this.user) {
					living.func_70097_a(EvnoNorDamageSources.causeRinkakuKaguneDamage(this.user), getAttackDamage());
				}
			} else if (e instanceof EnderDragonPartEntity) {
				// Dragon parts are not LivingEntity, so they need their own branch to take damage.
				EnderDragonPartEntity part = (EnderDragonPartEntity) e;
				part.func_70097_a(EvnoNorDamageSources.causeRinkakuKaguneDamage(this.user), getAttackDamage());
			} else if (e instanceof ProjectileEntity) {
				// Projectiles take no damage; they are moved one block straight down at their
				// current x and z.
				e.func_70107_b(e.func_226277_ct_(), e.func_226278_cu_() - 1d, e.func_226281_cx_());
			}
		}
	}

	/*とりあえず通常攻撃*/
	public void normalAttack(KanekiKaguneEntity[] kagune, int number, boolean isLeft, float pitch) {
		// Returns without change while either sequence runs, since both share attackCount and
		// attackKagune; otherwise the flag set at the end starts the spawning sequence on this
		// entity's following ticks.
		if (this.normalAttack || this.specialAttack) {
			return;
		}

		//5つまとめて動きを調整
		for (int i = 0; i < 5; i++) {
			// Adjusts five consecutive links from number, so number+4 must lie inside the array.
			// With isLeft, links number to number+3 end at yaw 55 and number+4 at 45, because the
			// last-link assignment runs after the loop-index one on every pass. pitch is set on
			// all five whatever isLeft is.
			if (isLeft) {
				kagune[number + i].yaw = 55F;//イカ部分の傾き変更
				kagune[number + 4].yaw = 45F;//後部分の傾き変更
			}
			kagune[number + i].pitch = pitch;
		}

		//攻撃フラグを立てる
		this.normalAttack = true;

	}

	/*とりあえず特殊攻撃*/
	public void specialAttack(KanekiKaguneEntity[] kagune, int number, boolean isLeft, float pitch) {
		if (this.specialAttack || this.normalAttack) {
			return;
		}

		//5つまとめて動きを調整
		for (int i = 0; i < 5; i++) {
			if (isLeft) {
				// With isLeft, a link at yaw 45 or -45 becomes -45 and any other becomes -55;
				// after a left normalAttack call this turns 55 into -55 and the last link's 45
				// into -45.
				if (kagune[number + i].yaw == 45F || kagune[number + i].yaw == -45F) {
					kagune[number + i].yaw = -45F;//左右の分岐
				} else {
					kagune[number + i].yaw = -55F;//イカ部分の傾き変更
				}
			}
			kagune[number + i].pitch = pitch;
		}

		//攻撃フラグを立てる
		this.specialAttack = true;

	}

	/**
	 * Spawns a new segment only in a server world and returns null otherwise. The entity appears
	 * at the user's block position and is then placed relative to parent by its own tick.
	 */
	private KanekiKaguneEntity createKagune(Entity parent, float y, World world, ItemStack itemstack, PlayerEntity playerentity, float yaw, boolean front, boolean up, boolean down, boolean ySlide) {
		if (!(world instanceof ServerWorld)) {
			return null;
		}
		BlockPos pos = this.user.func_233580_cy_();
		KanekiKaguneEntity kagune = EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE.func_220331_a((ServerWorld) world, itemstack, playerentity, pos, SpawnReason.SPAWN_EGG, false, false);
		kagune.setUp(parent, y, yaw, 0.1f, front, up, down, ySlide);
		// Links share this entity's user, so their look-based offset, rotation and damage
		// exclusion follow the same wielder.
		kagune.user = this.user;
		// Copies the damage as it is at spawn time, so links spawned during the special sequence
		// already carry the 1.5 factor: with attackDamage 4 they store 6.
		kagune.attackDamage = this.getAttackDamage();
		kagune.attackable = true;

		return kagune;
	}

	/**
	 * During the special sequence damage is multiplied by 1.5, for example 4 becomes 6; otherwise
	 * the stored value is returned unchanged.
	 */
	@Override
	public float getAttackDamage() {
		if (this.specialAttack) {
			return this.attackDamage * 1.5f;
		}
		return this.attackDamage;
	}

}
