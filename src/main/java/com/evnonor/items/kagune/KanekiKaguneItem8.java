/*
 * Spawns and drives a rig of linked KanekiKaguneEntity segments for the player who activates the
 * item. activate puts a root in slot 0 and eight chains of eleven segments in blocks starting at
 * 1, 101, ..., 701, so the chain starting at n ends in its tip at n + 10. The attack methods
 * choose tips by their attack flags and pass each one its chain's start index, and acceleration
 * moves the root. func_77663_a calls deactivate once the item is no longer held.
 */
package com.evnonor.items.kagune;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.kagune.KanekiKaguneEntity;
import com.evnonor.lists.EffectList;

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

public class KanekiKaguneItem8 extends AbstractKaguneItem {

    /**
     * Slot table shared by the methods below; slots 11, 111, ..., 711 hold the tips. It is a field
     * of the item, so all stacks of this item share it.
     */
    public KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[1000];


    public KanekiKaguneItem8(Item.Properties properties) {
        super(properties);

        this.rcType = "Rinkaku";
        this.origin = "Kaneki Ken";
        this.rate = "SS";
    }

    /**
     * Launches at most two tips: the first idle one of 11, 111, 211, 311 and, separately, the
     * first idle one of 711, 611, 511, 411, where idle means neither attack flag is set. The
     * boolean is true for the yaw 55 chains and false for the yaw -55 ones. With every tip idle,
     * one call launches 11 and 711.
     */
    @Override
    protected void normalAttack(PlayerEntity player, ItemStack itemstack){

        if(!kagune[11].normalAttack && !kagune[11].specialAttack){
            kagune[11].normalAttack(kagune, 1 , false, kagune[11].pitch);
        }else if(!kagune[111].normalAttack && !kagune[111].specialAttack){
            kagune[111].normalAttack(kagune, 101 , true, kagune[111].pitch);
        }else if(!kagune[211].normalAttack && !kagune[211].specialAttack){
            kagune[211].normalAttack(kagune, 201 , false, kagune[211].pitch);
        }else if(!kagune[311].normalAttack && !kagune[311].specialAttack){
            kagune[311].normalAttack(kagune, 301 , true, kagune[311].pitch);
        }


        if(!kagune[711].specialAttack && !kagune[711].normalAttack){
            kagune[711].normalAttack(kagune, 701 , true, kagune[711].pitch);
        }else if(!kagune[611].specialAttack && !kagune[611].normalAttack){
            kagune[611].normalAttack(kagune, 601 , false, kagune[611].pitch);
        }else if(!kagune[511].specialAttack && !kagune[511].normalAttack){
            kagune[511].normalAttack(kagune, 501 , true, kagune[511].pitch);
        }else if(!kagune[411].specialAttack && !kagune[411].normalAttack){
            kagune[411].normalAttack(kagune, 401 , false, kagune[411].pitch);
        }

    }
    /**
     * r counts idle tips on the yaw -55 chains 11, 211, 411, and l counts them on the yaw 55
     * chains 111, 311, 511; 611 and 711 are not counted. All four tips of the chosen side attack
     * whether they are busy or not.
     */
    @Override
    protected void specialAttack(PlayerEntity player, ItemStack itemstack){

        int r = 0;
        int l = 0;

        if(!kagune[11].normalAttack && !kagune[11].specialAttack) {
            r++;
        }if(!kagune[211].normalAttack && !kagune[211].specialAttack) {
            r++;
        }if(!kagune[411].normalAttack && !kagune[411].specialAttack) {
            r++;
        }if(!kagune[111].normalAttack && !kagune[111].specialAttack) {
            l++;
        }if(!kagune[311].normalAttack && !kagune[311].specialAttack) {
            l++;
        }if(!kagune[511].normalAttack && !kagune[511].specialAttack) {
            l++;
        }

        // Ties favour the -55 side: r = 2, l = 2 picks 11, 211, 411, 611, while r = 1, l = 2 picks
        // 111, 311, 511, 711.
        if (r >= l) {
            kagune[11].specialAttack(kagune, 1, false, kagune[11].pitch);
            kagune[211].specialAttack(kagune, 201, false, kagune[211].pitch);
            kagune[411].specialAttack(kagune, 401, false, kagune[411].pitch);
            kagune[611].specialAttack(kagune, 601, false, kagune[611].pitch);

        } else if (r < l) {
            kagune[111].specialAttack(kagune, 101, false, kagune[111].pitch);
            // Assigned after the call, so it overrides any specialAttackYaw that call set.
            kagune[111].specialAttackYaw = -170;
            kagune[311].specialAttack(kagune, 301, false, kagune[311].pitch);
            kagune[311].specialAttackYaw = -170;
            kagune[511].specialAttack(kagune, 501, false, kagune[511].pitch);
            kagune[511].specialAttackYaw = -170;
            kagune[711].specialAttack(kagune, 701, false, kagune[711].pitch);
            kagune[711].specialAttackYaw = -170;
        }
    }

    /**
     * Moves only the root, with factor 0.9, and only once the rig is active.
     */
    @Override
    protected void acceleration(PlayerEntity player){
        if(isActive) {
            kagune[0].move(player, 0.9f);
        }
    }


