/*
 * A kagune hitbox that follows its parent and passes hits on to it. Each func_70071_h_ call places
 * it at the parent's position plus an offset built from the parent's func_70040_Z vector, and
 * copies the user's two rotation fields. It removes itself once the parent or the user fails
 * func_70089_S.
 */
package com.evnonor.entities.others;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.kagune.AbstractKaguneEntity;

import net.minecraft.entity.EntityType;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class HitBoxEntityK extends AbstractKaguneEntity {

    public HitBoxEntityK(EntityType<?> entityTypeIn, World worldIn) {
        super(entityTypeIn, worldIn);
    }
    public HitBoxEntityK(World world) {
        this(EvnoNorMod.HIT_BOX_ENTITY_TYPE_K, world);
    }
    @Override
    public float getAttackDamage() {
        return this.attackDamage;
    }
    @Override
    public void attack(AbstractKaguneEntity kagune) {
        if(kagune.parent!=null&&kagune.parent instanceof AbstractKaguneEntity){
            AbstractKaguneEntity kagune2=(AbstractKaguneEntity)kagune.parent;
            kagune2.attack(kagune);
        } 
    }
    @Override
    public void func_70071_h_() {
        // This branch reads user without a null check, so user must be set whenever a live parent
        // exists.
        if (this.parent!=null&&this.parent.func_70089_S()){
            Vector3d vec=this.parent.func_70040_Z().func_72432_b().func_186678_a(0.5D);
            this.func_70107_b(this.parent.func_226277_ct_() + vec.field_72450_a, this.parent.func_226278_cu_() + vec.field_72448_b, this.parent.func_226281_cx_() + vec.field_72449_c);
            this.field_70125_A=this.user.field_70125_A;
            this.field_70177_z=this.user.field_70177_z;
        }
        // The removal checks come before the super call, so the parent class's update still runs
        // on the call that removes this entity.
        if(this.parent!=null&&!this.parent.func_70089_S()){
            this.func_70106_y();
        }
        if(this.user!=null&&!this.user.func_70089_S()){
            this.func_70106_y();
        }
        super.func_70071_h_();
    }
}
