/*
 * Spawns a root in slot 0 and two eleven-segment KanekiKaguneEntity chains starting at slots 1 and
 * 101. It then attaches a KanekiKaguneEntityHK to four segments of each chain, kept in a parallel
 * table at the same index. Attacks go through the HK tips at 11 and 111, which receive the plain
 * table and their chain's start index, and acceleration moves the root. func_77663_a calls
 * deactivate, which clears both tables together, once the item is no longer held.
 */
package com.evnonor.items.kagune;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.kagune.KanekiKaguneEntity;
import com.evnonor.entities.kagune.KanekiKaguneEntityHK;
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

public class KanekiKaguneItemHK extends AbstractKaguneItem {

    /**
     * Indexed like kagune; a slot holds an entry only where an HK entity sits on that plain
     * segment, and the other slots stay null.
     */
    public KanekiKaguneEntity[] kagune = new KanekiKaguneEntity[1000];
    public KanekiKaguneEntityHK[] kaguneHK = new KanekiKaguneEntityHK[kagune.length];


    public KanekiKaguneItemHK(Item.Properties properties) {
        super(properties);

        this.rcType = "Rinkaku";
        this.origin = "Kaneki Ken";
        this.rate = "SS";
    }

    /**
     * Launches at most one tip: 11 when both its attack flags are clear, otherwise 111 when its
     * flags are clear. Pitch is fixed at 0, and the boolean is true only for the chain at 101.
     */
    @Override
    protected void normalAttack(PlayerEntity player, ItemStack itemstack){

        if(!kaguneHK[11].normalAttack && !kaguneHK[11].specialAttack){
            kaguneHK[11].normalAttack(kagune, 1 , false, 0);
        }else if(!kaguneHK[111].normalAttack && !kaguneHK[111].specialAttack){
            kaguneHK[111].normalAttack(kagune, 101 , true, 0);
        }

    }
    /**
     * Both tips attack at once with pitch 0.06, without checking their flags.
     */
    @Override
    protected void specialAttack(PlayerEntity player, ItemStack itemstack){

        kaguneHK[11].specialAttack(kagune, 1, false, 0.06f);
        kaguneHK[111].specialAttack(kagune, 101, true, 0.06f);

    }

    /**
     * Moves the root with factor 1 once active.
     */
    @Override
    protected void acceleration(PlayerEntity player){
        if(isActive) {
            kagune[0].move(player, 1f);
        }
    }


    /**
     * The two chains mirror each other: yaw -55 with up set, and yaw 55 with down set, both with
     * pitch 0. On a client world isActive stays unchanged.
     */
    @Override
    protected void activate(World world, PlayerEntity player, ItemStack itemstack){

        kagune[0] = createKagune(player, 0.7f ,world ,itemstack , player, 0 , 0.1f, false, false, false, false);

        kagune[1] = createKagune(kagune[0], 0f ,world ,itemstack , player,-55 , 0, false, true, false, true);
        kagune[101] = createKagune(kagune[0], 0f ,world ,itemstack , player,55 , 0, false, false, true, true);


        activateKagune(kagune, 1, 0 ,world ,itemstack , player,-55 , 0, false, true, false, true, true);
        activateKagune(kagune, 101, 0f ,world ,itemstack , player,55 , 0, false, false, true, true, false);

        if (kagune[0] != null) {
            isActive = true;
        }
    }

    /**
     * One loop serves both tables because they share a length. kaguneHK is rebuilt from the new
     * kagune's length, so that line must come after kagune is rebuilt.
     */
    @Override
    public void deactivate(){

        for(int i = 0; i<kagune.length; i++) {
            if(kagune[i] != null) {
                kagune[i].func_70106_y();
            }
            if(kaguneHK[i] != null) {
                kaguneHK[i].func_70106_y();
            }
        }

        count = 0;

        kagune = new KanekiKaguneEntity[1000];
        kaguneHK = new KanekiKaguneEntityHK[kagune.length];

        isActive = false;
    }

