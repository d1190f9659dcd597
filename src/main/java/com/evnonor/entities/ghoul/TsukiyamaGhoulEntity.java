/*
 * Defines a ghoul mob whose kagune is a chain of three segment entities ending in a hit box.
 * activate spawns these parts on a server world and sets each part's parent to the one before it.
 * The goal setup adds KoukakuAttackGoal alongside standard wandering and targeting goals.
 * normalAttack, specialAttack and acceleration override parent hooks and act on the stored
 * segments, and specialAttack teleports the ghoul to just short of an entity it is aimed at.
 * Incoming entity damage is refused while the first segment is mid normal attack and the attacker
 * lies in front of the ghoul.
 */
package com.evnonor.entities.ghoul;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.ghoul.ai.KoukakuAttackGoal;
import com.evnonor.entities.kagune.TsukiyamaKaguneEntity;
import com.evnonor.entities.others.HitBoxEntityK;
import com.evnonor.lists.EffectList;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.goal.HurtByTargetGoal;
import net.minecraft.entity.ai.goal.LookAtGoal;
import net.minecraft.entity.ai.goal.LookRandomlyGoal;
import net.minecraft.entity.ai.goal.NearestAttackableTargetGoal;
import net.minecraft.entity.ai.goal.WaterAvoidingRandomWalkingGoal;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

/**
 * Ghoul whose kagune is a chain of three segments ending in a hit box, which can block hits from
 * the front while attacking and can jump to just before a target it is aiming at.
 */
public class TsukiyamaGhoulEntity extends AbstractGhoulEntity {
    
    /**
     * Slots for segment entities: activate fills indices 0 to 2 in chain order, and acceleration,
     * normalAttack and canBeAttacked read them. A slot stays null when its spawn did not happen.
     */
    public TsukiyamaKaguneEntity[] kagune = new TsukiyamaKaguneEntity[1000];

    /**
     * Index 0 holds the hit box attached to the last segment, slot 2 of kagune.
     */
    public HitBoxEntityK[] hitBox = new HitBoxEntityK[1000];

    public TsukiyamaGhoulEntity (EntityType<? extends CreatureEntity> entityType, World world) {
        super(entityType, world);
    }

    public TsukiyamaGhoulEntity(World world) {
        this(EvnoNorMod.GHOUL_TSUKIYAMA_ENTITY_TYPE, world);
    }

