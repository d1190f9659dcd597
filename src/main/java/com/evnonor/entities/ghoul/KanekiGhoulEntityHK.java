/*
 * Gives a ghoul mob two 11-segment tentacle arms made of spawned entities when activated on the
 * server. A center segment parented to the ghoul sits in slot 0 and the arms in slots 1 to 11 and
 * 101 to 111, with KanekiKaguneEntityHK overlays stored at matching indexes in kaguneHK. activate
 * builds the chain and sets isActive only if the center exists; acceleration then moves the chain
 * through the center, and both attacks act only on the overlays at the arm tips, 11 and 111. The
 * update and spawn hooks keep the KanekiHK effect applied.
 */
package com.evnonor.entities.ghoul;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.ghoul.ai.RinkakuAttackGoal2;
import com.evnonor.entities.kagune.KanekiKaguneEntity;
import com.evnonor.entities.kagune.KanekiKaguneEntityHK;
import com.evnonor.lists.EffectList;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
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

public class KanekiGhoulEntityHK extends AbstractGhoulEntity {

	/**
	 * Sparse slot table: 0 is the center, 1 to 11 one arm and 101 to 111 the other, and the rest
	 * of the 1000 slots stay null.
	 */
	public KanekiKaguneEntity kagune[] = new KanekiKaguneEntity[100*10];
	/**
	 * Same length as kagune, so each overlay sits at the index of the segment it was built on.
	 */
	public KanekiKaguneEntityHK kaguneHK[] = new KanekiKaguneEntityHK[kagune.length];

	public KanekiGhoulEntityHK(EntityType<? extends CreatureEntity> type, World worldIn) {
		super(type, worldIn);
	}

	public KanekiGhoulEntityHK(World worldIn) {
		this(EvnoNorMod.GHOUL_KANEKI_ENTITY_TYPE_HK, worldIn);
	}

