/*
 * Spawns and controls a tree of linked segment entities tied to the player holding this item. It
 * has one long branching side, a short second side, and a random mirror switch. activate puts a
 * root in slot 0 on the player, then activateKagune fills slots 1-32 with a branching chain and
 * slots 101-104 with a short one, where the sign s flips the yaw of both sides. The attacks use
 * only tips 30-32 and acceleration moves only the root. deactivate, which func_77663_a also calls
 * once no hand holds this item type, calls func_70106_y on each stored segment and resets the
 * array, count and isActive.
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

public class KirishimaKaguneItemS extends AbstractKaguneItem {
    /**
     * Slots used: 0 is the root, 1-32 the long side, and 101-104 the short side. All other slots
     * stay null.
     */
    public KirishimaKaguneEntity[] kagune = new KirishimaKaguneEntity[1000];
    public KirishimaKaguneItemS(Item.Properties properties) {
        super(properties);
        rcType = "Ukaku";
        origin = "Kirishima Touka";
    }

    @Override
    protected void acceleration(PlayerEntity player) {
        if (this.isActive) {
            // Only the root is moved here; the other segments only receive their parents through
            // setUp.
            kagune[0].move(player,1.0F);
        }
    }

    @Override
    protected void deactivate() {
        for(int i = 0;i < kagune.length;i++){
            if(kagune[i] != null){
                kagune[i].func_70106_y();
            }
        }
        count = 0;
        // The new array drops every reference, so the next activate starts from empty slots.
        kagune = new KirishimaKaguneEntity[1000];
        this.isActive = false;
    }

    @Override
    protected void normalAttack(PlayerEntity player, ItemStack itemstack) {
        // Slots 30-32 are the only front-and-up tips this layout creates; the short side has none.
        kagune[30].normalAttack();
        kagune[31].normalAttack();
        kagune[32].normalAttack();
    }

    @Override
    protected void specialAttack(PlayerEntity player, ItemStack itemstack) {
        kagune[30].specialAttackS();
        kagune[31].specialAttackS();
        kagune[32].specialAttackS();
    }



    @Override
    protected void activate(World world, PlayerEntity player, ItemStack itemstack) {
        kagune[0] = this.createKagune(player,1.1F,world,itemstack,player,0.0F,0.1F,false,false,false,false);

        Random rand = new Random();
        // Here the right flag is read by activateKagune. r == 0 keeps s = 1, and r == 1 sets s =
        // -1, so each activation picks a mirroring at random.
        int r = rand.nextInt(2);
        if(r == 0){
            this.activateKagune(0.0F,world,itemstack,player,false,false,false,true,true);
        }else if(r == 1){
            this.activateKagune(0.0F,world,itemstack,player,false,false,false,true,false);
        }

        if(kagune[0] != null){
            this.isActive = true;
        }
    }

    private void activateKagune(float y, World world, ItemStack itemstack, PlayerEntity player,boolean front,boolean up,boolean down,boolean ySlide,boolean right){
        // mirror the wing layout when not on the right side
        int s = 1;
        if(!right){
            s = -1;
        }

        // With s = -1, the long side gets yaw -55 * -1 = 55 and the short side gets -55, so the
        // two sides swap. The int product widens to float for the yaw parameter.
        kagune[1] = this.createKagune(kagune[0],y,world,itemstack,player,-55*s,0.1F, false,up,down,ySlide);
        kagune[2] = this.createKagune(kagune[1],y,world,itemstack,player,-55*s,0.1F, false,up,down,ySlide);
        kagune[11] = this.createKaguneG(kagune[2],0.1F,world,itemstack,player,-55*s,0.1F, false,up,down,ySlide);
        kagune[12] = this.createKagune(kagune[11],0.1F,world,itemstack,player,-55*s,0.1F, false,up,down,ySlide);
        kagune[13] = this.createKagune(kagune[12],0.1F,world,itemstack,player,-55*s,0.1F, false,up,down,ySlide);
        kagune[19] = this.createKaguneG(kagune[13],y,world,itemstack,player,-55*s,0.1F, false,up,down,ySlide);
        // The tips keep yaw 0 whatever s is; mirroring changes only the yaw of their ancestors.
        kagune[30] = this.createKagune(kagune[12],-0.2F,world,itemstack,player,0.0F,0.1F,true,true,down,ySlide);

        kagune[14] = this.createKaguneG(kagune[2],-0.1F,world,itemstack,player,-55*s,0.1F, false,up,down,ySlide);
        kagune[15] = this.createKagune(kagune[14],-0.1F,world,itemstack,player,-55*s,0.1F, false,up,down,ySlide);
        kagune[16] = this.createKagune(kagune[15],-0.1F,world,itemstack,player,-55*s,0.1F, false,up,down,ySlide);
        kagune[20] = this.createKaguneG(kagune[16],y,world,itemstack,player,-55*s,0.1F, false,up,down,ySlide);
        kagune[31] = this.createKagune(kagune[16],-0.2F,world,itemstack,player,0.0F,0.1F,true,true,down,ySlide);

        kagune[17] = this.createKagune(kagune[15],0.1F,world,itemstack,player,-55*s,0.1F, false,up,down,ySlide);
        kagune[21] = this.createKagune(kagune[17],y,world,itemstack,player,-55*s,0.1F, false,up,down,ySlide);
        kagune[26] = this.createKagune(kagune[21],y,world,itemstack,player,-55*s,0.1F, false,up,down,ySlide);

        kagune[18] = this.createKagune(kagune[12],-0.1F,world,itemstack,player,-55*s,0.1F, false,up,down,ySlide);
        kagune[22] = this.createKagune(kagune[18],y,world,itemstack,player,-55*s,0.1F, false,up,down,ySlide);
        kagune[25] = this.createKaguneG(kagune[22],y,world,itemstack,player,-55*s,0.1F, false,up,down,ySlide);

        kagune[32] = this.createKaguneG(kagune[25],0.2F,world,itemstack,player,0.0F,0.1F,true,true,down,ySlide);

        kagune[101] = this.createKagune(kagune[0],y,world,itemstack,player,55*s,0.1F, false,up,down,ySlide);
        kagune[102] = this.createKagune(kagune[101],y,world,itemstack,player,55*s,0.1F, false,up,down,ySlide);

        // Slots 103 and 104 both take slot 102 as parent, split by +0.1 and -0.1, and they end the
        // short side.
        kagune[103] = this.createKaguneG(kagune[102],0.1F,world,itemstack,player,55*s,0.1F, false,up,down,ySlide);
        kagune[104] = this.createKaguneG(kagune[102],-0.1F,world,itemstack,player,55*s,0.1F, false,up,down,ySlide);
    }

    /**
     * On a world that is not a ServerWorld this returns null. Otherwise it spawns at the player's
     * func_233580_cy_, passes the layout values to setUp, and sets user, attackable and attack
     * damage 6.0.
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
     * Same steps as createKagune, using the G entity type.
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

            // When the stack is selected or matches func_184592_cb, KirishimaS is applied again
            // with duration 10 and amplifier 0 on each call.
            if (selected || living.func_184592_cb() == itemStack) {
                living.func_195064_c(new EffectInstance(EffectList.KirishimaS, 10, 0));
            }

            if(!selected && living.func_184592_cb() != itemStack){
                // This deactivates only when neither hand holds a KirishimaKaguneItemS and the
                // root is missing or has this entity as its user.
                if(!(living.func_184614_ca().func_77973_b() instanceof KirishimaKaguneItemS) && !(living.func_184592_cb().func_77973_b() instanceof KirishimaKaguneItemS) && (kagune[0] == null || kagune[0].user == living)){
                    deactivate();
                }
            }


        }

        super.func_77663_a(itemStack, world, entity, itemSlot, selected);
    }
}
