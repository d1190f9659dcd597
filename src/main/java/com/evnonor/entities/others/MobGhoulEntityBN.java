/*
 * A MobGhoulEntityBH variant whose constructor sets isShy and isNeutral. Its empty
 * registerTargetGoal drops the player, villager and iron golem targeting, while the inherited
 * HurtByTargetGoal stays.
 */
package com.evnonor.entities.others;

import com.evnonor.EvnoNorMod;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public class MobGhoulEntityBN extends MobGhoulEntityBH {
    public MobGhoulEntityBN(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
        this.isShy = true;
        this.isNeutral=true;
    }

    public MobGhoulEntityBN(World world) {
        this(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_B_N, world);
    }

    @Override
    protected void registerTargetGoal() {
    }
}
