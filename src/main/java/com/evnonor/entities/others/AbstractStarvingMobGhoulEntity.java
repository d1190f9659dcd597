/*
 * Base class for hostile creatures that extend CreatureEntity directly rather than
 * AbstractGhoulEntity. It sets up a fixed goal list, caps incoming damage, and chooses sounds.
 * func_70071_h_ calls the subclass's addGhoulEffect before the parent update, so subclasses add
 * per-update effects through that one abstract method. isNeutral is the only mutable state it
 * adds, and it only changes the position weighting.
 */
package com.evnonor.entities.others;

import java.util.function.Predicate;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

public abstract class AbstractStarvingMobGhoulEntity extends CreatureEntity implements IMob {
    public boolean isNeutral=false;
   public AbstractStarvingMobGhoulEntity(EntityType<? extends CreatureEntity> type, World worldIn) {
      super(type, worldIn);
      this.field_70728_aV = 5;
   }

   public static AttributeModifierMap.MutableAttribute createAttributes() {
      return AttributeModifierMap.func_233803_a_().func_233814_a_(Attributes.field_233818_a_).func_233814_a_(Attributes.field_233820_c_).func_233815_a_(Attributes.field_233821_d_, 0.5F).func_233814_a_(Attributes.field_233826_i_).func_233814_a_(Attributes.field_233827_j_).func_233814_a_(ForgeMod.SWIM_SPEED.get()).func_233814_a_(ForgeMod.NAMETAG_DISTANCE.get()).func_233814_a_(ForgeMod.ENTITY_GRAVITY.get()).func_233815_a_(Attributes.field_233819_b_, 32.0D).func_233814_a_(Attributes.field_233824_g_).func_233815_a_(Attributes.field_233823_f_, 5.0D);
   }

   /**
    * Movement goals go on field_70714_bg and target goals on field_70715_bh, and a lower number
    * means a higher priority. Melee (2) therefore outranks wandering (5) and looking (6). Striking
    * back at an attacker (1) outranks seeking players (2) or villagers (3).
    */
   protected void func_184651_r() {
      this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0F));
      this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
      this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
      this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
      this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
      this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, AbstractVillagerEntity.class, true));
      this.field_70714_bg.func_75776_a(2, new MeleeAttackGoal(this, 1.0F, true));
      super.func_184651_r();
   }
   /**
    * Runs at the start of each func_70071_h_ call, before the parent's update.
    */
   protected abstract void addGhoulEffect();

   public void func_70071_h_() {
      this.addGhoulEffect();
      super.func_70071_h_();
   }
   
      public SoundCategory func_184176_by() {
         return SoundCategory.HOSTILE;
   }
   
    /**
     * Both calls run before the parent's func_70636_d, so the counter is already changed when the
     * parent step begins.
     */
    public void func_70636_d() {
        this.func_82168_bl();
        this.updateNoActionTime();
        super.func_70636_d();
     }
    /**
     * field_70708_bq grows by 2 only when func_70013_c is above 0.5. A reading of 0.6 adds 2,
     * while 0.5 adds nothing.
     */
    protected void updateNoActionTime() {
        float f = this.func_70013_c();
        if (f > 0.5F) {
           this.field_70708_bq += 2;
        }
     }
     protected boolean func_225511_J_() {
        return true;
     }
     protected SoundEvent func_184184_Z() {
        return SoundEvents.field_187593_cC;
     }
  
     protected SoundEvent func_184181_aa() {
        return SoundEvents.field_187591_cB;
     }

     /**
      * Any amount above 13 is cut to 13 unless the source is DamageSource.field_76380_i. For
      * example, 20 from another source becomes 13 and 8 stays 8. When func_180431_b is true for
      * the source, the super call is skipped and false is returned.
      */
     public boolean func_70097_a(DamageSource source, float amount) {
        if (amount > 13.0F&&source!=DamageSource.field_76380_i) {
           amount = 13.0F;
        }
  
        return this.func_180431_b(source) ? false : super.func_70097_a(source, amount);
     }
     protected SoundEvent func_184601_bQ(DamageSource damageSourceIn) {
        return SoundEvents.field_187741_cz;
     }
  
     protected SoundEvent func_184615_bR() {
        return SoundEvents.field_187738_cy;
     }
     /**
      * Values above 4 choose field_187735_cx, so 5 gets that sound and 4 or less gets
      * field_187589_cA.
      */
     protected SoundEvent func_184588_d(int p_184588_1_) {
        return p_184588_1_ > 4 ? SoundEvents.field_187735_cx : SoundEvents.field_187589_cA;
     }
     
   /**
    * A neutral instance weighs every position 0. Otherwise the weight is 0.5 minus func_205052_D
    * there, so a reading of 0.2 gives 0.3 and 0.8 gives -0.3.
    */
   public float func_205022_a(BlockPos pos, IWorldReader worldIn) {
    if(isNeutral){
        return 0.0F;
    }else{
        return 0.5F - worldIn.func_205052_D(pos);
    }
   }
     protected boolean func_146066_aG() {
      return true;
   }
   
   protected boolean func_230282_cS_() {
      return true;
   }
   /**
    * For a ShootableItem, the item's own predicate drives the search in
    * ShootableItem.func_220005_a. An empty result is replaced by a new stack of
    * Items.field_151032_g, and any other item yields ItemStack.field_190927_a.
    */
   public ItemStack func_213356_f(ItemStack stack) {
    if (stack.func_77973_b() instanceof ShootableItem) {
       Predicate<ItemStack> predicate = ((ShootableItem)stack.func_77973_b()).func_220006_d();
       ItemStack itemstack = ShootableItem.func_220005_a(this, predicate);
       return itemstack.func_190926_b() ? new ItemStack(Items.field_151032_g) : itemstack;
    } else {
       return ItemStack.field_190927_a;
    }
 }

}
