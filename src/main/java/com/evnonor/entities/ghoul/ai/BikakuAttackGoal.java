/*
 * Drives a ghoul against its current target by combining ranged-style movement with randomly
 * chosen kagune attacks. Each tick it tracks how long the target has been seen and walks toward it
 * until it is in range and has been seen for 20 ticks. It then strafes around the target with
 * occasional direction flips, and starts or stops item use on a countdown reset to
 * attackIntervalMin. On every tickRate-th tick with a target, it rolls for a jump and for one of
 * several actions calling normalAttack, specialAttack or acceleration, turning through lookAt
 * first. Stopping the goal resets the sight and attack timers.
 */
package com.evnonor.entities.ghoul.ai;

import com.evnonor.entities.ghoul.AbstractGhoulEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.item.Items;
import net.minecraft.util.math.MathHelper;

public class BikakuAttackGoal extends Goal {
    private final AbstractGhoulEntity mob;
    /**
     * Countdown of ticks before item use may start again; it is reset to attackIntervalMin on
     * release.
     */
    private int attackTime = -1;
    private final double speedModifier;
    private int seeTime;
    private final int attackIntervalMin;
    /**
     * Stored squared so it compares directly with the squared distance computed each tick; a
     * radius of 10 gives 100.
     */
    private final float attackRadiusSqr;
    private boolean strafingClockwise;
    private boolean strafingBackwards;
    /**
     * -1 means not strafing; from 0 upward it counts strafing ticks.
     */
    private int strafingTime = -1;
    /**
     * Counts ticks with a target; actions fire when it is a multiple of tickRate, so with 5 they
     * fire on counts 0, 5, 10 and so on.
     */
    public int count = 0;
    public int tickRate = 5;

    public BikakuAttackGoal(AbstractGhoulEntity ghoul, double speed, int attackInterval, float attackRadius) {
        // Single-interval form: the minimum and maximum both equal attackInterval, and only the
        // minimum is stored.
        this(ghoul, speed, attackInterval, attackInterval, attackRadius);
     }

     public BikakuAttackGoal(AbstractGhoulEntity ghoul, double speed, int attackIntervalMin, int attackIntervalMax, float attackRadius) {
        if (!(ghoul instanceof LivingEntity)) {
           throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        } else {
           this.mob = ghoul;
           this.speedModifier = speed;
           this.attackIntervalMin = attackIntervalMin;
           this.attackRadiusSqr = attackRadius * attackRadius;
           // The MOVE and LOOK flags keep other goals that need those controls from running
           // alongside this one.
           this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }
     }
  
     public boolean func_75250_a() {
        LivingEntity livingentity = this.mob.func_70638_az();
        if (livingentity != null && livingentity.func_70089_S()) {
           return true;
        } else {
           return false;
        }
     }
  
     public boolean func_75253_b() {
        // Keeps running after the start condition fails until the current path finishes.
        return this.func_75250_a() || !this.mob.func_70661_as().func_75500_f();
     }
  
     public void func_75251_c() {
        // Timers return to their initial values so the next start begins fresh, and any item use
        // is stopped.
        this.seeTime = 0;
        this.attackTime = -1;
        this.mob.func_184602_cy();
     }

