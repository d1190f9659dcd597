/*
 * Builds, drives and removes a tree of linked segment entities tied to the player who holds this
 * item. activate spawns a root segment on the player, then activateKagune spawns two mirrored
 * branching chains in which each segment takes an earlier one as its parent. Every segment is kept
 * in the kagune array at a fixed slot, so the attack methods reach the tips of each chain by index
 * (30-32 and 130-132), and acceleration moves only the root in slot 0. deactivate calls
 * func_70106_y on every stored segment and resets the array, count and isActive; func_77663_a
 * calls it once neither hand holds this item type.
 */
package com.evnonor.items.kagune;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.kagune.KirishimaKaguneEntity;
import com.evnonor.entities.kagune.KirishimaKaguneEntityG;
import com.evnonor.lists.EffectList;

import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class KirishimaKaguneItemB extends AbstractKaguneItem {
    /**
     * Segments by fixed slot: 0 is the root, 1-32 form the side with yaw -55, and 101-132 form the
     * side with yaw 55. Every other slot stays null.
     */
    public KirishimaKaguneEntity[] kagune = new KirishimaKaguneEntity[1000];
    public KirishimaKaguneItemB(Item.Properties properties) {
        super(properties);
        rcType = "Ukaku";
        origin = "Kirishima Ayato";
    }

    @Override
    protected void acceleration(PlayerEntity player) {
        // Only slot 0 is moved here; the other segments are not moved by this method and only
        // receive their parents through setUp.
        if (this.isActive) {
            kagune[0].move(player,1.0F);
        }
    }

    @Override
    protected void deactivate() {
        // The loop covers the whole array, not just the filled slots, and the null check skips
        // every slot that activateKagune never set.
        for(int i = 0;i < kagune.length;i++){
            if(kagune[i] != null){
                kagune[i].func_70106_y();
            }
        }
        count = 0;
        // A fresh array replaces the old one, so a later activate or attack never reaches the
        // segments that were just passed to func_70106_y.
        kagune = new KirishimaKaguneEntity[1000];
        this.isActive = false;
    }

    @Override
    protected void normalAttack(PlayerEntity player, ItemStack itemstack) {
        // Slots 30-32 and 130-132 are the segments created with front and up both true, one trio
        // on each side.
        kagune[30].normalAttack();
        kagune[31].normalAttack();
        kagune[32].normalAttack();

        kagune[130].normalAttack();
        kagune[131].normalAttack();
        kagune[132].normalAttack();
    }

    @Override
    protected void specialAttack(PlayerEntity player, ItemStack itemstack) {
        // Only the first side's trio, slots 30-32, gets specialAttackB; slots 130-132 are not used
        // here.
        kagune[30].specialAttackB();
        kagune[31].specialAttackB();
        kagune[32].specialAttackB();
    }



    @Override
    protected void activate(World world, PlayerEntity player, ItemStack itemstack) {
        // The root takes the player as its parent, with height offset 1.1 and yaw 0. On a world
        // that is not a ServerWorld, createKagune returns null.
        kagune[0] = this.createKagune(player,1.1F,world,itemstack,player,0.0F,0.1F,false,false,false,false);

        Random rand = new Random();
        // nextInt(2) yields only 0 or 1, so exactly one branch runs. Both branches pass ySlide
        // true and differ only in the right flag.
        int r = rand.nextInt(2);
        if(r == 0){
            this.activateKagune(0.0F,world,itemstack,player,false,false,false,true,true);
        }else if(r == 1){
            this.activateKagune(0.0F,world,itemstack,player,false,false,false,true,false);
        }

        // isActive becomes true only if the root was spawned, which happens only on a ServerWorld.
        if(kagune[0] != null){
            this.isActive = true;
        }
    }

    /**
     * Each line reads a parent slot that an earlier line filled, so reordering the lines would
     * hand null parents to setUp. The y offsets of +0.1 and -0.1 split a chain in two: for
     * example, slots 11 and 14 both take slot 2 as parent, one at +0.1 and the other at -0.1.
     */
    private void activateKagune(float y, World world, ItemStack itemstack, PlayerEntity player,boolean front,boolean up,boolean down,boolean ySlide,boolean right){
        kagune[1] = this.createKagune(kagune[0],y,world,itemstack,player,-55F,0.1F, false,up,down,ySlide);
        kagune[2] = this.createKagune(kagune[1],y,world,itemstack,player,-55F,0.1F, false,up,down,ySlide);
        kagune[11] = this.createKaguneG(kagune[2],0.1F,world,itemstack,player,-55F,0.1F, false,up,down,ySlide);
        kagune[12] = this.createKagune(kagune[11],0.1F,world,itemstack,player,-55F,0.1F, false,up,down,ySlide);
        kagune[13] = this.createKagune(kagune[12],0.1F,world,itemstack,player,-55F,0.1F, false,up,down,ySlide);
        kagune[19] = this.createKaguneG(kagune[13],y,world,itemstack,player,-55F,0.1F, false,up,down,ySlide);
        // Slot 30 branches from slot 12 rather than 13, with yaw 0, offset -0.2, and front and up
        // forced true. This makes it one of the tips the attacks use.
        kagune[30] = this.createKagune(kagune[12],-0.2F,world,itemstack,player,0.0F,0.1F,true,true,down,ySlide);

        kagune[14] = this.createKaguneG(kagune[2],-0.1F,world,itemstack,player,-55F,0.1F, false,up,down,ySlide);
        kagune[15] = this.createKagune(kagune[14],-0.1F,world,itemstack,player,-55F,0.1F, false,up,down,ySlide);
        kagune[16] = this.createKagune(kagune[15],-0.1F,world,itemstack,player,-55F,0.1F, false,up,down,ySlide);
        kagune[20] = this.createKaguneG(kagune[16],y,world,itemstack,player,-55F,0.1F, false,up,down,ySlide);
        kagune[31] = this.createKagune(kagune[16],-0.2F,world,itemstack,player,0.0F,0.1F,true,true,down,ySlide);

        kagune[17] = this.createKagune(kagune[15],0.1F,world,itemstack,player,-55F,0.1F, false,up,down,ySlide);
        kagune[21] = this.createKagune(kagune[17],y,world,itemstack,player,-55F,0.1F, false,up,down,ySlide);
        kagune[26] = this.createKagune(kagune[21],y,world,itemstack,player,-55F,0.1F, false,up,down,ySlide);

        kagune[18] = this.createKagune(kagune[12],-0.1F,world,itemstack,player,-55F,0.1F, false,up,down,ySlide);
        kagune[22] = this.createKagune(kagune[18],y,world,itemstack,player,-55F,0.1F, false,up,down,ySlide);
        kagune[25] = this.createKaguneG(kagune[22],y,world,itemstack,player,-55F,0.1F, false,up,down,ySlide);

        // Slot 32 is a G-type tip with parent slot 25 and offset +0.2, where tips 30 and 31 use
        // -0.2.
        kagune[32] = this.createKaguneG(kagune[25],0.2F,world,itemstack,player,0.0F,0.1F,true,true,down,ySlide);


        // The second side repeats slots 1-32 at +100 with yaw 55 instead of -55. So slot 101
        // mirrors slot 1, and slots 130-132 mirror 30-32.
        kagune[101] = this.createKagune(kagune[0],y,world,itemstack,player,55F,0.1F, false,up,down,ySlide);
        kagune[102] = this.createKagune(kagune[101],y,world,itemstack,player,55F,0.1F, false,up,down,ySlide);
        kagune[111] = this.createKaguneG(kagune[102],0.1F,world,itemstack,player,55F,0.1F, false,up,down,ySlide);
        kagune[112] = this.createKagune(kagune[111],0.1F,world,itemstack,player,55F,0.1F, false,up,down,ySlide);
        kagune[113] = this.createKagune(kagune[112],0.1F,world,itemstack,player,55F,0.1F, false,up,down,ySlide);
        kagune[119] = this.createKaguneG(kagune[113],y,world,itemstack,player,55F,0.1F, false,up,down,ySlide);
        kagune[130] = this.createKagune(kagune[112],-0.2F,world,itemstack,player,0.0F,0.1F,true,true,down,ySlide);

        kagune[114] = this.createKaguneG(kagune[102],-0.1F,world,itemstack,player,55F,0.1F, false,up,down,ySlide);
        kagune[115] = this.createKagune(kagune[114],-0.1F,world,itemstack,player,55F,0.1F, false,up,down,ySlide);
        kagune[116] = this.createKagune(kagune[115],-0.1F,world,itemstack,player,55F,0.1F, false,up,down,ySlide);
        kagune[120] = this.createKaguneG(kagune[116],y,world,itemstack,player,55F,0.1F, false,up,down,ySlide);
        kagune[131] = this.createKagune(kagune[116],-0.2F,world,itemstack,player,0.0F,0.1F,true,true,down,ySlide);

        kagune[117] = this.createKagune(kagune[115],0.1F,world,itemstack,player,55F,0.1F, false,up,down,ySlide);
        kagune[121] = this.createKagune(kagune[117],y,world,itemstack,player,55F,0.1F, false,up,down,ySlide);
        kagune[126] = this.createKagune(kagune[121],y,world,itemstack,player,55F,0.1F, false,up,down,ySlide);

        kagune[118] = this.createKagune(kagune[112],-0.1F,world,itemstack,player,55F,0.1F, false,up,down,ySlide);
        kagune[122] = this.createKagune(kagune[118],y,world,itemstack,player,55F,0.1F, false,up,down,ySlide);
        kagune[125] = this.createKaguneG(kagune[122],y,world,itemstack,player,55F,0.1F, false,up,down,ySlide);


        kagune[132] = this.createKaguneG(kagune[125],0.2F,world,itemstack,player,0.0F,0.1F,true,true,down,ySlide);
    }

    /**
     * On a world that is not a ServerWorld this returns null, so on such a world every slot stays
     * null. Otherwise it spawns a segment at func_233580_cy_ of the player through func_220331_a,
     * passes the layout values to setUp, and sets the player as user, attackable to true and
     * attack damage to 6.0.
     */
    private KirishimaKaguneEntity createKagune(Entity parent, float y, World world, ItemStack itemstack, PlayerEntity player,float yaw,float pitch, boolean front,boolean up,boolean down,boolean ySlide){
        if (!(world instanceof ServerWorld)) {
            return null;
        }
        BlockPos pos = player.func_233580_cy_();

        KirishimaKaguneEntity kagune = EvnoNorMod.KAGUNE_KIRISHIMA_ENTITY_TYPE.func_220331_a((ServerWorld) world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
        kagune.setUp(parent,y,yaw,pitch,front,up,down,ySlide);
        kagune.user = player;
        kagune.attackable = true;
        kagune.attackDamage = 6.0F;
        return kagune;
    }

    /**
     * Same steps as createKagune, but it spawns from the G entity type. Because the result is
     * stored into KirishimaKaguneEntity slots, KirishimaKaguneEntityG must be assignable to that
     * type.
     */
    private KirishimaKaguneEntityG createKaguneG(Entity parent,float y,World world, ItemStack itemstack, PlayerEntity player,float yaw,float pitch, boolean front,boolean up,boolean down,boolean ySlide){
        if (!(world instanceof ServerWorld)) {
            return null;
        }
        BlockPos pos = player.func_233580_cy_();

        KirishimaKaguneEntityG kagune = EvnoNorMod.KAGUNE_KIRISHIMA_ENTITY_TYPE_G.func_220331_a((ServerWorld) world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
        kagune.setUp(parent,y,yaw,pitch,front,up,down,ySlide);
        kagune.user = player;
        kagune.attackable = true;
        kagune.attackDamage = 6.0F;
        return kagune;
    }

    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int itemSlot, boolean selected) {
        if (entity instanceof LivingEntity) {
            LivingEntity living = (LivingEntity) entity;

            // When the stack is selected or equals func_184592_cb, the effect KirishimaB is
            // applied again with duration 10 and amplifier 0, so each call renews it.
            if (selected || living.func_184592_cb() == itemStack) {
                living.func_195064_c(new EffectInstance(EffectList.KirishimaB, 10, 0));
            }

            if(!selected && living.func_184592_cb() != itemStack){
                // Deactivation requires all three conditions: neither func_184614_ca nor
                // func_184592_cb holds any KirishimaKaguneItemB, and the root is either absent or
                // has this entity as its user. Because of the last condition, another entity's
                // call cannot remove a root that belongs to someone else.
                if(!(living.func_184614_ca().func_77973_b() instanceof KirishimaKaguneItemB) && !(living.func_184592_cb().func_77973_b() instanceof KirishimaKaguneItemB) && (kagune[0] == null || kagune[0].user == living)){
                    deactivate();
                }
            }


        }

        // The superclass call runs for every entity, living or not, after the checks above.
        super.func_77663_a(itemStack, world, entity, itemSlot, selected);
    }
}
