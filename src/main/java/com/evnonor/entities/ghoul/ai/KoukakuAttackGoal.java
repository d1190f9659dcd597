/*
 * Runs a ghoul's close-range fighting as a goal that claims movement and looking. The start check
 * is throttled to once per 20 world ticks and stores a path to the target, and the start hook then
 * sends the navigator along that path, so the start check must run first. Each tick, the goal
 * re-plans the route on a random cooldown that grows with distance, and every tickRate ticks it
 * rolls a random attack, special attack, turn or burst of acceleration. Tsukiyama ghouls whose
 * first kagune is in normalAttack keep facing the target after the roll.
 */
package com.evnonor.entities.ghoul.ai;

import com.evnonor.entities.ghoul.AbstractGhoulEntity;
import com.evnonor.entities.ghoul.TsukiyamaGhoulEntity;

import java.util.EnumSet;
import java.util.Random;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.goal.Goal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.pathfinding.Path;
import net.minecraft.pathfinding.PathPoint;
import net.minecraft.util.EntityPredicates;
import net.minecraft.util.Hand;
import net.minecraft.util.math.MathHelper;

public class KoukakuAttackGoal extends Goal {
    protected final AbstractGhoulEntity mob;
    private final double speedModifier;
    private final boolean followingTargetEvenIfNotSeen;
    private Path path;
    private double pathedTargetX;
    private double pathedTargetY;
    private double pathedTargetZ;
    /**
     * Ticks left before the tick may re-plan the route: set to 4 to 10 after each re-plan plus any
     * penalties, and lowered by one per tick to a floor of 0.
     */
    private int ticksUntilNextPathRecalculation;
    private int ticksUntilNextAttack;
    /**
     * World time of the last start check that got past the throttle.
     */
    private long lastCanUseCheck;
    /**
     * Extra re-plan delay while canPenalize is true: it grows by 10 each time the current path
     * ends at least one block from the target and drops to 0 when it ends closer.
     */
    private int failedPathFindingPenalty = 0;
    private boolean canPenalize = false;
    /**
     * Counts ticks so that actions roll only when count is a multiple of tickRate; with the
     * default 5 they roll on ticks 0, 5, 10 and so on.
     */
    private int count = 0;
    public int tickRate = 5;

