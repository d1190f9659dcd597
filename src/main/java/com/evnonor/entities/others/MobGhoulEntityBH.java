/*
 * A mob ghoul that spawns a chain of NishioKaguneEntity segments and fights through the last one.
 * activate creates a root segment on the mob, and activateKagune then chains kagune[1] to
 * kagune[10], each parented to the one before. It also hangs a branching chain from kagune[10]'s
 * attackKagune array. acceleration, normalAttack and specialAttack act only through kagune[0] and
 * kagune[10]. Segments copy attackDamage when they are created, so the random roll in
 * onAddedToWorld reaches only segments spawned after it.
 */
package com.evnonor.entities.others;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.ghoul.ai.BikakuAttackGoal;
import com.evnonor.entities.kagune.NishioKaguneEntity;
import com.evnonor.lists.EffectList;

import java.util.Random;

import javax.annotation.Nullable;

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

public class MobGhoulEntityBH extends AbstractMobGhoulEntity {
  /**
   * Only indexes 0 to 10 are written in this class. They stay null when createKagune cannot spawn.
   */
  public NishioKaguneEntity[] kagune = new NishioKaguneEntity[1000];
  /**
   * acceleration passes move to kagune[0], and onAddedToWorld lowers it to 0.4 on a 1-in-2 roll.
   */
  public float move = 0.8F;
  public double attackMoveSpeed = 1D;
  public float attackDamage = 5;

  public MobGhoulEntityBH(EntityType<? extends CreatureEntity> type, World worldIn) {
    super(type, worldIn);
  }

  public MobGhoulEntityBH(World world) {
    this(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_B_H, world);
  }

