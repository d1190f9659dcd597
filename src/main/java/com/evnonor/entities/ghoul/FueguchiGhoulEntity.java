/*
 * A ghoul mob that, on activate, spawns on the server a tree of kagune segment entities, each
 * attached to a parent segment. It keeps them in four fixed arrays of 1000 slots indexed by
 * hand-picked numbers. The kagune array holds a root and a chain of plain segments, kaguneF and
 * kaguneF2 hold attack segments hung on that chain, and kaguneM holds two mirrored branching trees
 * grown from their own root. acceleration moves the root, normalAttack fires the tip of an idle F
 * chain and specialAttack fires most M segments, while each tick and joining the world reapply the
 * Fueguchi effect.
 */
package com.evnonor.entities.ghoul;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.ghoul.ai.RinkakuAttackGoal;
import com.evnonor.entities.kagune.FueguchiKaguneEntityF;
import com.evnonor.entities.kagune.FueguchiKaguneEntityM;
import com.evnonor.entities.kagune.KanekiKaguneEntity;
import com.evnonor.lists.EffectList;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ForgeMod;

public class FueguchiGhoulEntity extends AbstractGhoulEntity
{
	
	/**
	 * Slots are filled sparsely by index, not in sequence. The other three arrays share this
	 * length so the same indices fit in all of them.
	 */
	public KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[1000];
	public FueguchiKaguneEntityF[] kaguneF = new FueguchiKaguneEntityF[kagune.length];
	/**
	 * Receives the F segments of the second chain built by activate, at even slots 0 to 10.
	 */
	public FueguchiKaguneEntityF[] kaguneF2 = new FueguchiKaguneEntityF[kagune.length];
	public FueguchiKaguneEntityM[] kaguneM = new FueguchiKaguneEntityM[kagune.length];
	
