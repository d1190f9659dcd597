/*
 * Runs a ghoul's strafing fight against a live target. Each tick it keeps a signed count of how
 * long the target has been seen or unseen, chases when the target is out of radius or not seen
 * long enough, and otherwise strafes inside the radius while keeping a distance band. It also
 * drives a use-and-release item cycle timed by attackTime. Every tickRate ticks it rolls a random
 * normalAttack, specialAttack or acceleration burst, with more special outcomes when within 4
 * units.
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

public class RinkakuAttackGoal extends Goal {
    private final AbstractGhoulEntity mob;
    /**
     * Countdown to the next item use: -1 at the start and when stopped, and set to
     * attackIntervalMin after each release.
     */
    private int attackTime = -1;
    private final double speedModifier;
    /**
     * Signed sight streak: positive values count ticks seen and negative values count ticks
     * unseen.
     */
    private int seeTime;
    private final int attackIntervalMin;
    /**
     * Stored squared so it compares directly with squared distances; a radius of 10 gives 100.
     */
    private final float attackRadiusSqr;
    private boolean strafingClockwise;
    private boolean strafingBackwards;
    /**
     * -1 while chasing; counts up while strafing, and direction rerolls every 20 ticks.
     */
    private int strafingTime = -1;
    private int count = 0;
    public int tickRate = 5;

    public RinkakuAttackGoal(AbstractGhoulEntity ghoul, double speed, int attackInterval, float radius) {
        this(ghoul, speed, attackInterval, attackInterval, radius);
    }

    public RinkakuAttackGoal(AbstractGhoulEntity ghoul, double speed, int attackIntervalMin, int attackIntervalMax, float radius) {
        if (!(ghoul instanceof LivingEntity)) {
            throw new IllegalArgumentException("ArrowAttackGoal requires Mob implements RangedAttackMob");
        } else {
            this.mob = ghoul;
            this.speedModifier = speed;
            this.attackIntervalMin = attackIntervalMin;
            this.attackRadiusSqr = radius * radius;
            this.func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
        }
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = mob.func_70638_az();
        if (target != null && target.func_70089_S()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean func_75253_b() {
        // Continues while a live target exists, or else while the navigator's func_75500_f is
        // false.
        return this.func_75250_a() || !this.mob.func_70661_as().func_75500_f();
    }

    @Override
    public void func_75251_c() {
        this.seeTime = 0;
        this.attackTime = -1;
        this.mob.func_184602_cy();
    }

    @Override
    public void func_75246_d() {
        LivingEntity target = mob.func_70638_az();

        if(target != null) {
            double d0 = this.mob.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
            boolean flag = this.mob.func_70635_at().func_75522_a(target);
            boolean flag1 = this.seeTime > 0;
            // When sight changes between seen and unseen, the streak restarts at 0 so the two
            // never mix.
            if (flag != flag1) {
                this.seeTime = 0;
            }

            if (flag) {
                ++this.seeTime;
            } else {
                --this.seeTime;
            }

            // Within radius and after at least 20 ticks of sight, the mob stops pathing and
            // strafes. Otherwise it chases and strafing goes back to -1.
            if (!(d0 > this.attackRadiusSqr) && this.seeTime >= 20) {
                this.mob.func_70661_as().func_75499_g();
                ++this.strafingTime;
            } else {
                this.mob.func_70661_as().func_75497_a(target, this.speedModifier);
                this.strafingTime = -1;
            }

            if (this.strafingTime >= 20) {
                // Every 20 strafing ticks, each direction flips independently with a 30% chance.
                if (this.mob.func_70681_au().nextFloat() < 0.3D) {
                    this.strafingClockwise = !this.strafingClockwise;
                }

                if (this.mob.func_70681_au().nextFloat() < 0.3D) {
                    this.strafingBackwards = !this.strafingBackwards;
                }

                this.strafingTime = 0;
            }

            if (this.strafingTime > -1) {
                // Holds a distance band: beyond 75% of the squared radius it moves forward, and
                // under 25% it backs away. With radius 10 those limits are 75 and 25, about 8.7
                // and 5 blocks.
                if (d0 > this.attackRadiusSqr * 0.75F) {
                    this.strafingBackwards = false;
                } else if (d0 < this.attackRadiusSqr * 0.25F) {
                    this.strafingBackwards = true;
                }

                this.mob.func_70605_aq().func_188488_a(this.strafingBackwards ? -0.5F : 0.5F, this.strafingClockwise ? 0.5F : -0.5F);
                this.mob.func_70625_a(target, 30.0F, 30.0F);
            } else {
                this.mob.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
            }

            // While func_184587_cr is true, the mob releases after more than 60 unseen ticks, or
            // once func_184612_cw reaches 20 while the target is seen, which also restarts
            // attackTime. Otherwise a new use starts when attackTime counts down to 0 and the
            // target has not been lost for over 60 ticks.
            if (this.mob.func_184587_cr()) {
                if (!flag && this.seeTime < -60) {
                    this.mob.func_184602_cy();
                } else if (flag) {
                    int i = this.mob.func_184612_cw();
                    if (i >= 20) {
                        this.mob.func_184602_cy();
                        this.attackTime = this.attackIntervalMin;
                    }
                }
            } else if (--this.attackTime <= 0 && this.seeTime >= -60) {
                this.mob.func_184598_c(ProjectileHelper.func_221274_a(mob, Items.field_151031_f));
            }
            if (mob.isShy) mob.isShy = false;
            // Rolls every 5 ticks. Beyond 4 units the roll is 0 to 3: two in four normalAttack,
            // one special, one acceleration burst. Within 4 units it is 0 to 5, and the two added
            // outcomes are special, so specialAttack takes three in six.
            if (count % tickRate == 0) {
                int action;
                int actionCount = 4;
                if(mob.func_70032_d(target)<4f) actionCount = 6;

                action  = new Random().nextInt(actionCount);
                int jumpRoll = new Random().nextInt(3);
                // Rolled separately from action, so this call runs on about one action tick in
                // three.
                if (jumpRoll == 0) this.mob.func_70683_ar().func_75660_a();

                switch (action) {
                    case 0:
                        lookAt(target, 30.0f, 30.0f);
                        mob.normalAttack();
                        break;
                    case 1:
                        lookAt(target, 30.0f, 30.0f);
                        mob.normalAttack();
                        break;
                    case 2:
                        mob.specialAttack();
                        break;
                    case 3:
                        for (int i = 0; i < 5; i++) {
                            mob.acceleration();
                        }
                        break;
                    case 4:
                        mob.specialAttack();
                        break;
                    case 5:
                        mob.specialAttack();
                        break;
                }
            }
            // count advances only on ticks with a non-null target.
            count++;
        }
    }

    // Turns the mob toward a point randomly offset by one block from the target
    public void lookAt(Entity target, float maxYawStep, float maxPitchStep) {
        // Each offset ends up -1 or +1, because a roll of 0 becomes -1.
        int x = new Random().nextInt(2);
        int z = new Random().nextInt(2);
        if(x == 0) x = x-1;
        if(z == 0) z = z-1;

        double d1 = target.func_226277_ct_() - mob.func_226277_ct_()+x;
        double d0 = target.func_226281_cx_() - mob.func_226281_cx_()+z;
        double d2;
        if (target instanceof LivingEntity) {
            LivingEntity livingentity = (LivingEntity)target;
            d2 = livingentity.func_226280_cw_() - mob.func_226280_cw_();
        } else {
            d2 = (target.func_174813_aQ().field_72338_b + target.func_174813_aQ().field_72337_e) / 2.0D - mob.func_226280_cw_();
        }

        double d3 = MathHelper.func_76133_a(d1 * d1 + d0 * d0);
        // Angles are converted to degrees. The yaw has 90 subtracted and the pitch is negated,
        // then rotlerp limits each turn to 30 degrees.
        float f = (float)(MathHelper.func_181159_b(d0, d1) * (180F / (float)Math.PI)) - 90.0F;
        float f1 = (float)(-(MathHelper.func_181159_b(d2, d3) * (180F / (float)Math.PI)));
        mob.field_70125_A = rotlerp(mob.field_70125_A, f1, maxPitchStep);
        mob.field_70177_z = rotlerp(mob.field_70177_z, f, maxYawStep);
    }

    /**
     * Steps a toward b by the func_76142_g difference clamped to the range -c to c; a=10, b=80,
     * c=30 gives 40.
     */
    private float rotlerp(float a, float b, float c) {
        float f = MathHelper.func_76142_g(b - a);
        if (f > c) {
            f = c;
        }

        if (f < -c) {
            f = -c;
        }

        return a + f;
    }

}
