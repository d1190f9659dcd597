/*
 * Gives a ghoul mob a center segment and two mirrored, branching wings of tentacle entities when
 * activated on the server, some of the wing segments of the G subtype. activate builds the center,
 * then activateKagune lays out both wings, and isActive is set only once the center exists.
 * acceleration moves the chain through the center segment, and the attack methods call the wing
 * tips at 30 to 32 and 130 to 132. The update and spawn hooks keep the KirishimaB effect applied.
 */
package com.evnonor.entities.ghoul;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.ghoul.ai.UkakuAttackGoal2;
import com.evnonor.entities.kagune.KirishimaKaguneEntity;
import com.evnonor.entities.kagune.KirishimaKaguneEntityG;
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

public class KirishimaGhoulEntityB extends AbstractGhoulEntity {

	/**
	 * Slot 0 is the center, 1 to 32 the first wing and 101 to 132 its mirror. createKaguneG
	 * results land here too, so KirishimaKaguneEntityG must be a subtype of KirishimaKaguneEntity.
	 */
	public KirishimaKaguneEntity kagune[] = new KirishimaKaguneEntity[100*10];

	public KirishimaGhoulEntityB(EntityType<? extends CreatureEntity> type, World worldIn) {
		super(type, worldIn);
	}
	
	public KirishimaGhoulEntityB(World worldIn) {
		this(EvnoNorMod.GHOUL_KIRISHIMA_ENTITY_TYPE_B, worldIn);
	}

