/*
 * A hostile ghoul mob that, once activated, spawns a branching tree of kagune segment entities on
 * the server and drives their movement and attacks. onAddedToWorld randomly lowers its stats with
 * coin flips and fills its health. activate creates the root segment, then activateKagune chains
 * the other segments off it, mirrored at random to one side. acceleration moves the root, while
 * normalAttack and specialAttack go to the three tip segments. Each segment gets its damage values
 * when it is created, so stat changes made afterwards never reach segments that already exist.
 */
package com.evnonor.entities.others;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.ghoul.ai.UkakuAttackGoal;
import com.evnonor.entities.kagune.KirishimaKaguneEntity;
import com.evnonor.entities.kagune.KirishimaKaguneEntityG;
import com.evnonor.lists.EffectList;

import java.util.Random;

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

public class MobGhoulEntityUH  extends AbstractMobGhoulEntity
{
	/**
	 * Fixed slot layout: 0 is the root, slots 1 to 32 form the main arm, and 101 to 104 form a
	 * short branch on the opposite side. The highest slot used is 104, and unused slots stay null.
	 */
	public KirishimaKaguneEntity[] kagune=new KirishimaKaguneEntity[1000];
	/**
	 * Speed factor passed to kagune[0].move in acceleration; onAddedToWorld halves it to 0.5 on a
	 * coin flip.
	 */
	public float move=1;
	public double attackMoveSpeed=1;
	/**
	 * Default damage values, copied into each segment at creation; onAddedToWorld may lower each
	 * one independently, 5 to 2.5 and 1.5 to 1.
	 */
	public float attackDamage=5;
	public float normalAttackDamage=1.5f;
	public float specialAttackDamage=1.5f;
	public MobGhoulEntityUH(EntityType<? extends CreatureEntity> type, World worldIn)
	{
		super(type, worldIn);
	}