    @Override
    protected void func_184651_r() {
		// Lower priority numbers win in a goal selector, so the attack goal added at 2 below
		// outranks wandering at 5 and the two look goals at 6.
		this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
		// Retaliation comes first at 1, then players at 2, then villagers, iron golems and four
		// other ghoul types sharing 3; the true flag makes each nearest-target goal require sight
		// of its target.
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
        this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, AbstractVillagerEntity.class, true));
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, IronGolemEntity.class, true));
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, KanekiGhoulEntity3.class, true));
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, NishioGhoulEntity.class, true));
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, KirishimaGhoulEntityS.class, true));
        this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, KirishimaGhoulEntityB.class, true));
        this.field_70714_bg.func_75776_a(2, new KoukakuAttackGoal(this, 1.0D, true));

		// Parent goals are added after these, into the same selectors.
		super.func_184651_r();
     }

    @Override
    public void acceleration() {
        // Guarded by isActive, which activate sets only after slot 0 has spawned.
        if (isActive) {
            kagune[0].move(this, 0.8f);
        }
    }

    @Override
    public void normalAttack() {
        // Relies on activate having filled slots 0 to 2; each segment runs its own attack.
        kagune[0].normalAttack();
        kagune[1].normalAttack();
        kagune[2].normalAttack();
    }

    @Override
    public boolean func_70097_a(DamageSource source, float amount) {
        // A refused hit returns false before the parent method runs, so the parent's damage
        // handling is skipped entirely.
        if (!canBeAttacked(source, amount)) return false;

        return super.func_70097_a(source, amount);
    }

    /**
     * Blocks only entity-sourced damage, and only when three things hold: the source yields a
     * non-null entity, that entity passes isInSightOf with this ghoul as watcher at 80, and slot 0
     * is non-null with its normalAttack flag set. Every other case, including damage with no
     * entity source, returns true.
     */
    public boolean canBeAttacked(DamageSource source, float amount) {
        if (source instanceof EntityDamageSource) {
            EntityDamageSource entitySource = (EntityDamageSource) source;
            Entity entity = entitySource.func_76346_g();
    
            if(entity != null && isInSightOf(entity, this, 80.0f)) {
                if (kagune[0] != null && kagune[0].normalAttack) {
                    return false;
                }
            }
        }        
        return true;
    }

    public boolean isInSightOf(Entity watched, LivingEntity watcher, float angleRange) {
        // The assert runs only with assertions enabled; above 180 the cutoff below would turn
        // negative.
        assert angleRange <= 180.0f;
        
        // Direction from the watcher to the watched entity, using each entity's y plus its own
        // height offset so the two heights are compared at matching points.
        Vector3d vecOne = (new Vector3d(watched.func_226277_ct_() - watcher.func_226277_ct_(), watched.func_226278_cu_() + watched.func_70047_e() - watcher.func_226278_cu_() - watcher.func_70047_e(), watched.func_226281_cx_() - watcher.func_226281_cx_())).func_72432_b();
        Vector3d vecTwo = watcher.func_70040_Z().func_72432_b();
        double dotproduct = dotProduct(vecTwo, vecOne);
        // The cutoff scales linearly with angleRange: 80 gives 100/180 ≈ 0.556 and 180 gives 0,
        // and only a dot product strictly above the cutoff counts as in sight.
        float threshold = (180.0f - angleRange) / 180.0f;
        if (dotproduct > threshold) return true;
        return false;
     } 

     public <T extends Entity> List<T> getEntitiesInside(World world, Class<T> cls, AxisAlignedBB axisAlignedBB, Predicate<T> condition) {
        List<T> entities = world.func_217357_a(cls, axisAlignedBB);
        // Negating the condition keeps only entities that match it; a null condition returns the
        // query result unfiltered. The removal edits the list the world query returned.
        if (condition != null) entities.removeIf(condition.negate());
        return entities;
     }

     public double dotProduct(Vector3d vec, Vector3d vec2) {
        return (vec.field_72450_a*vec2.field_72450_a + vec.field_72448_b*vec2.field_72448_b + vec.field_72449_c*vec2.field_72449_c);
     }

    @Override
    public void specialAttack() {
        // Gathers entities from a box derived from the ghoul's own bounds, offset by 10 and then
        // by -10 on each axis.
        List<Entity> entities = this.field_70170_p.func_72839_b(this, this.func_174813_aQ().func_72321_a(10.0f, 10.0f, 10.0f).func_72321_a(-10.0f, -10.0f, -10.0f));
        for (Entity entity : entities) {
            if (entity instanceof LivingEntity){
                LivingEntity livingEntity = (LivingEntity)entity;
                // Only targets lying almost exactly along the look direction pass; see isLooking.
                if (isLooking(this, livingEntity)) {
                    Vector3d vector3d = this.func_70040_Z().func_186678_a(-1.5D);
                    // Places the mob 1.5 blocks short of the target along its own horizontal look
                    // direction, at the target's feet height. Each match moves it again, so the
                    // last match in the list wins.
                    this.func_70107_b(livingEntity.func_226277_ct_() + vector3d.field_72450_a, livingEntity.func_226278_cu_(), livingEntity.func_226281_cx_() + vector3d.field_72449_c);
                }
            }else if (entity instanceof EnderDragonEntity){
                EnderDragonEntity enderDragonEntity = (EnderDragonEntity)entity;
                if (isLookingEnderDragon(this, enderDragonEntity)) {
                    Vector3d vector3d = this.func_70040_Z().func_186678_a(-1.5D);
                    this.func_70107_b(enderDragonEntity.func_226277_ct_() + vector3d.field_72450_a, enderDragonEntity.func_226278_cu_(), enderDragonEntity.func_226281_cx_() + vector3d.field_72449_c);
                }
            }
        }
    }

    /**
     * Accepts a target when the dot product of the look vector and the direction to the target
     * exceeds 1 - 0.025 / distance, and then returns the watcher's own check against the target.
     * The tolerance tightens with range: at 5 blocks the cutoff is 0.995, at 25 blocks it is
     * 0.999.
     */
    private boolean isLooking(LivingEntity watcher, LivingEntity target){
        Vector3d vector3d = watcher.func_70676_i(1.0F).func_72432_b();
        Vector3d vector3d1 = new Vector3d(target.func_226277_ct_() - watcher.func_226277_ct_(), target.func_226280_cw_() - watcher.func_226280_cw_(), target.func_226281_cx_() - watcher.func_226281_cx_());
        double d0 = vector3d1.func_72433_c();
        vector3d1 = vector3d1.func_72432_b();
        double d1 = vector3d.func_72430_b(vector3d1);
        return d1 > 1.0D - 0.025D / d0 ? watcher.func_70685_l(target) : false;
    }

    /**
     * Same test as isLooking, with the target typed as the dragon.
     */
    private boolean isLookingEnderDragon(LivingEntity watcher, EnderDragonEntity target){
        Vector3d vector3d = watcher.func_70676_i(1.0F).func_72432_b();
        Vector3d vector3d1 = new Vector3d(target.func_226277_ct_() - watcher.func_226277_ct_(), target.func_226280_cw_() - watcher.func_226280_cw_(), target.func_226281_cx_() - watcher.func_226281_cx_());
        double d0 = vector3d1.func_72433_c();
        vector3d1 = vector3d1.func_72432_b();
        double d1 = vector3d.func_72430_b(vector3d1);
        return d1 > 1.0D - 0.025D / d0 ? watcher.func_70685_l(target) : false;
    }

    @Override
    public void activate() {
        // Parts are spawned with an empty stack and no player.
        ItemStack stack = ItemStack.field_190927_a;
        World world = field_70170_p;
        PlayerEntity player = null;
        // Each segment's parent is the one before it, so the chain runs ghoul, slot 0, slot 1,
        // slot 2, hit box. A null earlier link makes every later create call return null too.
        kagune[0] = createKagune(this, world, stack, player, true);
        kagune[1] = createKagune(kagune[0], world, stack, player, true);
        kagune[2] = createKagune(kagune[1], world, stack, player, true);
        hitBox[0] = createHitBox(kagune[2], world, stack, player, true);
        // Only the first segment is checked before enabling; on a non-server world every link
        // stays null and isActive keeps its previous value.
        if (kagune[0] != null) isActive = true;
    }

    /**
     * Spawns a segment at this ghoul's block position through its registered entity type. The
     * segment is marked attackable, owned by this ghoul, linked to the given parent and set to 7
     * damage. Returns null off a server world or without a parent.
     */
    private TsukiyamaKaguneEntity createKagune(@Nullable Entity parent, World world, ItemStack stack, PlayerEntity player, boolean attackable) {
        if (world instanceof ServerWorld && parent != null){
                BlockPos pos = this.func_233580_cy_();
                TsukiyamaKaguneEntity kagune = EvnoNorMod.KAGUNE_TSUKIYAMA_ENTITY_TYPE.func_220331_a((ServerWorld)world, stack, player, pos, SpawnReason.SPAWN_EGG, false, false);
                kagune.parent = parent;
                kagune.user = this;
                kagune.attackable = true;
                kagune.attackDamage = 7.0f;
                return kagune;
        }
        return null;
    }

    /**
     * Same spawn pattern for the hit box at the chain's end, with the same owner, flag and 7
     * damage.
     */
    private HitBoxEntityK createHitBox(@Nullable Entity parent, World world, ItemStack stack, PlayerEntity player, boolean attackable) {
        if (world instanceof ServerWorld && parent != null){
                BlockPos pos = this.func_233580_cy_();
                HitBoxEntityK kagune = EvnoNorMod.HIT_BOX_ENTITY_TYPE_K.func_220331_a((ServerWorld)world, stack, player, pos, SpawnReason.SPAWN_EGG, false, false);
                kagune.parent = parent;
                kagune.user = this;
                kagune.attackable = true;
                kagune.attackDamage = 7.0f;
                return kagune;
        }
        return null;
    }

    @Override
    public void func_70071_h_() {
        // A 10-tick, amplifier-0 Tsukiyama effect is applied on every run before the parent
        // method, so it keeps being refreshed instead of running out.
        func_195064_c(new EffectInstance(EffectList.Tsukiyama, 10, 0));
        super.func_70071_h_();
    }

    @Override
    public void onAddedToWorld() {
        // The same effect is applied on entering the world as well, before the parent method runs.
        func_195064_c(new EffectInstance(EffectList.Tsukiyama, 10, 0));
        func_70606_j(func_110138_aP());
        super.onAddedToWorld();
    }

}