     public void func_75246_d() {
        LivingEntity livingentity = this.mob.func_70638_az();
        if (livingentity != null) {
           double d0 = this.mob.func_70092_e(livingentity.func_226277_ct_(), livingentity.func_226278_cu_(), livingentity.func_226281_cx_());
           boolean flag = this.mob.func_70635_at().func_75522_a(livingentity);
           // seeTime resets to 0 whenever visibility changes, then counts up while the target is
           // seen and down while it is hidden: 20 ticks seen gives 20, 30 ticks hidden gives -30.
           boolean flag1 = this.seeTime > 0;
           if (flag != flag1) {
              this.seeTime = 0;
           }
  
           if (flag) {
              ++this.seeTime;
           } else {
              --this.seeTime;
           }
  
           // In range and seen for at least 20 ticks, the mob stops pathing and strafes; otherwise
           // it paths to the target and strafing resets to -1.
           if (!(d0 > this.attackRadiusSqr) && this.seeTime >= 20) {
              this.mob.func_70661_as().func_75499_g();
              ++this.strafingTime;
           } else {
              this.mob.func_70661_as().func_75497_a(livingentity, this.speedModifier);
              this.strafingTime = -1;
           }

           // Every 20 strafing ticks, each direction flips independently with a 30% chance.
           if (this.strafingTime >= 20) {
              if (this.mob.func_70681_au().nextFloat() < 0.3D) {
                 this.strafingClockwise = !this.strafingClockwise;
              }
  
              if (this.mob.func_70681_au().nextFloat() < 0.3D) {
                 this.strafingBackwards = !this.strafingBackwards;
              }
  
              this.strafingTime = 0;
           }

           if (this.strafingTime > -1) {
              // These thresholds apply to squared distance: with radius 10, the mob moves forward
              // beyond about 8.66 blocks and backs off within 5.
              if (d0 > this.attackRadiusSqr * 0.75F) {
                 this.strafingBackwards = false;
              } else if (d0 < this.attackRadiusSqr * 0.25F) {
                 this.strafingBackwards = true;
              }
  
              this.mob.func_70605_aq().func_188488_a(this.strafingBackwards ? -0.5F : 0.5F, this.strafingClockwise ? 0.5F : -0.5F);
              this.mob.func_70625_a(livingentity, 30.0F, 30.0F);
           } else {
              this.mob.func_70671_ap().func_75651_a(livingentity, 30.0F, 30.0F);
           }

           // While an item is in use, use stops after more than 60 hidden ticks; with the target
           // in sight, the item is released once the value read from the mob reaches 20, which
           // restarts the countdown.
           if (this.mob.func_184587_cr()) {
              if (!flag && this.seeTime < -60) {
                 this.mob.func_184602_cy();
              } else if (flag) {
                 int i = this.mob.func_184612_cw();
                 if (i >= 20) {
                    this.mob.func_184602_cy();
                    this.attackTime = attackIntervalMin;
                 }
              }
           } else if (--this.attackTime <= 0 && this.seeTime >= -60) {
              // Item use starts once the countdown reaches zero, unless the target has been hidden
              // for more than 60 ticks.
              this.mob.func_184598_c(ProjectileHelper.func_221274_a(this.mob, Items.field_151031_f));
           }
           
           // isShy is cleared on every tick that has a target.
           if (this.mob.isShy) {
              this.mob.isShy = false;
           }

           if(count%tickRate == 0){
              // Action odds out of 6: 0 to 2 give a normal attack (half the time), 3 a special
              // attack, 4 a special then a normal attack, and 5 five acceleration calls. A
              // jumpRoll of 0, a one-in-three chance, triggers the call on the mob's control.
              int action = new Random().nextInt(6);
              int jumpRoll = new Random().nextInt(3);

              if (jumpRoll == 0) {
                 mob.func_70683_ar().func_75660_a();
              }
              
              switch(action) {
                 case 0:
                 case 1:
                 case 2:
                    lookAt(livingentity, 30.0F, 30.0F);
                    mob.normalAttack();
                    break;
                 case 3:
                    lookAt(livingentity, 30.0F, 30.0F);
                    mob.specialAttack();
                    break;
                 case 4:
                    lookAt(livingentity, 30.0F, 30.0F);
                    mob.specialAttack();
                    mob.normalAttack();
                    break;
                 case 5:
                    // Five calls within one tick, so acceleration is applied five times at once.
                    for (int i = 0; i < 5; i++) {
                       mob.acceleration();
                    }
                    break;
                 default:
                    break;
              }
           }
           count++;
        }
     }

     public void lookAt(Entity entity, float maxYawDifference, float maxPitchDifference) {
      // x and z each end up as -1 or 1, so the aim point is shifted one block diagonally in a
      // random direction.
      int x = new Random().nextInt(2);
      int z = new Random().nextInt(2);
      
      if (x == 0) {
         x--;
      }
      if (z == 0) {
         z--;
      }
      double dx = entity.func_226277_ct_() - mob.func_226277_ct_() + x;
      double dz = entity.func_226281_cx_() - mob.func_226281_cx_() + z;
      double dy;
      if (entity instanceof LivingEntity) {
         LivingEntity livingentity = (LivingEntity)entity;
         dy = livingentity.func_226280_cw_() - mob.func_226280_cw_();
      } else {
         // For a non-living entity, the height is the midpoint of its two box bounds.
         dy = (entity.func_174813_aQ().field_72338_b + entity.func_174813_aQ().field_72337_e) / 2.0D - mob.func_226280_cw_();
      }
      
      double horizontalDist = MathHelper.func_76133_a(dx * dx + dz * dz);
      // Calculate the target rotations in degrees
      float yaw = (float) (MathHelper.func_181159_b(dz, dx) * 57.2957763671875D) - 90.0F;
      // Negated, so a target above the mob's eye level gives a negative pitch.
      float pitch = (float) -(MathHelper.func_181159_b(dy, horizontalDist) * 57.2957763671875D);
      
      // Clamp and set the pitch
      mob.field_70125_A = rotlerp(mob.field_70125_A, pitch, maxPitchDifference);
      // Clamp and set the yaw
      mob.field_70177_z = rotlerp(mob.field_70177_z, yaw, maxYawDifference);
   }
   
   /**
    * Moves current toward target by the difference processed through MathHelper, clamped to
    * ±maxStep. For example, with maxStep 30, current 10 and target 55, the step of 45 is cut to 30
    * and 40 is returned.
    */
   private float rotlerp(float current, float target, float maxStep) {
      float step = MathHelper.func_76142_g(target - current);
      if (step > maxStep) {
         step = maxStep;
      }
      if (step < -maxStep) {
         step = -maxStep;
      }
      return current + step;
   }
}
