/*
 * Defines a ghoul mob that, once activated on the server, spawns a tree of Kirishima kagune
 * segment entities and stores them by fixed slot in a shared array. Each segment is linked to a
 * parent segment. activate builds the root in slot 0 and then the branches through activateKagune,
 * which uses createKagune and createKaguneG for the two segment types. acceleration moves the
 * root, while normalAttack and specialAttack act only on the three tip segments in slots 30 to 32.
 * isActive is set only after a root exists, and the mob reapplies a short effect on each tick and
 * when it enters the world.
 */
package com.evnonor.entities.ghoul;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.ghoul.ai.UkakuAttackGoal;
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

public class KirishimaGhoulEntityS extends AbstractGhoulEntity {
	
	/**
	 * Slots are chosen by index, not filled in order: only 0, 1, 2, 11 to 22, 25, 26, 30 to 32 and
	 * 101 to 104 are ever assigned, and every other slot stays null.
	 */
	public KirishimaKaguneEntity[] kagune = new KirishimaKaguneEntity[1000];
	
	public KirishimaGhoulEntityS(EntityType<? extends CreatureEntity> entityType, World world) {
		super(entityType, world);
	}
	
	public KirishimaGhoulEntityS(World world) {
		this(EvnoNorMod.GHOUL_KIRISHIMA_ENTITY_TYPE_S, world);
	}
	