    public KoukakuAttackGoal(AbstractGhoulEntity ghoul, double speed, boolean followingTargetEvenIfNotSeen) {
        mob = ghoul;
        speedModifier = speed;
        this.followingTargetEvenIfNotSeen = followingTargetEvenIfNotSeen;
        func_220684_a(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
    }

    @Override
    public boolean func_75250_a() {
        long worldTime = mob.field_70170_p.func_82737_E();
        // Refuses for 20 ticks after each accepted check, so a failed start is retried at most
        // once per 20 ticks.
        if (worldTime - lastCanUseCheck < 20L) {
            return false;
        } else {
            lastCanUseCheck = worldTime;
            LivingEntity target = mob.func_70638_az();
            if (target == null) {
                return false;
            } else if (!target.func_70089_S()) {
                return false;
            } else if (canPenalize) {
                // With penalties on, a new path is planned only when the countdown reaches 0;
                // before that the goal may start on the path it already has.
                if (--ticksUntilNextPathRecalculation <= 0) {
                    path = mob.func_70661_as().func_75494_a(target, 0);
                    // nextInt(7) yields 0 to 6, so the delay is 4 to 10 ticks.
                    ticksUntilNextPathRecalculation = 4 + mob.func_70681_au().nextInt(7);
                    return path != null;
                } else {
                    return true;
                }
            } else {
                path = mob.func_70661_as().func_75494_a(target, 0);
                if (path != null) {
                    return true;
                }
                // Without a path, the goal can still start if the target's squared distance is
                // within getAttackReachSqr.
                return getAttackReachSqr(target) >= mob.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
            }
        }
    }

    @Override
    public boolean func_75253_b() {
        LivingEntity target = mob.func_70638_az();
        if (target == null) {
            return false;
        } else if (!target.func_70089_S()) {
            return false;
        } else if (!followingTargetEvenIfNotSeen) {
            // When unseen targets are not followed, the goal continues only while the navigator's
            // func_75500_f is false.
            return !mob.func_70661_as().func_75500_f();
        } else if (!mob.func_213389_a(target.func_233580_cy_())) {
            return false;
        } else {
            // A player target keeps the goal only while func_175149_v and func_184812_l_ both
            // return false; any other target passes.
            return !(target instanceof PlayerEntity) || !target.func_175149_v() && !((PlayerEntity) target).func_184812_l_();
        }
    }

    @Override
    public void func_75249_e() {
        // Uses the path left by the start check. Both cooldowns are zeroed so the first tick can
        // re-plan and act at once.
        mob.func_70661_as().func_75484_a(path, speedModifier);
        mob.func_213395_q(true);
        ticksUntilNextPathRecalculation = 0;
        ticksUntilNextAttack = 0;
    }

    @Override
    public void func_75251_c() {
        LivingEntity target = mob.func_70638_az();
        // The target is cleared only when field_188444_d rejects it; otherwise it is left in
        // place.
        if (!EntityPredicates.field_188444_d.test(target)) {
            mob.func_70624_b(null);
        }

        mob.func_213395_q(false);
        mob.func_70661_as().func_75499_g();
    }

    @Override
    public void func_75246_d() {
        LivingEntity target = mob.func_70638_az();
        mob.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
        // Squared distance, so the later limits are squares: 1024 is 32 blocks and 256 is 16.
        double distSqr = mob.func_70092_e(target.func_226277_ct_(), target.func_226278_cu_(), target.func_226281_cx_());
        ticksUntilNextPathRecalculation = Math.max(ticksUntilNextPathRecalculation - 1, 0);
        // Re-plan only when the target is visible (or unseen targets are allowed) and the
        // countdown is 0, and in addition either no target position has been stored yet (all three
        // zero), the target has moved at least one block from the stored spot, or a 5% roll
        // passes.
        if ((followingTargetEvenIfNotSeen || mob.func_70635_at().func_75522_a(target))
                && ticksUntilNextPathRecalculation <= 0
                && (pathedTargetX == 0.0D && pathedTargetY == 0.0D && pathedTargetZ == 0.0D
                    || target.func_70092_e(pathedTargetX, pathedTargetY, pathedTargetZ) >= 1.0D
                    || mob.func_70681_au().nextFloat() < 0.05F)) {
            pathedTargetX = target.func_226277_ct_();
            pathedTargetY = target.func_226278_cu_();
            pathedTargetZ = target.func_226281_cx_();
            ticksUntilNextPathRecalculation = 4 + mob.func_70681_au().nextInt(7);
            if (canPenalize) {
                ticksUntilNextPathRecalculation += failedPathFindingPenalty;
                // Tests where the navigator's current path ends, before the new path replaces it,
                // to decide whether to grow or reset the penalty.
                PathPoint finalPathPoint = mob.func_70661_as().func_75505_d() != null ? mob.func_70661_as().func_75505_d().func_75870_c() : null;
                if (finalPathPoint != null && target.func_70092_e(finalPathPoint.field_75839_a, finalPathPoint.field_75837_b, finalPathPoint.field_75838_c) < 1.0D) {
                    failedPathFindingPenalty = 0;
                } else {
                    failedPathFindingPenalty += 10;
                }
            }

            // Farther targets re-plan less often. At 40 blocks distSqr is 1600, which exceeds 1024
            // and adds 10 ticks. At 20 blocks it is 400, which exceeds 256 and adds 5.
            if (distSqr > 1024.0D) {
                ticksUntilNextPathRecalculation += 10;
            } else if (distSqr > 256.0D) {
                ticksUntilNextPathRecalculation += 5;
            }

            // If the navigator cannot move toward the target, the next attempt waits 15 ticks
            // longer.
            if (!mob.func_70661_as().func_75497_a(target, speedModifier)) {
                ticksUntilNextPathRecalculation += 15;
            }
        }

        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        if (mob.isShy) mob.isShy = false;

        // count starts at 0, so the first tick of the goal already rolls an action.
        if(count % tickRate == 0) {
            float f = mob.func_70032_d(target);
            // Beyond 3 units, outcomes 0 to 4 (five chances in six) call normalAttack and outcome
            // 5 calls specialAttack.
            if (f > 3.0f) {
                int action = new Random().nextInt(6);

                switch (action) {
                    case 0:
                        mob.normalAttack();
                        break;
                    case 1:
                        mob.normalAttack();
                        break;
                    case 2:
                        mob.normalAttack();
                        break;
                    case 3:
                        mob.normalAttack();
                        break;
                    case 4:
                        mob.normalAttack();
                        break;
                    case 5:
                        mob.specialAttack();
                        break;
                }
            } else {
                // Within 3 blocks, outcomes 0–2 swing, outcomes 3–4 call normalAttack and outcome 5
                // accelerates five times.
                int action = new Random().nextInt(6);

                switch (action) {
                    case 0:
                        swing(target, 30.0f, 30.0f);
                        break;
                    case 1:
                        swing(target, 30.0f, 30.0f);
                        break;
                    case 2:
                        swing(target, 30.0f, 30.0f);
                        break;
                    case 3:
                        mob.normalAttack();
                        break;
                    case 4:
                        mob.normalAttack();
                        break;
                    case 5:

                        for(int i = 0; i < 5; i++) {
                            mob.acceleration();
                        }

                        break;
                }
            }
        }

        // count rises after the roll on every tick. Negative values after int overflow still give
        // a remainder of 0 on multiples of tickRate.
        count++;

        // This runs after the roll, so a turn made by swing can be overridden on the same tick.
        if((mob instanceof TsukiyamaGhoulEntity)) {
            TsukiyamaGhoulEntity ghoul = (TsukiyamaGhoulEntity) mob;
            if(ghoul.kagune[0] != null){
                if(ghoul.kagune[0].normalAttack) mob.func_70671_ap().func_75651_a(target, 30.0F, 30.0F);
            }

        }
    }


    // Turns the mob toward a point randomly offset by one block from the target
    private void swing(LivingEntity target, float maxYawStep, float maxPitchStep) {
        // nextInt(2) gives 0 or 1, and 0 becomes -1, so each offset is -1 or +1 and never 0.
        int x = new Random().nextInt(2);
        int z = new Random().nextInt(2);
        if(x == 0) x = x-1;
        if(z == 0) z = z-1;

        // Horizontal deltas from the mob to a point one block diagonally off the target.
        double d1 = target.func_226277_ct_() - mob.func_226277_ct_()+x;
        double d0 = target.func_226281_cx_() - mob.func_226281_cx_()+z;
        double d2;
        if (target instanceof LivingEntity) {
            d2 = target.func_226280_cw_() - mob.func_226280_cw_();
        } else {
            d2 = (target.func_174813_aQ().field_72338_b + target.func_174813_aQ().field_72337_e) / 2.0D - mob.func_226280_cw_();
        }

        double d3 = MathHelper.func_76133_a(d1 * d1 + d0 * d0);
        // Both angles are converted from radians to degrees with 180/pi. The yaw has 90 subtracted
        // and the pitch is negated.
        float f = (float)(MathHelper.func_181159_b(d0, d1) * (180F / (float)Math.PI)) - 90.0F;
        float f1 = (float)(-(MathHelper.func_181159_b(d2, d3) * (180F / (float)Math.PI)));
        // Pitch is limited by maxPitchStep and yaw by maxYawStep. Callers pass 30, so each call
        // turns at most 30 degrees per axis.
        mob.field_70125_A = rotlerp(mob.field_70125_A, f1, maxPitchStep);
        mob.field_70177_z = rotlerp(mob.field_70177_z, f, maxYawStep);
    }

    /**
     * Moves angle a toward b by at most c degrees: the func_76142_g difference is clamped to the
     * range -c to c. Example: a=10, b=80, c=30 gives a difference of 70, clamped to 30, so the
     * result is 40.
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

    protected void checkAndPerformAttack(LivingEntity target, double distSqr) {
        double reach = this.getAttackReachSqr(target);
        // Attacks only when within squared reach and the cooldown is 0. The cooldown restarts
        // before the swing and hit calls.
        if (distSqr <= reach && this.ticksUntilNextAttack <= 0) {
            this.resetAttackCooldown();
            this.mob.func_184609_a(Hand.MAIN_HAND);
            this.mob.func_70652_k(target);
        }

    }

    protected void resetAttackCooldown() {
        // Same 20 ticks that getAttackInterval reports.
        this.ticksUntilNextAttack = 20;
    }

    protected boolean isTimeToAttack() {
        return this.ticksUntilNextAttack <= 0;
    }

    protected int getTicksUntilNextAttack() {
        return this.ticksUntilNextAttack;
    }

    protected int getAttackInterval() {
        return 20;
    }

    protected double getAttackReachSqr(LivingEntity target) {
        // The mob's func_213311_cf is doubled and squared, but the target's value is added
        // unsquared. Example: 0.6 for both gives 1.2 × 1.2 + 0.6 = 2.04.
        return this.mob.func_213311_cf() * 2.0F * this.mob.func_213311_cf() * 2.0F + target.func_213311_cf();
    }

}
