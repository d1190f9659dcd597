/*
 * Builds a boss ghoul that grows a chain of three Tsukiyama kagune plus a hit box, then moves and
 * attacks through them. activate spawns each piece on the server with the previous one as its
 * parent, and sets isActive once the root exists. acceleration, normalAttack and canBeAttacked
 * then read the kagune array. Entity damage is refused while the attacker is in the mob's forward
 * cone and the root kagune's normalAttack flag is set. Speed and damage are each halved by a coin
 * flip when the mob enters the world.
 */
package com.evnonor.entities.others;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.ghoul.ai.KoukakuAttackGoal;
import com.evnonor.entities.kagune.TsukiyamaKaguneEntity;
import com.evnonor.lists.EffectList;

import java.util.List;
import java.util.Random;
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
 * 
 * アオギリの樹のロジックのサンプルBOSS
 * 
 */
public class MobGhoulEntityKH extends AbstractMobGhoulEntity{

	/**
	 * Indexed by chain position: activate fills slots 0 to 2 here, and acceleration and
	 * normalAttack read them by index.
	 */
	public TsukiyamaKaguneEntity[] kagune = new TsukiyamaKaguneEntity[1000];
	/**
	 * Only slot 0 is filled here, with the hit box attached to kagune[2].
	 */
	public HitBoxEntityK[] hitBox = new HitBoxEntityK[1000];
	/**
	 * Passed to the root kagune's move on each acceleration call; onAddedToWorld lowers it to 0.4
	 * on a 50% roll.
	 */
	public float move = 0.8F;
	/**
	 * Copied into each kagune and the hit box when they are created, so later changes do not reach
	 * pieces that already exist.
	 */
	public float attackDamage = 6;

	public MobGhoulEntityKH(EntityType<? extends CreatureEntity> entityType, World worldIn) {
		super(entityType, worldIn);
	}


	public MobGhoulEntityKH(World world) {
		this(EvnoNorMod.GHOUL_MOB_ENTITY_TYPE_K_H, world);
	}

	
	/**
	 * Lower numbers take precedence, so the kagune attack goal at 2 outranks wandering at 5 and
	 * looking at 6. registerTargetGoal sits between the retaliation goal and the attack goal so
	 * that subclasses can drop the hunting targets alone.
	 */
	@Override
	protected void func_184651_r() {
		this.field_70714_bg.func_75776_a(5, new WaterAvoidingRandomWalkingGoal(this, 1.0D));
		this.field_70714_bg.func_75776_a(6, new LookAtGoal(this, PlayerEntity.class, 8.0F));
		this.field_70714_bg.func_75776_a(6, new LookRandomlyGoal(this));
		this.field_70715_bh.func_75776_a(1, new HurtByTargetGoal(this));
		this.registerTargetGoal();
		this.field_70714_bg.func_75776_a(2, new KoukakuAttackGoal(this, 1, true));
		super.func_184651_r();
	}

	/**
	 * Players come at priority 2, and villagers and iron golems share priority 3; an empty
	 * override leaves HurtByTargetGoal as the only target goal added here.
	 */
	protected void registerTargetGoal(){
		this.field_70715_bh.func_75776_a(2, new NearestAttackableTargetGoal<>(this, PlayerEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, AbstractVillagerEntity.class, true));
		this.field_70715_bh.func_75776_a(3, new NearestAttackableTargetGoal<>(this, IronGolemEntity.class, true));
	}

	@Override
	public void acceleration() {
		if (this.isActive) {
			this.kagune[0].move(this, move);
		}
	}

	@Override
	public void normalAttack() {
		// All three chain pieces must exist; outside a ServerWorld createKagune returns null, so
		// nothing attacks.
		if(kagune[0] != null && kagune[1] != null && kagune[2] != null) {
			kagune[0].normalAttack();
			kagune[1].normalAttack();
			kagune[2].normalAttack();
		}
	}
	
	@Override
	public boolean func_70097_a(DamageSource p_70097_1_, float p_70097_2_) {
		
		if(!this.canBeAttacked(p_70097_1_, p_70097_2_)) {
			return false;
		}
		
		return super.func_70097_a(p_70097_1_, p_70097_2_);
	}
	