	/**
	 * Goals with a lower priority number take precedence, so the attack goal at 2 beats wandering
	 * at 5 and looking at 6. Among targets, retaliation at 1 comes before players at 2, and
	 * golems, villagers and the rival ghouls at 3. The parent's goals are added after these.
	 */
	@Override
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0f));
		this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<PlayerEntity>(this, PlayerEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<IronGolemEntity>(this, IronGolemEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<AbstractVillagerEntity>(this, AbstractVillagerEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<NishioGhoulEntity>(this, NishioGhoulEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<TsukiyamaGhoulEntity>(this, TsukiyamaGhoulEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<KirishimaGhoulEntityB>(this, KirishimaGhoulEntityB.class, true));
		
		this.field_70714_bg.func_75776_a(2, new UkakuAttackGoal(this, 1.0D, 10, 16.0f));
		
		super.func_184651_r();
	}
	
	@Override
	public void acceleration() {
		// isActive only becomes true once activate has produced a root, so slot 0 is non-null
		// whenever this call runs.
		if(isActive) {
			kagune[0].move(this, 1.0f);
		}
	}
	
	@Override
	public void normalAttack() {
		// Only slots 30 to 32 attack. They are the yaw-0, front-facing segments hung off three
		// different branches, whose parents are slots 12, 16 and 25.
		kagune[30].normalAttack();
		kagune[31].normalAttack();
		kagune[32].normalAttack();
	}
	
	@Override
	public void specialAttack() {
		// Targets the same three tips as normalAttack, each using its S variant of the special
		// attack.
		kagune[30].specialAttackS();
		kagune[31].specialAttackS();
		kagune[32].specialAttackS();
	}
	
	@Override
	public void activate() {
		// Segments are spawned in this mob's own world with an empty stack and no player.
		ItemStack itemstack = ItemStack.field_190927_a;
		World world = this.field_70170_p;
		PlayerEntity player = null;
		// The root hangs off the mob itself with height offset 1.1 and yaw 0, and every other
		// segment descends from it.
		kagune[0] = this.createKagune(this, 1.1f, world, itemstack, player, 0.0f, 0.1f, false, false, false, false);
		// A fresh Random picks 0 or 1 with equal odds. The two calls differ only in the right
		// flag, which mirrors the wings.
		int r = new Random().nextInt(2);
		if(r == 0) {
			activateKagune(0.0f, world, itemstack, player, false, false, false, true, true);
		} else if(r == 1) {
			activateKagune(0.0f, world, itemstack, player, false, false, false, true, false);
		}
		// On a client world createKagune returns null, so the root stays null and isActive stays
		// false.
		if(kagune[0] != null) {
			isActive = true;
		}
	}
	
	/**
	 * Each segment reads its parent from the array, so it must be created after that parent;
	 * reordering these lines would pass null parents. With right, s is 1: the main wing gets yaw
	 * -55 and slots 101–104 get +55. Without right, the signs swap.
	 */
	private void activateKagune(float y, World world, ItemStack itemstack, PlayerEntity player, boolean front, boolean up, boolean down, boolean ySlide, boolean right) {
		int s = 1; if(!right) { s = -1; }
		kagune[1] = this.createKagune(kagune[0], y, world, itemstack, player, -55*s, 0.1f, false, up, down, ySlide);
		kagune[2] = this.createKagune(kagune[1], y, world, itemstack, player, -55*s, 0.1f, false, up, down, ySlide);
		
		// Slot 2 forks into two G-type branches at height offsets +0.1 (slot 11) and -0.1 (slot
		// 14). Slots 15 and 12 fork again into slots 17 and 18.
		kagune[11] = this.createKaguneG(kagune[2], 0.1f, world, itemstack, player, -55*s, 0.1f, false, up, down, ySlide);
		kagune[12] = this.createKagune(kagune[11], 0.1f, world, itemstack, player, -55*s, 0.1f, false, up, down, ySlide);
		kagune[13] = this.createKagune(kagune[12], 0.1f, world, itemstack, player, -55*s, 0.1f, false, up, down, ySlide);
		kagune[19] = this.createKaguneG(kagune[13], y, world, itemstack, player, -55*s, 0.1f, false, up, down, ySlide);
		// Tip segments ignore the chosen side: they always pass yaw 0 with front and up set to
		// true.
		kagune[30] = this.createKagune(kagune[12], -0.2f, world, itemstack, player, 0.0f, 0.1f, true, true, down, ySlide);
		
		kagune[14] = this.createKaguneG(kagune[2], -0.1f, world, itemstack, player, -55*s, 0.1f, false, up, down, ySlide);
		kagune[15] = this.createKagune(kagune[14], -0.1f, world, itemstack, player, -55*s, 0.1f, false, up, down, ySlide);
		kagune[16] = this.createKagune(kagune[15], -0.1f, world, itemstack, player, -55*s, 0.1f, false, up, down, ySlide);
		kagune[20] = this.createKaguneG(kagune[16], y, world, itemstack, player, -55*s, 0.1f, false, up, down, ySlide);
		kagune[31] = this.createKagune(kagune[16], -0.2f, world, itemstack, player, 0.0f, 0.1f, true, true, down, ySlide);
		
		kagune[17] = this.createKagune(kagune[15], 0.1f, world, itemstack, player, -55*s, 0.1f, false, up, down, ySlide);
		kagune[21] = this.createKagune(kagune[17], y, world, itemstack, player, -55*s, 0.1f, false, up, down, ySlide);
		kagune[26] = this.createKagune(kagune[21], y, world, itemstack, player, -55*s, 0.1f, false, up, down, ySlide);
		
		kagune[18] = this.createKagune(kagune[12], -0.1f, world, itemstack, player, -55*s, 0.1f, false, up, down, ySlide);
		kagune[22] = this.createKagune(kagune[18], y, world, itemstack, player, -55*s, 0.1f, false, up, down, ySlide);
		kagune[25] = this.createKaguneG(kagune[22], y, world, itemstack, player, -55*s, 0.1f, false, up, down, ySlide);
		// The third tip is a G-type segment with offset +0.2, while the other two use -0.2.
		kagune[32] = this.createKaguneG(kagune[25], 0.2f, world, itemstack, player, 0.0f, 0.1f, true, true, down, ySlide);
		
		// A shorter wing from the root with mirrored yaw, ending in two G-type segments that both
		// hang off slot 102.
		kagune[101] = this.createKagune(kagune[0], y, world, itemstack, player, 55*s, 0.1f, false, up, down, ySlide);
		kagune[102] = this.createKagune(kagune[101], y, world, itemstack, player, 55*s, 0.1f, false, up, down, ySlide);
		kagune[103] = this.createKaguneG(kagune[102], 0.1f, world, itemstack, player, 55*s, 0.1f, false, up, down, ySlide);
		kagune[104] = this.createKaguneG(kagune[102], -0.1f, world, itemstack, player, 55*s, 0.1f, false, up, down, ySlide);
	}
	
	private KirishimaKaguneEntity createKagune(Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide) {
		// Spawning needs a ServerWorld. Otherwise no entity is made and null is returned, and
		// later calls then receive that null as a parent.
		if (!(world instanceof ServerWorld)) { return null; }
		BlockPos pos = this.func_233580_cy_();
		// The segment is spawned at this mob's block position; setUp then attaches it to the
		// parent with the given offsets and flags.
		KirishimaKaguneEntity kagune = EvnoNorMod.KAGUNE_KIRISHIMA_ENTITY_TYPE.func_220331_a((ServerWorld)world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
		kagune.setUp(parent, y, yaw, pitch, front, up, down, ySlide);
		// Every segment records this mob as its user, is marked attackable and deals 6 damage.
		kagune.user = this;
		kagune.attackable = true;
		kagune.attackDamage = 6.0f;
		return kagune;
	}
	
	/**
	 * Works like createKagune but spawns the G entity type, with identical setup, user, attackable
	 * flag and damage.
	 */
	private KirishimaKaguneEntityG createKaguneG(Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide) {
		if (!(world instanceof ServerWorld)) { return null; }
		BlockPos pos = this.func_233580_cy_();
		KirishimaKaguneEntityG kagune = EvnoNorMod.KAGUNE_KIRISHIMA_ENTITY_TYPE_G.func_220331_a((ServerWorld)world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
		kagune.setUp(parent, y, yaw, pitch, front, up, down, ySlide);
		kagune.user = this;
		kagune.attackable = true;
		kagune.attackDamage = 6.0f;
		return kagune;
	}
	
	@Override
	public void func_70071_h_() {
		// The effect lasts 10 ticks at amplifier 0 and is reapplied before the parent's tick logic
		// runs. It therefore never lapses while the mob keeps ticking.
		this.func_195064_c(new EffectInstance(EffectList.KirishimaS, 10, 0));
		super.func_70071_h_();
	}
	
	@Override
	public void onAddedToWorld() {
		this.func_195064_c(new EffectInstance(EffectList.KirishimaS, 10, 0));
		// Health is reset to the maximum when the mob joins the world.
		this.func_70606_j(this.func_110138_aP());
		super.onAddedToWorld();
	}

}
