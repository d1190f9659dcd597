/*
 * Base class for kagune entities that stay with a user, run a countdown to func_70106_y and call
 * the subclass's attack on each update while attackable and not shielded. A spawner calls setUp
 * for the parent and placement values and sets user and attackDamage directly. func_70071_h_ then
 * handles, in order, the user-driven move flag, the removal countdown, the attack, and the brief
 * shield set by onShielded. The static onWorldClose flag is shared by every instance and makes
 * each one call func_70106_y on its next update.
 */
package com.evnonor.entities.kagune;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public abstract class AbstractKaguneEntity extends Entity {

    public Entity parent;
    public boolean attackable;
    public boolean normalAttack;
    public boolean specialAttack;
    public int attackCount;
    public boolean move;
    public boolean isBroken;
    public int reviveCount;
    public boolean doRemove;
    public int removeCount;
    /**
     * Number of updates, counted by removeCount, before func_70106_y is called once doRemove is
     * set; at 0 the first counted update already reaches it.
     */
    public int removeLimit;
    public float attackDamage;
    public LivingEntity user;
    public ItemStack itemstack;
    public float y;
    public float yaw;
    public float pitch;
    public boolean front;
    public boolean up;
    public boolean down;
    public boolean ySlide;
    public boolean isShielded;
    public int stunCount;
    /**
     * Static, so one assignment affects every kagune instance at once.
     */
    public static boolean onWorldClose = false;
    public int hasCount=0;

    public AbstractKaguneEntity(EntityType<?> entityTypeIn, World worldIn) {
        super(entityTypeIn, worldIn);
        attackable=false;
        normalAttack=false;
        specialAttack=false;
        attackCount=0;
        move=false;
        isBroken=false;
        reviveCount=0;
        doRemove = false;
        removeCount = 0;
        removeLimit=0;
        attackDamage=0f;
        isShielded=false;
        stunCount=0;
        this.func_189654_d(true);
    }

    public abstract float getAttackDamage();

    public abstract void attack(AbstractKaguneEntity kagune);

    /**
     * Runs at most once until func_70071_h_ clears move, so repeated calls before then do nothing;
     * the user's func_213293_j receives the three components of func_70040_Z.
     */
    public void move(LivingEntity living, float power){
        if(!this.move){
            Vector3d rotate = living.func_70040_Z();
            living.func_213293_j(rotate.field_72450_a, rotate.field_72448_b , rotate.field_72449_c);
            if(living instanceof PlayerEntity) {
                PlayerEntity playerEntity=(PlayerEntity) living;
                playerEntity.func_71020_j(1f);
            }
            this.move=true;
        }
    }

    @Override
    public void func_70071_h_() {
        if(this.user!=null){
            func_213317_d(this.user.func_213322_ci());
        }
        this.func_189654_d(true);
        // move is released when any of these four checks on the user holds, including isOnWall, so
        // move can fire again after that.
        if(this.move && (this.user.func_233570_aj_() || this.user.func_70090_H() || this.user.func_180799_ab() || this.isOnWall(this.user))) {
            this.move=false;
        }
        // Example: removeLimit 3 gives removeCount 1, 2, 3 over three updates; the third calls
        // func_70106_y and resets all three fields so a later countdown starts fresh.
        if(this.doRemove){
            this.removeCount++;
            if(this.removeCount>=this.removeLimit){
                this.func_70106_y();
                this.removeCount=0;
                this.removeLimit=0;
                this.doRemove=false;
            }
        }
        // The attack check comes before the shield counter, so a shield set by onShielded blocks
        // two updates: the first raises stunCount from 0 to 1, the second clears isShielded
        // (stunCount ends at 1), and the third attacks again.
        if(this.attackable && !this.isShielded){
            attack(this);
        }
        if(this.isShielded){
            if(this.stunCount>=1){
                this.isShielded=false;
                this.stunCount=0;
            }
            this.stunCount++;
        }
        super.func_70071_h_();
        if(onWorldClose){
            this.func_70106_y();
        }
    }

    @Override
    public void onAddedToWorld() {
        super.onAddedToWorld();
    }

    public void onShielded() {
        this.isShielded=true;
        this.stunCount=0;
    }

    /**
     * Blocks that never count as a wall in isOnWall; every other block at a checked position can.
     */
    public Block[] isNotWalls ={
            Blocks.field_150350_a,
            Blocks.field_150480_ab,
            Blocks.field_201940_ji,
            Blocks.field_150427_aO,
            Blocks.field_201941_jj,
            Blocks.field_180401_cv,
            Blocks.field_150448_aq,
            Blocks.field_189881_dj,
            Blocks.field_203198_aQ,
            Blocks.field_203199_aR,
            Blocks.field_150349_c,
            Blocks.field_196804_gh
    };

    /**
     * Checks the eight blocks around the user's block and the block itself, all at the user's
     * block height; spectator players always get false.
     */
    public boolean isOnWall(LivingEntity living){
        boolean isSpectator=living instanceof PlayerEntity && ((PlayerEntity) living).func_175149_v();
        if(isSpectator){
            return false;
        }
        World world=living.func_130014_f_();
        BlockPos pos = living.func_233580_cy_();
        BlockPos[] aroundPos=new BlockPos[9];
        int x=pos.func_177958_n();
        int y=pos.func_177956_o();
        int z=pos.func_177952_p();
        aroundPos[0]=new BlockPos(x+1,y,z);
        aroundPos[1]=new BlockPos(x,y,z+1);
        aroundPos[2]=new BlockPos(x-1,y,z);
        aroundPos[3]=new BlockPos(x,y,z-1);
        aroundPos[4]=new BlockPos(x+1,y,z+1);
        aroundPos[5]=new BlockPos(x-1,y,z-1);
        aroundPos[6]=new BlockPos(x+1,y,z-1);
        aroundPos[7]=new BlockPos(x-1,y,z+1);
        aroundPos[8]=pos;
        for (BlockPos p : aroundPos) {
            Block block = world.func_180495_p(p).func_177230_c();
            boolean check = true;
            for (Block isw : isNotWalls) {
                if (block == isw) {
                    check = false;
                }
            }
            // The cast truncates toward zero, so negative coordinates give a negative fraction,
            // flipped below. Example: x = -2.2 truncates to -2, giving -0.2 and then 0.2.
            double dx=living.func_226277_ct_()-(int)living.func_226277_ct_();
            double dz=living.func_226281_cx_()-(int)living.func_226281_cx_();
            if(dx<0) {
                dx *= -1.0;
            }
            if(dz<0){
                dz *= -1.0;
            }
            // dx and dz depend only on the user, so this gives the same result at all nine
            // positions. Unless one offset lies strictly between 0.3 and 0.7, no wall is found.
            // Example: x 10.5, z 3.9 passes on dx = 0.5; x 10.1, z 3.9 fails.
            if((dx <=0.3 || dx>=0.7) && (dz <=0.3 || dz >=0.7)){
                check=false;
            }
            if (check) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mixes x and z with f and f1 in the form of a 2D rotation about the vertical axis; y passes
     * through unchanged.
     */
    public Vector3d rotateYaw(Vector3d vector3d, float yaw) {
        float f = MathHelper.func_76134_b(yaw);
        float f1 = MathHelper.func_76126_a(yaw);
        double d0 = vector3d.field_72450_a * f + vector3d.field_72449_c * f1;
        double d1 = vector3d.field_72448_b;
        double d2 = vector3d.field_72449_c * f - vector3d.field_72450_a * f1;
        return new Vector3d(d0, d1, d2);
    }

    /**
     * Stores only placement values; user and attackDamage are not set here and must be assigned
     * separately by the caller.
     */
    public void setUp(Entity parent, float y, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide){
        this.parent=parent;
        this.y=y;
        this.yaw=yaw;
        this.pitch=pitch;
        this.front=front;
        this.up=up;
        this.down=down;
        this.ySlide=ySlide;
    }

    @Override
    protected void func_70088_a() {

    }

    /**
     * NetworkHooks builds the spawn packet so the client can create this modded entity type.
     */
    @Override
    public IPacket<?> func_213297_N() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    public boolean isBaby(){
        return false;
    }

    public float animationSpeedOld=0.0f;
    public float animationSpeed=0.0f;
    public float animationPosition=0.0f;
    public int hurtTime;
    public int deathTime;
    public Direction getBedOrientation() {
        return null;
    }
    public float getAttackAnim(float p_70678_1_) {
        return 0.0f;
    }
    /**
     * Both values are read as shorts, matching the writer below.
     */
    protected void func_70037_a(CompoundNBT p_70037_1_) {
        this.hurtTime = p_70037_1_.func_74765_d("HurtTime");
        this.deathTime = p_70037_1_.func_74765_d("DeathTime");
    }
    /**
     * Values are narrowed to short, so counts above 32767 wrap when saved.
     */
    protected void func_213281_b(CompoundNBT p_213281_1_) {
        p_213281_1_.func_74777_a("HurtTime", (short)this.hurtTime);
        p_213281_1_.func_74777_a("DeathTime", (short)this.deathTime);
    }
    public boolean isAutoSpinAttack(){
        return false;
    }
}
