/*
 * Spawns, while normalAttack is set, a growing chain of KanekiKaguneEntity segments over
 * successive updates, each segment parented to the one before, with a FueguchiKaguneEntityF
 * attached to one segment per step. normalAttack() starts the sequence, and func_70071_h_ raises
 * attackCount once per update. Steps 1 to 18 each add two segments; step 18 also schedules all 36
 * for staggered removal, and step 27 resets. createKagune and createKaguneF spawn children only on
 * a ServerWorld and copy user and damage. attack hurts overlapping living entities other than the
 * user and dragon parts, and pushes overlapping projectiles down.
 */
package com.evnonor.entities.kagune;

import com.evnonor.EvnoNorMod;
import com.evnonor.utils.EvnoNorDamageSources;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.boss.dragon.EnderDragonPartEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class FueguchiKaguneEntityF extends AbstractKaguneEntity {
    /**
     * Only indices 0 to 35 are filled, two per step of the attack sequence.
     */
    public KanekiKaguneEntity[] attackKagune=new KanekiKaguneEntity[1000];
    /**
     * Indexed by step number 1 to 18, so index 0 is never written.
     */
    public FueguchiKaguneEntityF[] attackKaguneF=new FueguchiKaguneEntityF[1000];

    public FueguchiKaguneEntityF(EntityType<?> entityTypeIn, World worldIn) {
        super(entityTypeIn, worldIn);
    }

    public FueguchiKaguneEntityF(World worldIn) {
        this(EvnoNorMod.KAGUNE_FUEGUCHI_ENTITY_TYPE_F,worldIn);
    }

    /**
     * Children built by createKagune and createKaguneF copy this value, so the whole chain deals
     * the same damage.
     */
    public float getAttackDamage(){
        return this.attackDamage;//攻撃力
    }

    /**
     * Uses the given kagune's world and bounding box, so each segment hits what overlaps its own
     * box. The user is excluded only among LivingEntity. A projectile is moved down one block on
     * each update it still overlaps.
     */
    public void attack(AbstractKaguneEntity kagune) {
        List<Entity> entities=kagune.field_70170_p.func_72839_b(kagune,kagune.func_174813_aQ());
        for (Entity e : entities) {
            if(e instanceof LivingEntity){
                if(!(e==this.user)){
                    e.func_70097_a(EvnoNorDamageSources.causeRinkakuKaguneDamage(this.user),getAttackDamage());
                }
            }else if(e instanceof EnderDragonPartEntity){
                EnderDragonPartEntity part=(EnderDragonPartEntity) e;
                part.func_70097_a(EvnoNorDamageSources.causeRinkakuKaguneDamage(this.user),getAttackDamage());
            }else if(e instanceof ProjectileEntity){
                e.func_70107_b(e.func_226277_ct_(),e.func_226278_cu_()-1,e.func_226281_cx_());
            }
        }
    }

    /**
     * Ignored while a normal or special attack is already running, so the sequence cannot restart
     * midway.
     */
    public void normalAttack(){
        if(!this.normalAttack && !this.specialAttack){
            this.normalAttack=true;
        }
    }

    public void func_70071_h_() {
        // Following happens only while the parent is alive: rotation comes from the user, position
        // from the parent.
        if(this.parent!=null && this.parent.func_70089_S()) {
            this.field_70125_A = this.user.field_70125_A;
            this.field_70177_z = this.user.field_70177_z;
            this.func_70107_b(this.parent.func_226277_ct_(), this.parent.func_226278_cu_(), this.parent.func_226281_cx_());
            if (this.normalAttack) {
                this.attackCount++;
                World world=this.field_70170_p;
                PlayerEntity playerEntity=(this.user==null || !(this.user instanceof  PlayerEntity) ?null:(PlayerEntity)this.user);
                // Step k creates segments 2k-2 and 2k-1. Step 1 roots the chain at this entity,
                // and every later segment hangs off the one before. Steps 19 to 26 match no case
                // and only wait for the scheduled removals.
                switch (this.attackCount){
                    case 1:
                        this.attackKagune[0]=createKagune(this,0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[1]=createKagune(this.attackKagune[0],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        break;
                    case 2:
                        this.attackKagune[2]=createKagune(this.attackKagune[1],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[3]=createKagune(this.attackKagune[2],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        break;
                    case 3:
                        this.attackKagune[4]=createKagune(this.attackKagune[3],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[5]=createKagune(this.attackKagune[4],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        break;
                    case 4:
                        this.attackKagune[6]=createKagune(this.attackKagune[5],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[7]=createKagune(this.attackKagune[6],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        break;
                    case 5:
                        this.attackKagune[8]=createKagune(this.attackKagune[7],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[9]=createKagune(this.attackKagune[8],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        break;
                    case 6:
                        this.attackKagune[10]=createKagune(this.attackKagune[9],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[11]=createKagune(this.attackKagune[10],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        break;
                    case 7:
                        this.attackKagune[12]=createKagune(this.attackKagune[11],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[13]=createKagune(this.attackKagune[12],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        break;
                    case 8:
                        this.attackKagune[14]=createKagune(this.attackKagune[13],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[15]=createKagune(this.attackKagune[14],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        break;
                    case 9:
                        this.attackKagune[16]=createKagune(this.attackKagune[15],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[17]=createKagune(this.attackKagune[16],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        break;
                    case 10:
                        this.attackKagune[18]=createKagune(this.attackKagune[17],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[19]=createKagune(this.attackKagune[18],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        break;
                    case 11:
                        this.attackKagune[20]=createKagune(this.attackKagune[19],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[21]=createKagune(this.attackKagune[20],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        break;
                    case 12:
                        this.attackKagune[22]=createKagune(this.attackKagune[21],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[23]=createKagune(this.attackKagune[22],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        break;
                    case 13:
                        this.attackKagune[24]=createKagune(this.attackKagune[23],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[25]=createKagune(this.attackKagune[24],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        break;
                    case 14:
                        this.attackKagune[26]=createKagune(this.attackKagune[25],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[27]=createKagune(this.attackKagune[26],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        break;
                    case 15:
                        this.attackKagune[28]=createKagune(this.attackKagune[27],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[29]=createKagune(this.attackKagune[28],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        break;
                    case 16:
                        this.attackKagune[30]=createKagune(this.attackKagune[29],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[31]=createKagune(this.attackKagune[30],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        break;
                    case 17:
                        this.attackKagune[32]=createKagune(this.attackKagune[31],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[33]=createKagune(this.attackKagune[32],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        break;
                    case 18:
                        this.attackKagune[34]=createKagune(this.attackKagune[33],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        this.attackKagune[35]=createKagune(this.attackKagune[34],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                        // removeLimit is 10 - i/4, so segments 0 to 3 wait 10 updates and segments
                        // 32 to 35 wait 2, and the far end of the chain disappears first.
                        for(int i=0;i<36;i++){
                            this.attackKagune[i].doRemove=true;
                            int m=i/4;
                            this.attackKagune[i].removeLimit=10-m;
                        }
                        break;
                    // Clearing normalAttack here is what lets normalAttack() start a new sequence.
                    case 27:
                        this.normalAttack=false;
                        this.attackCount=0;
                        break;
                }
                // For step k the FueguchiKaguneEntityF is parented to segment 2k-1, the second one
                // made that step. Example: step 3 attaches attackKaguneF[3] to segment 5.
                if(1<=this.attackCount && this.attackCount<=18) {
                    this.attackKaguneF[this.attackCount]=createKaguneF(this.attackKagune[2*this.attackCount-1],0,world,this.itemstack,playerEntity,0,true,false,false,false);
                    this.attackKagune[2*this.attackCount-1].func_82142_c(true);
                }
            }
        }
        // A dead parent or user ends this entity, even when it is a child in another entity's
        // chain.
        if(this.parent!=null && !this.parent.func_70089_S()){
            this.func_70106_y();
        }
        if(this.user!=null && !this.user.func_70089_S()){
            this.func_70106_y();
        }

        // Called last, so the base update (countdown, attack, shield, onWorldClose) still runs
        // after the chain logic.
        super.func_70071_h_();
    }

    /**
     * Spawns at the user's block position, not the parent's. The segment is placed relative to
     * parent through setUp with pitch 0.1f, and every caller passes 0 for y and yaw. attackable is
     * set so the segment deals damage on its own updates.
     */
    private KanekiKaguneEntity createKagune(Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, boolean front, boolean up, boolean down, boolean ySlide) {
        if(!(world instanceof ServerWorld)){
            return null;
        }
        BlockPos pos=this.user.func_233580_cy_();
        KanekiKaguneEntity kagune = EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE.func_220331_a((ServerWorld)world,itemstack,player,pos,SpawnReason.SPAWN_EGG,false,false);
        kagune.setUp(parent,y,yaw,0.1f,front,up,down,ySlide);
        kagune.user=this.user;
        kagune.attackDamage=this.getAttackDamage();
        kagune.attackable=true;
        return kagune;
    }

    /**
     * Same steps as createKagune, but spawning a FueguchiKaguneEntityF; its normalAttack stays
     * false, so it builds no chain of its own.
     */
    private FueguchiKaguneEntityF createKaguneF(Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player, float yaw, boolean front, boolean up, boolean down, boolean ySlide) {
        if(!(world instanceof ServerWorld)){
            return null;
        }
        BlockPos pos=this.user.func_233580_cy_();
        FueguchiKaguneEntityF kagune = EvnoNorMod.KAGUNE_FUEGUCHI_ENTITY_TYPE_F.func_220331_a((ServerWorld)world,itemstack,player,pos,SpawnReason.SPAWN_EGG,false,false);
        kagune.setUp(parent,y,yaw,0.1f,front,up,down,ySlide);
        kagune.user=this.user;
        kagune.attackDamage=this.getAttackDamage();
        kagune.attackable=true;
        return kagune;
    }
}
