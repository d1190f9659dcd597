/*
 * Shared base for hostile ghoul mobs: it caps incoming damage, supplies sounds, spawn checks and
 * default attributes, and drives activation from the tick. Each tick, func_70071_h_ calls the
 * subclass's activate unless isShy is set, either because the ghoul is not yet active or because
 * AbstractKaguneEntity.onWorldClose is raised, and only then runs the normal entity tick.
 * Subclasses implement activate, acceleration, normalAttack and specialAttack, and report success
 * through isActive. The living update adds to field_70708_bq before the superclass update whenever
 * func_70013_c exceeds 0.5.
 */
package com.evnonor.entities.ghoul;

import com.evnonor.entities.kagune.AbstractKaguneEntity;

import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.monster.IMob;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;
import net.minecraft.util.DamageSource;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Difficulty;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;
import net.minecraftforge.common.ForgeMod;

public abstract class AbstractGhoulEntity extends CreatureEntity implements IMob
{
	/**
	 * Set by a subclass's activate once its segments exist; while this is false and isShy is
	 * false, every tick calls activate again.
	 */
	public boolean isActive = false;
	/**
	 * When true, func_70071_h_ never calls activate, whatever isActive or onWorldClose hold.
	 */
	public boolean isShy = false;
	/**
	 * When true, func_205022_a returns 0 for every position instead of the position-based value.
	 */
	public boolean isNeutral = false;
	
	
	protected AbstractGhoulEntity(EntityType<? extends CreatureEntity> type, World worldIn){
		super(type,worldIn);
		this.field_70728_aV = 5;
	}
	
	/**
	 * Behaviour hooks for each subclass; this class never calls these three itself.
	 */
	public abstract void acceleration();
	public abstract void normalAttack();
	public abstract void specialAttack();//eitherattack
	
	
	/** preset*/
	
	public abstract void activate();

    /**
     * Only movement speed (0.5) and follow range (32.0) get explicit base values, and the other
     * listed attributes keep their defaults. FueguchiGhoulEntity declares its own copy with follow
     * range 64.0.
     */
    public static AttributeModifierMap.MutableAttribute createAttributes() {
		return AttributeModifierMap.func_233803_a_()
		.func_233814_a_(Attributes.field_233818_a_)
		.func_233814_a_(Attributes.field_233820_c_)
		.func_233815_a_(Attributes.field_233821_d_, 0.5F)//normal movespeed
		.func_233814_a_(Attributes.field_233826_i_)
		.func_233814_a_(Attributes.field_233827_j_)
		.func_233814_a_((ForgeMod.SWIM_SPEED.get()))
		.func_233814_a_((ForgeMod.NAMETAG_DISTANCE.get()))
		.func_233814_a_((ForgeMod.ENTITY_GRAVITY.get()))
		.func_233815_a_(Attributes.field_233819_b_, 32.0D)//followrange
		.func_233814_a_(Attributes.field_233824_g_)
		.func_233814_a_(Attributes.field_233823_f_);
    }
    public static boolean checkSpawnRules(
            EntityType<? extends AbstractGhoulEntity> p_234317_0_,
            IServerWorld p_234317_1_,
            SpawnReason p_234317_2_,
            BlockPos p_234317_3_,
            Random p_234317_4_)
    {
       // On PEACEFUL difficulty spawning fails before func_223315_a is consulted; on any other
       // difficulty the result is whatever func_223315_a returns.
       return p_234317_1_.func_175659_aa() != Difficulty.PEACEFUL && (func_223315_a(p_234317_0_, p_234317_1_, p_234317_2_, p_234317_3_, p_234317_4_));
    }//canspawn
	@Override
	public void func_70071_h_(){
		// A ghoul that is neither active nor shy retries activate on every tick until isActive
		// becomes true.
		if(!this.isActive && !this.isShy){
			activate();
		}
		// While onWorldClose is set, non-shy ghouls call activate on every tick, even when already
		// active.
		if(AbstractKaguneEntity.onWorldClose && !this.isShy){
			activate();
		}
		super.func_70071_h_();
	}
	@Override
    public SoundCategory func_184176_by() {
        return SoundCategory.HOSTILE;
    }
    @Override
	public void func_70636_d(){
    	// The counter update sits between func_82168_bl and the superclass update, so the
    	// superclass already sees the raised field_70708_bq in the same tick.
    	this.func_82168_bl();
        this.updateNoActionTime();
        super.func_70636_d();
	}
    
    protected void updateNoActionTime()
    {
        // Example: a value of 0.8 adds 2 to field_70708_bq on each call, while 0.5 or less leaves
        // it unchanged.
        float f = this.func_70013_c();

        if (f > 0.5F)
        {
            this.field_70708_bq += 2;
        }
    }
    protected boolean func_225511_J_()
    {
        return true;
    }
    @Override
    protected SoundEvent func_184184_Z(){
    	return SoundEvents.field_187593_cC;
    }
    @Override
    protected SoundEvent func_184181_aa(){
    	return SoundEvents.field_187591_cB;
    }
    @Override
    public boolean func_70097_a(DamageSource source, float amount)
    {
    	// Damage above 13 is cut to 13 unless the source is DamageSource.field_76380_i. For
    	// example, 20 becomes 13 while 9 passes through. The cap is applied before the
    	// func_180431_b check.
    	if(amount>13 && source!=DamageSource.field_76380_i){
    		amount = 13;
    	}
        // A source that func_180431_b accepts is rejected with false and never reaches the
        // superclass.
        if (this.func_180431_b(source))
        {
            return false;
        }
        else
        {
            return super.func_70097_a(source, amount);
        }
    }
    @Override
    protected SoundEvent func_184601_bQ(DamageSource p_184601_1_)
    {
        return SoundEvents.field_187741_cz;
    }
    @Override
    protected SoundEvent func_184615_bR()
    {
        return SoundEvents.field_187738_cy;
    }
    @Override
    protected SoundEvent func_184588_d(int distance)
    {
        // Distance 5 selects field_187735_cx; 4 or less selects field_187589_cA.
        return distance > 4 ? SoundEvents.field_187735_cx : SoundEvents.field_187589_cA;
    }
    
    @Override
    public float func_205022_a(BlockPos pos, IWorldReader worldIn){
    	// With isNeutral false and func_205052_D at 0.2, this returns 0.3; with isNeutral true it
    	// is always 0.
    	return isNeutral ? 0F : 0.5F - worldIn.func_205052_D(pos);
    }
    @Override
    protected boolean func_146066_aG()
    {
        return true;   
    }
    
    @Override
    protected boolean func_230282_cS_()
    {
        return true;
    }

    public ItemStack func_213356_f(ItemStack p_213356_1_)
    {
        // A shootable item searches for matching ammunition through its own predicate. If none is
        // found, a new stack of Items.field_151032_g replaces the empty result.
        if (p_213356_1_.func_77973_b() instanceof ShootableItem)
        {
            Predicate<ItemStack> predicate = ((ShootableItem)p_213356_1_.func_77973_b()).func_220006_d();
            ItemStack itemstack = ShootableItem.func_220005_a(this, predicate);
            return itemstack.func_190926_b() ? new ItemStack(Items.field_151032_g) : itemstack;
        }
        else
        {
            // Any item that is not a ShootableItem gets the shared empty stack.
            return ItemStack.field_190927_a;
        }
    }
}