	/**
	 * Blocks a hit only when an EntityDamageSource has a non-null source entity that lies in this
	 * mob's 80 sight cone while kagune[0].normalAttack is true; any other damage gets through.
	 */
	public boolean canBeAttacked(DamageSource p_70097_1_, float p_70097_2_) {

		if (p_70097_1_ instanceof EntityDamageSource) {
			EntityDamageSource entityDamageSource = (EntityDamageSource) p_70097_1_;
			Entity entity = entityDamageSource.func_76346_g();
			if (entity != null && this.isInSightOf(entity, this, 80) && this.kagune[0] != null && this.kagune[0].normalAttack) {
				return false;
			}
		}
		
		return true;
	}

	
	/**
	 * vecOne is the height-adjusted direction from the watcher to the watched entity and vecTwo is
	 * the watcher's look; with both normalised, their dot product is the cosine of the angle
	 * between them.
	 */
	public boolean isInSightOf(Entity watched, LivingEntity watcher, float angleRange) {  
		
		assert angleRange <= 180;  
		
		Vector3d vecOne = new Vector3d(watched.func_226277_ct_() - watcher.func_226277_ct_(), 
				watched.func_226278_cu_() + watched.func_70047_e() - watcher.func_226278_cu_() - watcher.func_70047_e(),
				watched.func_226281_cx_() - watcher.func_226281_cx_()
				).func_72432_b();
        Vector3d vecTwo = watcher.func_70040_Z().func_72432_b();
        
        
        double dotproduct = dotProduct( vecTwo, vecOne );
        // Maps the range linearly rather than through a cosine: 80 gives (180 - 80) / 180 = 0.556,
        // which passes angles below about 56 degrees.
        float threshold = (180f - angleRange) / 180f;  
        
        if (dotproduct > threshold) {
        	return true;
        } else {
        	return false;       	
        }
        
    }  
	
    /**
    * Returns the entities of the specified class inside an {@link AxisAlignedBB}
    * which meet the given condition.
    * 
    * @param <T>                   the class of the entity which extends {@link Entity} to use.
    * @param world                 the world to search in.
    * @param entityClass           the class of the entity.
    * @param bb                    the {@link AxisAlignedBB} to search inside.
    * @param livingPredicate       a custom predicate to filter the entities inside the {@link AxisAlignedBB},
    *                              or {@code null} for no filtering.
    * @return                      a list of entities with the desired type, and meeting the specified
    *                              conditions.
    */
    public <T extends Entity> List<T> getEntitiesInside(World world, Class<T> entityClass, 
            AxisAlignedBB bb, Predicate<T> livingPredicate) {

          List<T> entities = world.func_217357_a(entityClass, bb);
          if (livingPredicate != null) {
              // Removes in place every entity the predicate rejects; a null predicate returns the
              // whole box.
              entities.removeIf(livingPredicate.negate());
          } 
          return entities;
    } 

    public double dotProduct(Vector3d one, Vector3d two) {
    	return one.field_72450_a * two.field_72450_a + 
    			one.field_72448_b * two.field_72448_b + 
    			one.field_72449_c * two.field_72449_c;
    }


	/**
	 * For each living entity it is looking at inside the box, stretched by 10 and -10 on each
	 * axis, the mob moves to the target's Y and to its X and Z minus 1.5 times its own look
	 * vector. Each match repositions the mob again, so the last match in list order decides where
	 * it ends up.
	 */
	@Override
	public void specialAttack() {
		
		List<Entity> entities = field_70170_p.func_72839_b(this,
                this.func_174813_aQ().func_72321_a(10, 10, 10).func_72321_a(-10, -10, -10));
        
        for (Entity e : entities) {
            if (e instanceof LivingEntity) {
                LivingEntity living = (LivingEntity) e;
                
                if (this.isLooking(this, living)) {
                	Vector3d vec = func_70040_Z().func_186678_a(-1.5D); // Positive is behind the entity, negative is in front.
                	func_70107_b(living.func_226277_ct_() + vec.field_72450_a,
                				living.func_226278_cu_(),
                				living.func_226281_cx_() + vec.field_72449_c);              
                }
                continue;
            }
            if (e instanceof EnderDragonEntity) {
            	EnderDragonEntity living = (EnderDragonEntity) e;
                
                if (this.isLookingEnderDragon(this, living)) {
                	Vector3d vec = func_70040_Z().func_186678_a(-1.5D); // Positive is behind the entity, negative is in front.
                	func_70107_b(living.func_226277_ct_() + vec.field_72450_a,
                				living.func_226278_cu_(),
                				living.func_226281_cx_() + vec.field_72449_c);              
                }	
			}
        } 
		
	}
    