	public FueguchiGhoulEntity(EntityType<? extends CreatureEntity> type, World worldIn){
		super(type,worldIn);
		// With isShy true, the inherited tick never calls activate, so segments appear only when
		// activate is called explicitly.
		this.isShy = true;
	}
	public FueguchiGhoulEntity(World worldIn){
		this(EvnoNorMod.GHOUL_FUEGUCHI_ENTITY_TYPE,worldIn);
	}
    @Override
    protected void func_184651_r()
    {
    	this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
    	this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
        this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
        this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));

        // The attack goal gets priority 2, ahead of the wandering and looking goals at 5 and 6.
        this.field_70714_bg.func_75776_a(2, new RinkakuAttackGoal(this, 1.0D,10,8F));
        super.func_184651_r();
    }
	
	
	
    /**
     * Same attribute set as the base class, but with follow range 64.0 instead of 32.0.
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
		.func_233815_a_(Attributes.field_233819_b_, 64.0D)//followrange
		.func_233814_a_(Attributes.field_233824_g_)
		.func_233814_a_(Attributes.field_233823_f_);
    }

	@Override
	public void acceleration(){
		// Runs only after activate has succeeded; kagune[0] is the root segment that activate
		// attached directly to this ghoul.
		if(this.isActive){
			kagune[0].move(this,0.7F);
		}
	}
	@Override
	public void normalAttack(){
		// Slot 10 is the last F segment each activateKaguneF call creates (even slots 0 to 10).
		// The first chain fires when its tip is idle, otherwise the second chain; if both are busy
		// nothing happens.
		if(kaguneF[10] != null && kaguneF2[10] != null){
			if(!kaguneF[10].normalAttack && !kaguneF[10].specialAttack){
				kaguneF[10].normalAttack();
			}else if(!kaguneF2[10].normalAttack && !kaguneF2[10].specialAttack){
				kaguneF2[10].normalAttack();
			}
		}
	}
	@Override
	public void specialAttack(){
	    // Scans all 1000 slots and triggers every non-null M segment except the listed ones. These
	    // are the first two links on each side (1, 2, 201, 202), the first segment of each side
	    // branch (11, 14, 211, 214), and 300 and 301. Slots 200 and 302, which carry F segments,
	    // do fire.
	    for(int i=0;i<kaguneM.length;i++){
	    	if(kaguneM[i] != null && i != 1 && i != 2 && i != 201 && i != 202 && i != 11 && i != 14 && i != 300
	    		 && i != 211 && i != 214 && i != 301){
	    		kaguneM[i].specialAttack();
	    	}
	    }
	}
	
	/** preset*/
	@Override
	public void activate(){
		// An empty stack and a null player are passed to every spawn call.
		final ItemStack itemstack =  ItemStack.field_190927_a;
		final World world =  this.field_70170_p;
		final PlayerEntity player =  null;

		this.kagune[0] = createKagune(this, 0.7F, world, itemstack, player,0F,0.1F,false,false,false,false);
		// Both chains start from kagune[0] with number 0: the first uses yaw -55 with right true,
		// the second yaw 55 with right false. The second call rewrites kagune slots 1 to 10, so
		// afterwards those slots hold its segments, while the F segments land in kaguneF and
		// kaguneF2 respectively.
		activateKaguneF(0,0F,world,itemstack,player,-55F,0.18F,false,false,true,true,true,kaguneF);
		activateKaguneF(0,0F,world,itemstack,player,55F,0.18F,false,false,true,true,false,kaguneF2);

		// The M tree gets its own root on this ghoul, with y 0.9 rather than the 0.7 of the plain
		// root.
		this.kaguneM[0] = createKaguneM(this, 0.9F, world, itemstack, player,0F,0.1F,false,false,false,false);
		activateKaguneM(0F,world,itemstack,player,false,false,false,true);
		// On a client world every helper returns null, so kaguneF[0] stays null and isActive stays
		// false.
		if(kaguneF[0] != null){
			this.isActive = true;
		}
	}
   /**
    * Builds ten plain segments in kagune[number+1] to kagune[number+10], each parented on the
    * previous slot, then hangs six F segments on the even slots. The kaguneF parameter shadows the
    * field, so the caller picks which array receives them. The first three links take the caller's
    * y, yaw, pitch and flags, the fourth turns by 45, and the last six use yaw 0, y 0 and front
    * true. number+10 must stay below 1000.
    */
   private void activateKaguneF(int number,float y, World world,
           ItemStack itemstack, PlayerEntity player,float yaw,float pitch,boolean front,boolean up,boolean down,boolean ySlide,boolean right,FueguchiKaguneEntityF[] kaguneF) {
		for(int i=0;i<3;i++){
			kagune[number + i + 1] = createKagune(kagune[number + i], y, world,
				                itemstack, player,yaw,pitch,front,up,down,ySlide);
		}
		// With right true, s is -1, so kagune[number+4] gets yaw -45; otherwise it gets +45.
		int s=1;
		if(right){
			s=-1;
		}
		kagune[number + 3 + 1] = createKagune(kagune[number + 3], y, world,
				itemstack, player,45*s,pitch,true,up,down,ySlide);
		for(int i=4;i<10;i++){
			kagune[number + i + 1] = createKagune(kagune[number + i], 0F, world,
	                itemstack, player,0,pitch,true,false,false,false);
		}
		// i runs from 0 to 10 but only even values act, so F segments sit on slots number,
		// number+2 and so on up to number+10. That includes the root slot itself when number is 0.
		for(int i=0;i<11;i++){
			if(i%2 == 0 && kagune[number + i] != null){
				kaguneF[number + i] = createKaguneF(kagune[number + i], y, world,
		                itemstack, player,yaw,pitch,front,up,down,ySlide);
				// Only plain segments that carry an F segment get this call.
				kagune[number + i].func_82142_c(true);
			}
		}
	}
   /**
    * Builds two mirrored trees on kaguneM[0]: yaw -55 in slots 1 to 26 plus 300 and 200, and yaw
    * 55 in 201 to 226 plus 301 and 302. Every call reads its parent slot, so each parent must be
    * created before its children.
    */
   private void activateKaguneM(float y, World world,
           ItemStack itemstack, PlayerEntity player,boolean front,boolean up,boolean down,boolean ySlide) {
		// The trunk runs 0 to 1 to 2, and everything else on this side grows from slot 2.
		this.kaguneM[1] = createKaguneM(kaguneM[0], y, world,
                itemstack, player,-55F,0.1F,false,up,down,ySlide);
		this.kaguneM[2] = createKaguneM(kaguneM[1], y, world,
                itemstack, player,-55F,0.1F,false,up,down,ySlide);
		
		// Upper branch 11, 12 and 13, each with y 0.1, ending in 19 at the caller's y.
		this.kaguneM[11] = createKaguneM(kaguneM[2], 0.100F, world,
                itemstack, player,-55F,0.1F,false,up,down,ySlide);
		this.kaguneM[12] = createKaguneM(kaguneM[11], 0.100F, world,
                itemstack, player,-55F,0.1F,false,up,down,ySlide);
		this.kaguneM[13] = createKaguneM(kaguneM[12], 0.100F, world,
                itemstack, player,-55F,0.1F,false,up,down,ySlide);
			this.kaguneM[19] = createKaguneM(kaguneM[13], y, world,
	                itemstack, player,-55F,0.1F,false,up,down,ySlide);
		// Lower branch 14, 15 and 16 with y -0.1, ending in 20. Side shoots grow from 15 (17, 21,
		// 26) and from 12 (18, 22, 25).
		this.kaguneM[14] = createKaguneM(kaguneM[2], -0.100F, world,
                itemstack, player,-55F,0.1F,false,up,down,ySlide);
		this.kaguneM[15] = createKaguneM(kaguneM[14], -0.100F, world,
                itemstack, player,-55F,0.1F,false,up,down,ySlide);
		this.kaguneM[16] = createKaguneM(kaguneM[15], -0.100F, world,
                itemstack, player,-55F,0.1F,false,up,down,ySlide);
			this.kaguneM[20] = createKaguneM(kaguneM[16], y, world,
	                itemstack, player,-55F,0.1F,false,up,down,ySlide);
		this.kaguneM[17] = createKaguneM(kaguneM[15], 0.100F, world,
                itemstack, player,-55F,0.1F,false,up,down,ySlide);
			this.kaguneM[21] = createKaguneM(kaguneM[17], y, world,
	                itemstack, player,-55F,0.1F,false,up,down,ySlide);
				this.kaguneM[26] = createKaguneM(kaguneM[21], y, world,
		                itemstack, player,-55F,0.1F,false,up,down,ySlide);
		this.kaguneM[18] = createKaguneM(kaguneM[12], -0.100F, world,
                itemstack, player,-55F,0.1F,false,up,down,ySlide);
			this.kaguneM[22] = createKaguneM(kaguneM[18], y, world,
	                itemstack, player,-55F,0.1F,false,up,down,ySlide);
				this.kaguneM[25] = createKaguneM(kaguneM[22], y, world,
		                itemstack, player,-55F,0.1F,false,up,down,ySlide);
		
		// The chain 300 to 200 off the trunk carries this side's single F segment, stored in
		// kaguneF[200], clear of the even slots 0 to 10 that activateKaguneF uses.
		this.kaguneM[300] = createKaguneM(kaguneM[2], y, world,
                itemstack, player,-55F,0.1F,false,up,down,ySlide);
		this.kaguneM[200] = createKaguneM(kaguneM[300], y, world,
                itemstack, player,-55F,0.1F,false,up,down,ySlide);
		this.kaguneF[200] = createKaguneF(kaguneM[200], y, world,
                itemstack, player,-55F,0.1F,false,up,down,ySlide);
  	  	// Guarded because on a client world the M segment is null.
  	  	if(kaguneM[200] != null){
  	  		this.kaguneM[200].func_82142_c(true);
  	  	}
		
		
		// The mirror side has the same shape, with 200 added to each index and yaw 55.
		this.kaguneM[201] = createKaguneM(kaguneM[0], y, world,
                itemstack, player,55F,0.1F,false,up,down,ySlide);
		this.kaguneM[202] = createKaguneM(kaguneM[201], y, world,
                itemstack, player,55F,0.1F,false,up,down,ySlide);
		
		this.kaguneM[211] = createKaguneM(kaguneM[202], 0.100F, world,
                itemstack, player,55F,0.1F,false,up,down,ySlide);
		this.kaguneM[212] = createKaguneM(kaguneM[211], 0.100F, world,
                itemstack, player,55F,0.1F,false,up,down,ySlide);
		this.kaguneM[213] = createKaguneM(kaguneM[212], 0.100F, world,
                itemstack, player,55F,0.1F,false,up,down,ySlide);
			this.kaguneM[219] = createKaguneM(kaguneM[213], y, world,
	                itemstack, player,55F,0.1F,false,up,down,ySlide);
		this.kaguneM[214] = createKaguneM(kaguneM[202], -0.100F, world,
                itemstack, player,55F,0.1F,false,up,down,ySlide);
		this.kaguneM[215] = createKaguneM(kaguneM[214], -0.100F, world,
                itemstack, player,55F,0.1F,false,up,down,ySlide);
		this.kaguneM[216] = createKaguneM(kaguneM[215], -0.100F, world,
                itemstack, player,55F,0.1F,false,up,down,ySlide);
			this.kaguneM[220] = createKaguneM(kaguneM[216], y, world,
	                itemstack, player,55F,0.1F,false,up,down,ySlide);
		this.kaguneM[217] = createKaguneM(kaguneM[215], 0.100F, world,
                itemstack, player,55F,0.1F,false,up,down,ySlide);
			this.kaguneM[221] = createKaguneM(kaguneM[217], y, world,
	                itemstack, player,55F,0.1F,false,up,down,ySlide);
				this.kaguneM[226] = createKaguneM(kaguneM[221], y, world,
		                itemstack, player,55F,0.1F,false,up,down,ySlide);
		this.kaguneM[218] = createKaguneM(kaguneM[212], -0.100F, world,
                itemstack, player,55F,0.1F,false,up,down,ySlide);
			this.kaguneM[222] = createKaguneM(kaguneM[218], y, world,
	                itemstack, player,55F,0.1F,false,up,down,ySlide);
				this.kaguneM[225] = createKaguneM(kaguneM[222], y, world,
		                itemstack, player,55F,0.1F,false,up,down,ySlide);
				
		// Here the F-carrying chain is 301 to 302 rather than a mirror of 300 to 200, and its F
		// segment goes to kaguneF[301].
		this.kaguneM[301] = createKaguneM(kaguneM[202], y, world,
                itemstack, player,55F,0.1F,false,up,down,ySlide);
		this.kaguneM[302] = createKaguneM(kaguneM[301], y, world,
                itemstack, player,55F,0.1F,false,up,down,ySlide);
		this.kaguneF[301] = createKaguneF(kaguneM[302], y, world,
                itemstack, player,55F,0.1F,false,up,down,ySlide);
  	  	if(kaguneM[302] != null){
  	  		this.kaguneM[302].func_82142_c(true);
  	  	}
	  }
	// Helpers that spawn a kagune segment attached to its parent (server side only).
	private  KanekiKaguneEntity createKagune(Entity parent,float y, World world,
			ItemStack itemstack, PlayerEntity player,float yaw,float pitch,boolean front,boolean up,boolean down,boolean ySlide) {
		// On a non-server world this returns null without spawning, and callers pass that null on
		// as the next parent. Otherwise the segment spawns at the BlockPos from func_233580_cy_,
		// and setUp ties it to parent with the given y, yaw, pitch and flags.
		if(!(world instanceof ServerWorld)) return null;
        BlockPos pos = this.func_233580_cy_();

		// Spawns the segment through its EntityType.
		KanekiKaguneEntity kagune = EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE.func_220331_a(
				(ServerWorld) world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
		kagune.setUp(parent,y,yaw,pitch,front,up,down,ySlide);
		
		// user links the segment back to this ghoul; plain segments and F segments both deal 5.0.
		kagune.user = this;
		kagune.attackDamage = 5.0F;
		return kagune;
	}
   private FueguchiKaguneEntityF createKaguneF(Entity parent,float y, World world,
            ItemStack itemstack, PlayerEntity player,float yaw,float pitch,boolean front,boolean up,boolean down,boolean ySlide) {
	   if(!(world instanceof ServerWorld)) return null;
		BlockPos pos = this.func_233580_cy_();
		// Spawns the segment through its EntityType.
		FueguchiKaguneEntityF kagune = EvnoNorMod.KAGUNE_FUEGUCHI_ENTITY_TYPE_F.func_220331_a(
				(ServerWorld) world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
		kagune.setUp(parent,y,yaw,pitch,front,up,down,ySlide);
		
		kagune.user = this;
		kagune.attackDamage = 5.0F;
		return kagune;
	}
   private FueguchiKaguneEntityM createKaguneM(Entity parent,float y, World world,
           ItemStack itemstack, PlayerEntity player,float yaw,float pitch,boolean front,boolean up,boolean down,boolean ySlide) {
			if(!(world instanceof ServerWorld)) return null;
           BlockPos pos = this.func_233580_cy_();
		// Spawns the segment through its EntityType.
		FueguchiKaguneEntityM kagune = EvnoNorMod.KAGUNE_FUEGUCHI_ENTITY_TYPE_M.func_220331_a(
				(ServerWorld) world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
		kagune.setUp(parent,y,yaw,pitch,front,up,down,ySlide);
		
		kagune.user = this;
		// M segments deal only 0.5 but are marked attackable, unlike the other two kinds.
		kagune.attackDamage = 0.5F;
		kagune.attackable = true;
		return kagune;
	}

    @Override
	public void func_70071_h_(){
	    // A fresh 10-tick Fueguchi effect is applied on every tick before the inherited tick runs,
	    // so it does not lapse while the ghoul is ticking.
	    this.func_195064_c(new EffectInstance(EffectList.Fueguchi, 10, 0));
		super.func_70071_h_();
	}
    @Override
    public void onAddedToWorld() {
    	// The effect is applied before health is set to func_110138_aP, so that value is read with
    	// the effect already in place.
    	this.func_195064_c(new EffectInstance(EffectList.Fueguchi, 10, 0));
    	this.func_70606_j(this.func_110138_aP());
        super.onAddedToWorld();
    }
}