  @Override
  protected void func_184651_r() {
    this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0F));
    this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
    this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
    this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
    registerTargetGoal();
    // The goal walks at 1.0, the speed attackMoveSpeed starts with: this runs from the super
    // constructor, before the field is set, and later changes to the field do not reach it.
    this.field_70714_bg.func_75776_a(2, new BikakuAttackGoal(this, 1.0D, 10, 8F));
    super.func_184651_r();
  }

  // ターゲットとするものを変更可能にするためにオーバーライド可能にする
  protected void registerTargetGoal() {
    // Players get priority 2, and villagers and iron golems both get 3. MobGhoulEntityBN overrides
    // this with an empty body, so none of these goals are added there.
    this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
    this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, AbstractVillagerEntity.class, true));
    this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, IronGolemEntity.class, true));
  }

  @Override
  public void acceleration() {
    if (this.isActive)
      this.kagune[0].move(this, this.move);
  }

  @Override
  public void normalAttack() {
    if (this.kagune[10] != null)
      if (!this.kagune[10].specialAttack)
        this.kagune[10].normalAttack();
      else if (this.kagune[10].specialAttack)
        this.kagune[10].doThrow();
  }

  @Override
  public void specialAttack() {
    if (this.kagune[10] != null) {
      this.kagune[10].specialAttack();
    }
  }

  @Override
  public void activate() {
    ItemStack itemstack = ItemStack.field_190927_a;
    World world = this.field_70170_p;
    PlayerEntity player = null;

    // The root is parented to the mob itself with a y offset of 0.5. On a non-server world
    // createKagune returns null, so isActive stays false.
    this.kagune[0] = createKagune(this, 0.5F, world, itemstack, player, 0F, false, false, false, false);
    // r is 0 to 3: 0 gives right with up, 1 gives left with up, 2 gives right with down, and 3
    // gives left with down. ySlide is true in every case.
    int r = new Random().nextInt(4);

    switch (r) {
    case 0:
      activateKagune(0F, world, itemstack, player, true, false, true, false, true);
      break;
    case 1:
      activateKagune(0F, world, itemstack, player, false, false, true, false, true);
      break;
    case 2:
      activateKagune(0F, world, itemstack, player, true, false, false, true, true);
      break;
    case 3:
      activateKagune(0F, world, itemstack, player, false, false, false, true, true);
      break;
    }

    if (this.kagune[0] != null)
      this.isActive = true;
  }

  /**
   * Segments must be built in order, because each needs the previous one as its parent. Once one
   * call returns null, every later call also returns null, since createKagune rejects a null
   * parent.
   */
  private void activateKagune(float y, World world, ItemStack itemstack, PlayerEntity player, boolean right,
      boolean front, boolean up, boolean down, boolean ySlide) {
    // s flips the yaw signs. With right set, s is -1, so segments 3 and 4 get +45 instead of -45,
    // segments 5 and 6 get -55 instead of 55, and segments 7 and 8 get -45.
    int s = 1;
    if (right)
      s = -1;

    this.kagune[1] = createKagune(this.kagune[0], y, world, itemstack, player, 0F, false, up, down, ySlide);
    this.kagune[2] = createKagune(this.kagune[1], y, world, itemstack, player, 0F, false, up, down, ySlide);
    this.kagune[3] = createKagune(this.kagune[2], y, world, itemstack, player, -45 * s, false, up, down, ySlide);
    this.kagune[4] = createKagune(this.kagune[3], y, world, itemstack, player, -45 * s, false, up, down, ySlide);
    this.kagune[5] = createKagune(this.kagune[4], y, world, itemstack, player, 55 * s, false, up, down, ySlide);
    this.kagune[6] = createKagune(this.kagune[5], y, world, itemstack, player, 55 * s, false, up, down, ySlide);
    this.kagune[7] = createKagune(this.kagune[6], y, world, itemstack, player, 45 * s, true, up, down, ySlide);
    this.kagune[8] = createKagune(this.kagune[7], y, world, itemstack, player, 45 * s, true, up, down, ySlide);
    // The last two segments drop up, down and ySlide, so only the body of the chain takes the
    // chosen shape.
    this.kagune[9] = createKagune(this.kagune[8], y, world, itemstack, player, 0F, true, false, false, false);
    this.kagune[10] = createKagune(this.kagune[9], y, world, itemstack, player, 0F, true, false, false, false);

    if (this.kagune[10] != null) {
      // tip refers to kagune[10]'s own attackKagune array, so assigning tip[n] fills that array
      // directly.
      NishioKaguneEntity tip[] = this.kagune[10].attackKagune;

      // tip[100] to tip[105] run straight on from kagune[10]. tip[106] branches again from
      // tip[100], not from tip[105].
      tip[100] = createKagune(this.kagune[10], 0F, world, itemstack, player, 0F, true, false, false, false);
      tip[101] = createKagune(tip[100], 0F, world, itemstack, player, 0F, true, false, false, false);
      tip[102] = createKagune(tip[101], 0F, world, itemstack, player, 0F, true, false, false, false);
      tip[103] = createKagune(tip[102], 0F, world, itemstack, player, 0F, true, false, false, false);
      tip[104] = createKagune(tip[103], 0F, world, itemstack, player, 0F, true, false, false, false);
      tip[105] = createKagune(tip[104], 0F, world, itemstack, player, 0F, true, false, false, false);

      // The right-side branch yaw is exactly 180 less than the left-side -45.
      int a = -45;
      if (right)
        a = -225;
      tip[106] = createKagune(tip[100], 0F, world, itemstack, player, a, true, false, false, false);
      tip[107] = createKagune(tip[106], 0F, world, itemstack, player, a, true, false, false, false);
      tip[108] = createKagune(tip[107], 0F, world, itemstack, player, a, true, false, false, false);

      // tip[109] to tip[112] continue straight on from the end of the branch at tip[108].
      tip[109] = createKagune(tip[108], 0F, world, itemstack, player, 0F, true, false, false, false);
      tip[110] = createKagune(tip[109], 0F, world, itemstack, player, 0F, true, false, false, false);
      tip[111] = createKagune(tip[110], 0F, world, itemstack, player, 0F, true, false, false, false);

      tip[112] = createKagune(tip[111], 0F, world, itemstack, player, 0F, true, false, false, false);
    }
  }

  /**
   * Returns null on a non-server world or for a null parent. Otherwise it spawns the segment at
   * this mob's func_233580_cy_ with SpawnReason.SPAWN_EGG and attaches it to parent with a step of
   * 0.05. It then gives the segment this mob as user and the current attackDamage.
   */
  private NishioKaguneEntity createKagune(@Nullable Entity parent, float y, World world, ItemStack itemstack,
      PlayerEntity player, float yaw, boolean front, boolean up, boolean down, boolean ySlide) { 
    if (world instanceof ServerWorld&&parent!=null) {
      BlockPos pos=this.func_233580_cy_();
      NishioKaguneEntity kagune = EvnoNorMod.KAGUNE_NISHIO_ENTITY_TYPE.func_220331_a(
        (ServerWorld) world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
        kagune.setUp(parent, y, yaw, 0.05F, front, up, down, ySlide);
        kagune.user = this;
        kagune.attackDamage = this.attackDamage;
      return kagune;
    } else {
      return null;
    }
  }

  @Override
  public void func_70071_h_() {
    this.func_195064_c(new EffectInstance(EffectList.Nishio, 10, 0));
    super.func_70071_h_();
  }

  @Override
  public void onAddedToWorld() {
    int r = new Random().nextInt(2);
    if (r == 0)
      this.move = 0.4F;
    r = new Random().nextInt(2);
    if (r == 0)
      this.attackMoveSpeed = 0.5D;
    r = new Random().nextInt(2);
    if (r == 0)
      this.attackDamage = 2.5F;
    this.func_70606_j(this.func_110138_aP());
    super.onAddedToWorld();
  }
}