    /**
     * Lays out slots number+1 to number+10 the same way as the plain chains: three copies of the
     * chain's settings, a bend at ±45, then six straight segments.
     */
    private void activateKagune(KanekiKaguneEntity[] kagune, int number ,float y , World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide, boolean right){

        for (int i = 0; i< 3; i++) {
            kagune[number + i + 1] = createKagune(kagune[number + i], y, world, itemstack, player, yaw, pitch, front, up, down, ySlide);
        }

        int s = 1;

        if(right){
            s = -1;
        }

        kagune[number+3 + 1] = createKagune(kagune[number + 3], y, world, itemstack, player, 45 * s, pitch, true, up, down, ySlide);

        for (int i = 4; i< 10; i++) {
            kagune[number+i + 1] = createKagune(kagune[number + i], 0, world, itemstack, player, 0, pitch, true, false, false, false);
        }

        // every third segment gets an HK entity attached and the plain segment is made invisible
        for (int i = 0; i< 11; i++) {

            // Selects i = 1, 4, 7 and 10; for i = 0, Java gives -1 % 3 = -1, so the chain's first
            // slot is skipped. For number = 1 the HK entities go in slots 2, 5, 8 and 11, each
            // taking the chain's yaw, pitch and flags rather than those of its own segment. The
            // null check skips slots left empty on a client world.
            if ((i-1) % 3 == 0) {
                if(kagune[number + i] != null) {
                    kaguneHK[number + i] = createKaguneHK(kagune[number + i], y, world, itemstack, player, yaw, pitch, front, up, down, ySlide);
                    kagune[number + i].func_82142_c(true);
                }
            }
        }

    }

    private KanekiKaguneEntity createKagune(Entity parent, float y , World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide) {
        if(!(world instanceof ServerWorld))
            return null;
        BlockPos pos = player.func_233580_cy_();
        KanekiKaguneEntity kagune = EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE.func_220331_a((ServerWorld) world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
        kagune.setUp(parent, y , yaw, pitch, front, up, down, ySlide);
        kagune.user = player;
        kagune.attackDamage = 7f;
        return kagune;

    }

    /**
     * Follows the same spawning steps as createKagune but uses KAGUNE_KANEKI_ENTITY_TYPE_HK, with
     * damage 7 like the plain segments.
     */
    private KanekiKaguneEntityHK createKaguneHK(Entity parent, float y , World world, ItemStack itemstack, PlayerEntity player, float yaw, float pitch, boolean front, boolean up, boolean down, boolean ySlide) {
        if(!(world instanceof ServerWorld))
            return null;
        BlockPos pos = player.func_233580_cy_();
        KanekiKaguneEntityHK kagune = EvnoNorMod.KAGUNE_KANEKI_ENTITY_TYPE_HK.func_220331_a((ServerWorld) world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
        kagune.setUp(parent, y , yaw, pitch, front, up, down, ySlide);
        kagune.user = player;
        kagune.attackDamage = 7f;
        return kagune;

    }



    @Override
    public void func_77663_a(ItemStack itemStack, World world, Entity entity, int itemSlot, boolean selected) {
        if (entity instanceof LivingEntity) {

            LivingEntity living = (LivingEntity) entity;

            if (!selected && living.func_184592_cb() != itemStack) {

            } else {
                living.func_195064_c(new EffectInstance(EffectList.KanekiHK, 10, 0));
            }

            if (!selected && living.func_184592_cb() != itemStack) {
                // Deactivates only if neither func_184614_ca nor func_184592_cb holds a
                // KanekiKaguneItemHK, and only if the plain root in kagune[0] is absent or belongs
                // to this entity.
                if (!selected && living.func_184592_cb() != itemStack && !(living.func_184614_ca().func_77973_b() instanceof KanekiKaguneItemHK) && !(living.func_184592_cb().func_77973_b() instanceof KanekiKaguneItemHK) && (kagune[0] == null || kagune[0].user == living)) {
                    deactivate();
                }
            }
        }

        super.func_77663_a(itemStack, world, entity, itemSlot, selected);
    }
}