    /**
     * The threshold 1 - 0.025 / distance tightens with range: it is 0.975 at 1 block and 0.995 at
     * 5 blocks. Targets that pass still need func_70685_l to return true.
     */
    private boolean isLooking(LivingEntity watcher, LivingEntity target) {
        Vector3d lookVec = watcher.func_70676_i(1.0F).func_72432_b();
        
        Vector3d toTarget = new Vector3d(
            target.func_226277_ct_() - watcher.func_226277_ct_(),
            target.func_226280_cw_() - watcher.func_226280_cw_(),
            target.func_226281_cx_() - watcher.func_226281_cx_()
        );
        
        double distance = toTarget.func_72433_c();
        toTarget = toTarget.func_72432_b();
        
        double dot = lookVec.func_72430_b(toTarget);

        double threshold = 1.0 - (0.025 / distance);
        
        return dot > threshold ? watcher.func_70685_l(target) : false;
    }
    
    private boolean isLookingEnderDragon(LivingEntity watcher, EnderDragonEntity target) {
        Vector3d lookVec = watcher.func_70676_i(1.0F).func_72432_b();
        
        Vector3d toTarget = new Vector3d(
            target.func_226277_ct_() - watcher.func_226277_ct_(),
            target.func_226280_cw_() - watcher.func_226280_cw_(),
            target.func_226281_cx_() - watcher.func_226281_cx_()
        );
        
        double distance = toTarget.func_72433_c();
        toTarget = toTarget.func_72432_b();
        
        double dot = lookVec.func_72430_b(toTarget);

        double threshold = 1.0 - (0.025 / distance);
        
        return dot > threshold ? watcher.func_70685_l(target) : false;
    }




	/**
	 * createKagune and createHitBox return null when the parent is null, so one failure nulls
	 * every piece after it. Outside a ServerWorld every piece is null and isActive is not set.
	 */
	@Override
	public void activate() {
		ItemStack itemStack = ItemStack.field_190927_a;
		World world = this.field_70170_p;
		PlayerEntity entityPlayer = null;
		this.kagune[0] = this.createKagune(this, world, itemStack, entityPlayer, true);
		this.kagune[1] = this.createKagune(this.kagune[0], world, itemStack, entityPlayer, true);
		this.kagune[2] = this.createKagune(this.kagune[1], world, itemStack, entityPlayer, true);
		
		this.hitBox[0] = this.createHitBox(this.kagune[2], world, itemStack, entityPlayer, true);

		if (this.kagune[0] != null) {
			this.isActive = true;
		}
	}

	/**
	 * Spawns the piece through the entity type at this mob's block position with no player, then
	 * links it to its parent and to this mob as user.
	 */
	private TsukiyamaKaguneEntity createKagune(@Nullable Entity parent, World world, ItemStack itemStack, PlayerEntity entityPlayer, boolean attackable) {
		
		if (!(world instanceof ServerWorld) || parent == null) {
			return null;
		}
		BlockPos coordinate = this.func_233580_cy_();
		TsukiyamaKaguneEntity kagune = EvnoNorMod.KAGUNE_TSUKIYAMA_ENTITY_TYPE.func_220331_a((ServerWorld) world, itemStack,
				entityPlayer, coordinate, SpawnReason.SPAWN_EGG, false, false);
		kagune.parent = parent;
		kagune.user = this;
		kagune.attackable = true;
		kagune.attackDamage = this.attackDamage;
		return kagune;
	}

	private HitBoxEntityK createHitBox(@Nullable Entity parent, World world, ItemStack itemStack, PlayerEntity entityPlayer, boolean attackable) {
		
		if (!(world instanceof ServerWorld) || parent == null) {
			return null;
		}
		BlockPos coordinate = this.func_233580_cy_();
		HitBoxEntityK kagune = EvnoNorMod.HIT_BOX_ENTITY_TYPE_K.func_220331_a((ServerWorld) world, itemStack,
				entityPlayer, coordinate, SpawnReason.SPAWN_EGG, false, false);
		kagune.parent = parent;
		kagune.user = this;
		kagune.attackable = true;
		kagune.attackDamage = this.attackDamage;
		return kagune;
	}

	@Override
	public void func_70071_h_() {
		// Reapplied for 10 ticks at amplifier 0 on every call.
		this.func_195064_c(new EffectInstance(EffectList.Tsukiyama, 10, 0));
		super.func_70071_h_();
	}


	@Override
	public void onAddedToWorld() {
		
		// Two independent 50% rolls set move to 0.8 or 0.4 and attackDamage to 6 or 3, giving four
		// equally likely combinations.
		int roll = new Random().nextInt(2);
		if(roll == 0) {
			this.move = 0.4F;
		}
		roll = new Random().nextInt(2);
		if(roll == 0) {
			this.attackDamage = 3;
		}
		
		this.func_70606_j(this.func_110138_aP());
		
		super.onAddedToWorld();
	}
}