	/**
	 * Targeting runs from being hurt (1) to players (2) to a shared tier 3 of golems, villagers
	 * and several ghoul classes, among them the HK Kaneki ghoul.
	 */
	@Override
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.00D));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));

		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, IronGolemEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, AbstractVillagerEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, NishioGhoulEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, TsukiyamaGhoulEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, KirishimaGhoulEntityS.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, KanekiGhoulEntity3.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, KanekiGhoulEntity4.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, KanekiGhoulEntity6.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, KanekiGhoulEntity8.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, KanekiGhoulEntityHK.class, true));

		this.field_70714_bg.func_75776_a(2, new UkakuAttackGoal2(this, 1D, 10, 16F));
		super.func_184651_r();
	}

	@Override
	public void acceleration() {
		// Slot 0 is null until activate succeeds on the server, which is why the call is guarded
		// by isActive.
		if (isActive) {
			kagune[0].move(this, 1);
		}
	}
	
	@Override
	public void normalAttack() {
		// All six tips attack together, three per wing; activate must have filled these slots
		// first.
		kagune[30].normalAttack();
		kagune[31].normalAttack();
		kagune[32].normalAttack();
		kagune[130].normalAttack();
		kagune[131].normalAttack();
		kagune[132].normalAttack();
	}
	
	@Override
	public void specialAttack() {
		// The special attack runs only on the first wing's three tips, 30 to 32.
		kagune[30].specialAttackB();
		kagune[31].specialAttackB();
		kagune[32].specialAttackB();
	}

	@Override
	public void activate() {
		ItemStack kaguneStack = ItemStack.field_190927_a;
		World world = this.field_70170_p;
		PlayerEntity player = null;

		//center
		kagune[0] = createKagune(this, 1.1f, world, kaguneStack, player, 0, 0.1f, false, false, false, false);
		
		// nextInt(2) yields 0 or 1, so exactly one call runs; the two calls differ only in the
		// last argument, right.
		int r = new Random().nextInt(2);

		if (r == 0) {
			// Arrives as y 0, with up and down false and ySlide true. Non-tip slots pass up, down
			// and ySlide through, while the tips force front and up on.
			activateKagune(0, world, kaguneStack, player, false, false, false, true, true);
		} else if (r == 1) {
			activateKagune(0, world, kaguneStack, player, false, false, false, true, false);
		}
		
		// Off the server every factory call returns null, leaving kagune[0] null and the ghoul
		// inactive.
		if (kagune[0] != null) {
			isActive = true;
		}

	}


	/**
	 * Builds one wing in slots 1 to 32 and mirrors it in 101 to 132, with yaw 55 instead of -55.
	 * Each parent must exist before its child is created, so the lines run in parent order, not
	 * index order. Slots 3 to 10, 23, 24 and 27 to 29 stay empty, and so do their mirrors.
	 */
	private void activateKagune(float y, World world, ItemStack kaguneStack, PlayerEntity player, boolean front, boolean up, boolean down, boolean ySlide, boolean right) {
		//Kagune
		
		kagune[1] = createKagune(kagune[0], y, world, kaguneStack, player, -55, 0.1f, false, up, down, ySlide);
		// Slots 1 and 2 form a straight stem from the center at yaw -55, and every branch of the
		// wing starts from slot 2.
		kagune[2] = createKagune(kagune[1], y, world, kaguneStack, player, -55, 0.1f, false, up, down, ySlide);
		// Slot 2 splits into 11, 12, 13, 19 and into 14, 15, 16, 20. Slot 15 also leads on to 17,
		// 21, 26, and slot 12 leads on to 18, 22, 25. The tips 30, 31 and 32 hang off 12, 16 and
		// 25. The branch through 11 takes y 0.1, and 14, 15, 16 and 18 take -0.1. Slots that pass
		// y get the caller's value, which is 0 from activate.
		kagune[11] = createKaguneG(kagune[2], 0.1f, world, kaguneStack, player, -55, 0.1f, false, up, down, ySlide);
		kagune[12] = createKagune(kagune[11], 0.1f, world, kaguneStack, player, -55, 0.1f, false, up, down, ySlide);
		kagune[13] = createKagune(kagune[12], 0.1f, world, kaguneStack, player, -55, 0.1f, false, up, down, ySlide);
		kagune[19] = createKaguneG(kagune[13], y, world, kaguneStack, player, -55, 0.1f, false, up, down, ySlide);
		// Tips use yaw 0 with front and up on. These are the only slots the
		// attacks call.
		kagune[30] = createKagune(kagune[12], -0.2f, world, kaguneStack, player, 0, 0.1f, true, true, down, ySlide);


		// Second branch off slot 2; like slot 11, it starts with a G segment.
		kagune[14] = createKaguneG(kagune[2], -0.1f, world, kaguneStack, player, -55, 0.1f, false, up, down, ySlide);
		kagune[15] = createKagune(kagune[14], -0.1f, world, kaguneStack, player, -55, 0.1f, false, up, down, ySlide);
		kagune[16] = createKagune(kagune[15], -0.1f, world, kaguneStack, player, -55, 0.1f, false, up, down, ySlide);
		kagune[20] = createKaguneG(kagune[16], y, world, kaguneStack, player, -55, 0.1f, false, up, down, ySlide);
		kagune[31] = createKagune(kagune[16], -0.2f, world, kaguneStack, player, 0, 0.1f, true, true, down, ySlide);
		// Built only after slot 15 exists, even though index 31 comes before it here, because
		// parents must be created first.
		kagune[17] = createKagune(kagune[15], 0.1f, world, kaguneStack, player, -55, 0.1f, false, up, down, ySlide);
		kagune[21] = createKagune(kagune[17], y, world, kaguneStack, player, -55, 0.1f, false, up, down, ySlide);
		kagune[26] = createKagune(kagune[21], y, world, kaguneStack, player, -55, 0.1f, false, up, down, ySlide);
		// Branches off slot 12 at y -0.1, so slot 12 has three children: 13, 30 and 18.
		kagune[18] = createKagune(kagune[12], -0.1f, world, kaguneStack, player, -55, 0.1f, false, up, down, ySlide);
		kagune[22] = createKagune(kagune[18], y, world, kaguneStack, player, -55, 0.1f, false, up, down, ySlide);
		kagune[25] = createKaguneG(kagune[22], y, world, kaguneStack, player, -55, 0.1f, false, up, down, ySlide);
		// Unlike the other two tips, this one is a G entity at y 0.2 instead of -0.2.
		kagune[32] = createKaguneG(kagune[25], 0.2f, world, kaguneStack, player, 0, 0.1f, true, true, down, ySlide);

		// The mirror wing repeats slots 1 to 32 with 100 added to every index and parent, and yaw
		// 55 in place of -55; the tips keep yaw 0.
		kagune[101] = createKagune(kagune[0], y, world, kaguneStack, player, 55, 0.1f, false, up, down, ySlide);
		kagune[102] = createKagune(kagune[101], y, world, kaguneStack, player, 55, 0.1f, false, up, down, ySlide);
		kagune[111] = createKaguneG(kagune[102], 0.1f, world, kaguneStack, player, 55, 0.1f, false, up, down, ySlide);
		kagune[112] = createKagune(kagune[111], 0.1f, world, kaguneStack, player, 55, 0.1f, false, up, down, ySlide);
		kagune[113] = createKagune(kagune[112], 0.1f, world, kaguneStack, player, 55, 0.1f, false, up, down, ySlide);
		kagune[119] = createKaguneG(kagune[113], y, world, kaguneStack, player, 55, 0.1f, false, up, down, ySlide);
		kagune[130] = createKagune(kagune[112], -0.2f, world, kaguneStack, player, 0, 0.1f, true, true, down, ySlide);


		kagune[114] = createKaguneG(kagune[102], -0.1f, world, kaguneStack, player, 55, 0.1f, false, up, down, ySlide);
		kagune[115] = createKagune(kagune[114], -0.1f, world, kaguneStack, player, 55, 0.1f, false, up, down, ySlide);
		kagune[116] = createKagune(kagune[115], -0.1f, world, kaguneStack, player, 55, 0.1f, false, up, down, ySlide);
		kagune[120] = createKaguneG(kagune[116], y, world, kaguneStack, player, 55, 0.1f, false, up, down, ySlide);
		kagune[131] = createKagune(kagune[116], -0.2f, world, kaguneStack, player, 0, 0.1f, true, true, down, ySlide);
		kagune[117] = createKagune(kagune[115], 0.1f, world, kaguneStack, player, 55, 0.1f, false, up, down, ySlide);
		kagune[121] = createKagune(kagune[117], y, world, kaguneStack, player, 55, 0.1f, false, up, down, ySlide);
		kagune[126] = createKagune(kagune[121], y, world, kaguneStack, player, 55, 0.1f, false, up, down, ySlide);
		kagune[118] = createKagune(kagune[112], -0.1f, world, kaguneStack, player, 55, 0.1f, false, up, down, ySlide);
		kagune[122] = createKagune(kagune[118], y, world, kaguneStack, player, 55, 0.1f, false, up, down, ySlide);
		kagune[125] = createKaguneG(kagune[122], y, world, kaguneStack, player, 55, 0.1f, false, up, down, ySlide);
		kagune[132] = createKaguneG(kagune[125], 0.2f, world, kaguneStack, player, 0, 0.1f, true, true, down, ySlide);
		

	}
	
	/**
	 * Spawns at this ghoul's block position through the registered Kirishima type, using the empty
	 * stack and null player that activate passes in, then sets the parent link.
	 */
	private KirishimaKaguneEntity createKagune(Entity parent, float y, World world, ItemStack kaguneStack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide) {

		if (!(world instanceof ServerWorld)) {
			return null;
		} else {
			
			ServerWorld serverWorld = (ServerWorld) world;
			BlockPos pos = this.func_233580_cy_();

			KirishimaKaguneEntity kagune = EvnoNorMod.KAGUNE_KIRISHIMA_ENTITY_TYPE.func_220331_a(serverWorld, kaguneStack, player, pos, SpawnReason.SPAWN_EGG, false, false);
			kagune.setUp(parent, y, yaw, pitch, front, up, down, ySlide);
			kagune.user = this;
			// Both factory methods mark segments attackable and give them 6 damage, one less than
			// the 7 the Kaneki HK segments get.
			kagune.attackable = true;
			kagune.attackDamage = 6;
			return kagune;

		}
	}
	
	/**
	 * Same steps as createKagune, but spawns the G entity type; off the server it likewise returns
	 * null before touching parent.
	 */
	private KirishimaKaguneEntityG createKaguneG(Entity parent, float y, World world, ItemStack kaguneStack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide) {

		if (!(world instanceof ServerWorld)) {
			return null;
		} else {
			
			ServerWorld serverWorld = (ServerWorld) world;
			BlockPos pos = this.func_233580_cy_();

			KirishimaKaguneEntityG kagune = EvnoNorMod.KAGUNE_KIRISHIMA_ENTITY_TYPE_G.func_220331_a(serverWorld, kaguneStack, player, pos, SpawnReason.SPAWN_EGG, false, false);
			kagune.setUp(parent, y, yaw, pitch, front, up, down, ySlide);
			kagune.user = this;
			kagune.attackable = true;
			kagune.attackDamage = 6;
			return kagune;

		}
	}
	
	@Override
	public void func_70071_h_() {
		// KirishimaB is re-applied for 10 ticks at level 0 on each call, so it stays active while
		// the ghoul keeps updating.
		this.func_195064_c(new EffectInstance(EffectList.KirishimaB, 10, 0));
		super.func_70071_h_();
	}
	
	@Override
	public void onAddedToWorld() {
		this.func_195064_c(new EffectInstance(EffectList.KirishimaB, 10, 0));
		// After the effect is applied, health is set to its maximum as the ghoul joins the world.
		this.func_70606_j(this.func_110138_aP());
		super.onAddedToWorld();
	}


}