	/**
	 * Lower numbers win in Minecraft's goal selectors, so revenge targeting beats players, and
	 * players beat any other living entity.
	 */
	@Override
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.00D));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));

		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, LivingEntity.class, true));

		this.field_70714_bg.func_75776_a(2, new RinkakuAttackGoal2(this, 1D, 10, 8F));
		super.func_184651_r();
	}

	@Override
	public void acceleration() {
		if (isActive) {
			kagune[0].move(this, 1);
		}
	}
	
	@Override
	public void normalAttack() {
		// Tries the first arm's tip overlay and falls back to the second only when the first is
		// busy with either attack; if both are busy, nothing happens. Needs activate to have
		// filled slots 11 and 111.
		if (!kaguneHK[11].normalAttack && !kaguneHK[11].specialAttack) {
			kaguneHK[11].normalAttack(kagune, 1, false, 0);
		} else if (!kaguneHK[111].normalAttack && !kaguneHK[111].specialAttack) {
			kaguneHK[111].normalAttack(kagune, 101, true, 0);

		}
	}

	@Override
	public void specialAttack() {
		// Unlike normalAttack, fires both arm tips at once, each from its own arm's base index.
		kaguneHK[11].specialAttack(kagune, 1, false, 0.06f);
		kaguneHK[111].specialAttack(kagune, 101, true, 0.06f);
	}

	@Override
	public void activate() {
		ItemStack kaguneStack = ItemStack.field_190927_a;
		World world = this.field_70170_p;
		PlayerEntity player = null;

		//center
		kagune[0] = createKagune(this, 0.7f, world, kaguneStack, player, 0, 0.1f, false, false, false, false);
		
		// Both arm roots hang off the center at yaw -55 and 55, and activateKagune grows each arm
		// from its root index, so the roots must exist first.
		kagune[1] = createKagune(kagune[0], 0, world, kaguneStack, player, -55, 0, false, true, false, true);
		kagune[101] = createKagune(kagune[0], 0, world, kaguneStack, player, 55, 0, false, false, true, true);
		activateKagune(kagune, 1, 0, world, kaguneStack, player, -55, 0, false, true, false, true, true);
		activateKagune(kagune, 101, 0, world, kaguneStack, player, 55, 0, false, false, true, true, false);

		// Off the server createKagune returns null for every slot, so isActive stays false and
		// acceleration never touches the empty slot 0.
		if (kagune[0] != null) {
			isActive = true;
		}

	}


	private void activateKagune(KanekiKaguneEntity kagune[], int number, float y, World world, ItemStack kaguneStack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide, boolean right) {
		//Kagune
		for (int i = 0; i < 3; i++) {
			// Each segment is parented to the previous slot, so for number 1 this builds slots 2,
			// 3 and 4 from slot 1.
			kagune[number+i+1] = createKagune(kagune[number+i], y, world, kaguneStack, player, yaw, pitch, front, up, down, ySlide);
		}
		int s = 1;
		if (right) { s = -1; }
		// This is the fifth segment of the arm. Here yaw becomes 45, or -45 when right is set,
		// and front is forced on. The arm at 1 passes -55 with right true and ends at -45;
		// the arm at 101 ends at 45. The six segments after it use yaw 0 and y 0.
		kagune[number+3+1] = createKagune(kagune[number+3], y, world, kaguneStack, player, 45*s, pitch, true, up, down, ySlide);
		for (int i = 4; i < 10; i++) {
			kagune[number+i+1] = createKagune(kagune[number+i], 0, world, kaguneStack, player, 0, pitch, true, false, false, false);
		}

		// every third segment gets an HK overlay and is hidden itself
		for (int i = 0; i < 11; i++) {
			// (i-1) % 3 is 0 only for i = 1, 4, 7 and 10, because Java's -1 % 3 is -1. For number
			// 101 that picks slots 102, 105, 108 and 111.
			if ((i-1) % 3 == 0) {
				if (kagune[number+i] != null) {
					// The overlay takes the arm's own yaw and flags, not the 45 or 0 used by the
					// later segments it sits on.
					kaguneHK[number+i] = createKaguneHK(kagune[number+i], y, world, kaguneStack, player, yaw, pitch, front, up, down, ySlide);
					kagune[number+i].func_82142_c(true);
				}
			}
		}
		
	}

	/**
	 * Spawns at this ghoul's block position through the registered entity type, then links the
	 * segment to parent and records this ghoul as its user, with 7 damage.
	 */
	private KanekiKaguneEntity createKagune(Entity parent, float y, World world, ItemStack kaguneStack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide) {

		if (!(world instanceof ServerWorld)) {
			return null;
		} else {
			
			ServerWorld serverWorld = (ServerWorld) world;
			BlockPos pos = this.func_233580_cy_();

			KanekiKaguneEntity kagune = EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE.func_220331_a(serverWorld, kaguneStack, player, pos, SpawnReason.SPAWN_EGG, false, false);
			kagune.setUp(parent, y, yaw, pitch, front, up, down, ySlide);
			kagune.user = this;
			kagune.attackDamage = 7;
			return kagune;

		}
	}
	
	private KanekiKaguneEntityHK createKaguneHK(Entity parent, float y, World world, ItemStack kaguneStack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide) {

		if (!(world instanceof ServerWorld)) {
			return null;
		} else {
			
			ServerWorld serverWorld = (ServerWorld) world;
			BlockPos pos = this.func_233580_cy_();

			KanekiKaguneEntityHK kagune = EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE_HK.func_220331_a(serverWorld, kaguneStack, player, pos, SpawnReason.SPAWN_EGG, false, false);
			kagune.setUp(parent, y, yaw, pitch, front, up, down, ySlide);
			kagune.user = this;
			kagune.attackDamage = 7;
			return kagune;

		}
	}
	
	@Override
	public void func_70071_h_() {
		// A 10-tick, level-0 KanekiHK effect is re-applied on every call, so it keeps being
		// refreshed while the ghoul updates.
		this.func_195064_c(new EffectInstance(EffectList.KanekiHK, 10, 0));
		super.func_70071_h_();
	}
	
	@Override
	public void onAddedToWorld() {
		this.func_195064_c(new EffectInstance(EffectList.KanekiHK, 10, 0));
		this.func_70606_j(this.func_110138_aP());
		super.onAddedToWorld();
	}

}