	public MobGhoulEntityUH(World worldIn) {
		this(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_U_H, worldIn);
	}
	/**
	 * A lower number means higher priority, so the attack goal at 2 outranks wandering at 5 and
	 * looking at 6, and retaliation at 1 outranks the target goals at 2 and 3.
	 */
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		// Kept in its own method so a subclass can remove the nearest-target goals and still fight
		// back when hurt.
		this.registerTargetGoal();
		field_70714_bg.func_75776_a(2,new UkakuAttackGoal(this, 1.0D, 10, 8.0F));
		super.func_184651_r();
	}
	/**
	 * Players at priority 2 are chosen before villagers and iron golems at 3; true means the
	 * target has to be visible.
	 */
	protected void registerTargetGoal() {
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, AbstractVillagerEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, IronGolemEntity.class, true));
	}
	@Override
	public void acceleration() {
		// activate sets isActive only after kagune[0] has been created, so the root is present
		// whenever this branch runs.
		if(isActive) {
			kagune[0].move(this,move);
		}
	}
	@Override
	public void normalAttack() {
		// Slots 30 to 32 are the forward-facing tips (front true, yaw 0); if any is null, for
		// example on a non-server world, none of them attack.
		if(kagune[30]!=null&&kagune[31]!=null&&kagune[32]!=null) {
			kagune[30].normalAttack();
			kagune[31].normalAttack();
			kagune[32].normalAttack();
		}
	}
	@Override
	public void specialAttack() {
		// Same guard as normalAttack, but each tip runs its specialAttackS.
		if(kagune[30]!=null&&kagune[31]!=null&&kagune[32]!=null) {
			kagune[30].specialAttackS();
			kagune[31].specialAttackS();
			kagune[32].specialAttackS();
		}
	}
	@Override
	public void activate() {
		// Spawned with an empty stack and no player, so no item or player context reaches the
		// spawn call.
		ItemStack itemstack=ItemStack.field_190927_a;
		World world=this.field_70170_p;
		PlayerEntity player=null;
		// The root is parented to the mob itself, 1.1 up, with yaw 0.
		kagune[0]=createKagune(this,1.1f,world,itemstack,player,0,0.1f,false,false,false,false);
		// Coin flip for the side: choice 0 passes right=true, so s=1 and the main arm gets yaw
		// -55; choice 1 mirrors it to 55.
		int choice=new Random().nextInt(2);
		if(choice==0) {
			activateKagune(0,world,itemstack,player,false,false,false,true,true);
		}else if(choice==1) {
			activateKagune(0,world,itemstack,player,false,false,false,true,false);
		}
		// On a non-server world createKagune returns null and the mob stays inactive;
		// activateKagune then fills every slot with null as well.
		if(kagune[0]!=null) {
			isActive=true;
		}
	}
	/**
	 * Called with y=0, so segments that take y sit level with their parent, while the others use
	 * fixed offsets of ±0.1 or ±0.2; segment 2 forks into 11 and 14, and 12 forks into 13, 18 and
	 * tip 30.
	 */
	private void activateKagune(float y,World world,ItemStack itemstack,PlayerEntity player,boolean front,boolean up,boolean down,boolean ySlide,boolean right) {
		// sign of the yaw offsets, mirrors the kagune to the other side
		int s=1;
		if(!right)
			s=-1;
		// Each segment's parent must be created before it, because setUp receives that parent.
		// When right is false, s is -1, so this chain gets yaw 55 and slots 101 to 104 get -55.
		kagune[1]=createKagune(kagune[0],y,world,itemstack,player,-55*s,0.1f,false,up,down,ySlide);
		kagune[2]=createKagune(kagune[1],y,world,itemstack,player,-55*s,0.1f,false,up,down,ySlide);
		kagune[11]=createKaguneG(kagune[2],0.1f,world,itemstack,player,-55*s,0.1f,false,up,down,ySlide);
		kagune[12]=createKagune(kagune[11],0.1f,world,itemstack,player,-55*s,0.1f,false,up,down,ySlide);
		kagune[13]=createKagune(kagune[12],0.1f,world,itemstack,player,-55*s,0.1f,false,up,down,ySlide);
		kagune[19]=createKaguneG(kagune[13],y,world,itemstack,player,-55*s,0.1f,false,up,down,ySlide);
		// The tip segments use yaw 0 with front and up forced to true; they are the ones the
		// attack methods drive.
		kagune[30]=createKagune(kagune[12],-0.2f,world,itemstack,player,0,0.1f,true,true,down,ySlide);
		kagune[14]=createKaguneG(kagune[2],-0.1f,world,itemstack,player,-55*s,0.1f,false,up,down,ySlide);
		kagune[15]=createKagune(kagune[14],-0.1f,world,itemstack,player,-55*s,0.1f,false,up,down,ySlide);
		kagune[16]=createKagune(kagune[15],-0.1f,world,itemstack,player,-55*s,0.1f,false,up,down,ySlide);
		kagune[20]=createKaguneG(kagune[16],y,world,itemstack,player,-55*s,0.1f,false,up,down,ySlide);
		kagune[31]=createKagune(kagune[16],-0.2f,world,itemstack,player,0,0.1f,true,true,down,ySlide);
		kagune[17]=createKagune(kagune[15],0.1f,world,itemstack,player,-55*s,0.1f,false,up,down,ySlide);
		kagune[21]=createKagune(kagune[17],y,world,itemstack,player,-55*s,0.1f,false,up,down,ySlide);
		kagune[26]=createKagune(kagune[21],y,world,itemstack,player,-55*s,0.1f,false,up,down,ySlide);
		kagune[18]=createKagune(kagune[12],-0.1f,world,itemstack,player,-55*s,0.1f,false,up,down,ySlide);
		kagune[22]=createKagune(kagune[18],y,world,itemstack,player,-55*s,0.1f,false,up,down,ySlide);
		kagune[25]=createKaguneG(kagune[22],y,world,itemstack,player,-55*s,0.1f,false,up,down,ySlide);
		kagune[32]=createKaguneG(kagune[25],0.2f,world,itemstack,player,0,0.1f,true,true,down,ySlide);
		// Second branch off the root on the opposite side (yaw 55*s); it forks at 102 into 103 and
		// 104.
		kagune[101]=createKagune(kagune[0],y,world,itemstack,player,55*s,0.1f,false,up,down,ySlide);
		kagune[102]=createKagune(kagune[101],y,world,itemstack,player,55*s,0.1f,false,up,down,ySlide);
		kagune[103]=createKaguneG(kagune[102],0.1f,world,itemstack,player,55*s,0.1f,false,up,down,ySlide);
		kagune[104]=createKaguneG(kagune[102],-0.1f,world,itemstack,player,55*s,0.1f,false,up,down,ySlide);
	}
	private KirishimaKaguneEntity createKagune(Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch,boolean front,boolean up,boolean down,boolean ySlide) {
		// Segments exist only on the server; the null returned here is stored in the slot, and the
		// later null checks rely on that.
		if(!(world instanceof ServerWorld))
			return null;
		BlockPos pos=this.func_233580_cy_();
		// Spawns the segment at the mob's current block position.
		KirishimaKaguneEntity kagune=EvnoNorMod.KAGUNE_KIRISHIMA_ENTITY_TYPE.func_220331_a((ServerWorld) world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
		kagune.setUp(parent,y,yaw,pitch,front,up,down,ySlide);
		// user ties the segment back to this mob; the three damage fields take their current
		// values, so later changes do not affect this segment.
		kagune.user=this;
		kagune.attackable=true;
		kagune.attackDamage=attackDamage;
		kagune.normalAttackDamage=normalAttackDamage;
		kagune.specialAttackDamageS=specialAttackDamage;
		return kagune;
	}
	/**
	 * Same as createKagune but spawns the G segment type, with the same setup and fields.
	 */
	private KirishimaKaguneEntityG createKaguneG(Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch,boolean front,boolean up,boolean down,boolean ySlide) {
		if(!(world instanceof ServerWorld))
			return null;
		BlockPos pos=this.func_233580_cy_();
		KirishimaKaguneEntityG kagune=EvnoNorMod.KAGUNE_KIRISHIMA_ENTITY_TYPE_G.func_220331_a((ServerWorld) world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
		kagune.setUp(parent,y,yaw,pitch,front,up,down,ySlide);
		kagune.user=this;
		kagune.attackable=true;
		kagune.attackDamage=attackDamage;
		kagune.normalAttackDamage=normalAttackDamage;
		kagune.specialAttackDamageS=specialAttackDamage;
		return kagune;
	}
	public void func_70071_h_() {
		// The effect lasts only 10 ticks at amplifier 0, but it is reapplied on every tick, so it
		// stays active while the mob ticks.
		this.func_195064_c(new EffectInstance(EffectList.KirishimaS,10, 0));
		super.func_70071_h_();
	}
	@Override
	public void onAddedToWorld() {
		// Five separate coin flips, each with a new Random, so about one mob in 32 gets every
		// reduced value, for example attackDamage 2.5 and normalAttackDamage 1.
		int choice=new Random().nextInt(2);
		if(choice==0) {
			move=0.5f;
		}
		choice=new Random().nextInt(2);
		if(choice==0) {
			attackMoveSpeed=0.5;//normal=1
		}
		choice=new Random().nextInt(2);
		if(choice==0) {			
			attackDamage=2.5f;
		}
		choice=new Random().nextInt(2);
		if(choice==0) {			
			normalAttackDamage=1;
		}
		choice=new Random().nextInt(2);
		if(choice==0) {			
			specialAttackDamage=1;
		}
		// Health is set to its maximum before the super call.
		this.func_70606_j(this.func_110138_aP());
		super.onAddedToWorld();
	}
}
