/*
 * Gives ghoul mobs built on AbstractGhoulEntity one shared attribute map. The class adds no state
 * or behaviour of its own: it only passes the constructor arguments through.
 */
package com.evnonor.entities.others;

import com.evnonor.entities.ghoul.AbstractGhoulEntity;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

public abstract class AbstractMobGhoulEntity extends AbstractGhoulEntity{
    public AbstractMobGhoulEntity(EntityType<? extends CreatureEntity> type, World worldIn) {
        super(type, worldIn);
    }
    
    /**
     * Three attributes get explicit values through func_233815_a_: 10.0, 0.5 and 32.0. The rest
     * are added by the one-argument func_233814_a_ with no value given here.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
        return AttributeModifierMap.func_233803_a_()
        	.func_233815_a_(Attributes.field_233818_a_, 10.0D)
        	.func_233814_a_(Attributes.field_233820_c_)
        	.func_233815_a_(Attributes.field_233821_d_, 0.5D)
        	.func_233814_a_(Attributes.field_233826_i_)
            .func_233814_a_(Attributes.field_233827_j_)
            .func_233814_a_(ForgeMod.SWIM_SPEED.get())
            .func_233814_a_(ForgeMod.NAMETAG_DISTANCE.get())
            .func_233814_a_(ForgeMod.ENTITY_GRAVITY.get())
            .func_233815_a_(Attributes.field_233819_b_, 32.0D)
            .func_233814_a_(Attributes.field_233824_g_)
            .func_233814_a_(Attributes.field_233823_f_);
     }
}