    /**
     * Builds outward so each parent slot is filled before its child: the root on the player, the
     * first segment of each chain on the root, then the rest through activateKagune.
     */
    @Override
    protected void activate(World world, PlayerEntity player, ItemStack itemstack){

        kagune[0] = createKagune(player, 0.7f ,world ,itemstack , player, 0 , 0.1f, false, false, false, false);

        // Mirrored pairs: yaw -55 or 55 with either the up or the down flag; the first four chains
        // use pitch 0.135 and the last four use 0.045.
        kagune[1] = createKagune(kagune[0], 0 ,world ,itemstack , player,-55 , 0.135f, false, true, false, true);
        kagune[101] = createKagune(kagune[0], 0 ,world ,itemstack , player,55 , 0.135f, false, true, false, true);

        kagune[201] = createKagune(kagune[0], 0 ,world ,itemstack , player,-55 , 0.135f, false, false, true, true);
        kagune[301] = createKagune(kagune[0], 0 ,world ,itemstack , player,55 , 0.135f, false, false, true, true);

        kagune[401] = createKagune(kagune[0], 0 ,world ,itemstack , player,-55 , 0.045f, false, true, false, true);
        kagune[501] = createKagune(kagune[0], 0 ,world ,itemstack , player,55 , 0.045f, false, true, false, true);

        kagune[601] = createKagune(kagune[0], 0 ,world ,itemstack , player,-55 , 0.045f, false, false, true, true);
        kagune[701] = createKagune(kagune[0], 0 ,world ,itemstack , player,55 , 0.045f, false, false, true, true);

        // The final true, given to every yaw -55 chain, turns its bend to -45 instead of 45.
        activateKagune(kagune, 1, 0 ,world ,itemstack , player,-55 , 0.135f, false, true, false, true, true);
        activateKagune(kagune, 101, 0 ,world ,itemstack , player,55 , 0.135f, false, true, false, true, false);
        activateKagune(kagune, 201, 0 ,world ,itemstack , player,-55 , 0.135f, false, false, true, true, true);
        activateKagune(kagune, 301, 0 ,world ,itemstack , player,55 , 0.135f, false, false, true, true, false);
        activateKagune(kagune, 401, 0 ,world ,itemstack , player,-55 , 0.045f, false, true, false, true, true);
        activateKagune(kagune, 501, 0 ,world ,itemstack , player,55 , 0.045f, false, true, false, true, false);
        activateKagune(kagune, 601, 0 ,world ,itemstack , player,-55 , 0.045f, false, false, true, true, true);
        activateKagune(kagune, 701, 0 ,world ,itemstack , player,55 , 0.045f, false, false, true, true, false);


        // On a client world every slot stays null, so isActive is left unchanged.
        if (kagune[0] != null) {
            isActive = true;
        }
    }

    /**
     * Calls func_70106_y on each spawned entity and swaps in an empty table, so later calls find
     * null slots; the inherited count goes back to 0.
     */
    @Override
    public void deactivate(){

        for(int i = 0; i<kagune.length; i++) {
            if(kagune[i] != null) {
                kagune[i].func_70106_y();
            }
        }

        count = 0;

        kagune = new KanekiKaguneEntity[1000];

        isActive = false;
    }

    /**
     * Fills slots number+1 to number+10, each parented to the slot before it, so kagune[number]
     * must already be set; for number = 1 that is slots 2 to 11. The first three copy the chain's
     * own settings.
     */
    private void activateKagune(KanekiKaguneEntity[] kagune, int number ,float y , World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide, boolean right){

        for (int i = 0; i< 3; i++) {
            kagune[number + i + 1] = createKagune(kagune[number + i], y, world, itemstack, player, yaw, pitch, front, up, down, ySlide);
        }

        int s = 1;

        if(right){
            s = -1;
        }

        // Slot number+4 is the bend, with yaw ±45, and it is the first segment with front set.
        kagune[number+3 + 1] = createKagune(kagune[number + 3], y, world, itemstack, player, 45 * s, pitch, true, up, down, ySlide);

        // The last six segments run straight: yaw 0, y 0, front set, the other flags cleared, and
        // only pitch kept.
        for (int i = 4; i< 10; i++) {
            kagune[number+i + 1] = createKagune(kagune[number + i], 0, world, itemstack, player, 0, pitch, true, false, false, false);
        }

    }




    /**
     * On a server world, spawns one segment at the player's func_233580_cy_ position, links it to
     * parent through setUp, and sets its user and damage. On any other world it returns null.
     */
    private KanekiKaguneEntity createKagune(Entity parent, float y , World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide) {
        if(!(world instanceof ServerWorld))
            return null;
        BlockPos pos = player.func_233580_cy_();
        KanekiKaguneEntity kagune = EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE.func_220331_a((ServerWorld) world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
        kagune.setUp(parent, y , yaw, pitch, front, up, down, ySlide);
        kagune.user = player;
        kagune.attackDamage = 5f;
        return kagune;

    }



    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int itemSlot, boolean selected) {
        if (entity instanceof LivingEntity) {

            LivingEntity living = (LivingEntity) entity;

            // The effect is applied unless selected is false and func_184592_cb() is not this
            // stack. It has duration 10 and amplifier 0 and is renewed on each call.
            if (!selected && living.func_184592_cb() != itemStack) {

            } else {
                living.func_195064_c(new EffectInstance(EffectList.Kaneki8, 10, 0));
            }

            if (!selected && living.func_184592_cb() != itemStack) {
                // Deactivates only if neither func_184614_ca nor func_184592_cb holds a
                // KanekiKaguneItem8, and only if the rig is absent or belongs to this entity. This
                // keeps another carrier of the item from tearing down the active user's rig.
                if (!selected && living.func_184592_cb() != itemStack && !(living.func_184614_ca().func_77973_b() instanceof KanekiKaguneItem8) && !(living.func_184592_cb().func_77973_b() instanceof KanekiKaguneItem8) && (kagune[0] == null || kagune[0].user == living)) {
                    deactivate();
                }
            }
        }

        super.func_77663_a(itemStack, world, entity, itemSlot, selected);
    }
}
