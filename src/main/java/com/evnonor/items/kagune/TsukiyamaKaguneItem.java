/*
 * Spawns a three-segment chain behind the player, ends it with a hit-box entity, and turns item
 * use into either a strike or a dash. activate parents the player to kagune[0], then 0 to 1, 1 to
 * 2, and 2 to hitBox[0]. While active, each use tick with neither modifier key makes all three
 * segments attack. While inactive, using the item with shift and ctrl held moves the player beside
 * the entity they are looking at. The arrays live on the shared Item object. The inventory tick
 * hook applies an effect while the item is held and calls deactivate once no hand holds it.
 */
package com.evnonor.items.kagune;

import com.evnonor.EvnoNorMod;
import com.evnonor.entities.kagune.TsukiyamaKaguneEntity;
import com.evnonor.entities.others.HitBoxEntityK;
import com.evnonor.lists.EffectList;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.boss.dragon.EnderDragonEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class TsukiyamaKaguneItem extends AbstractKaguneShieldItemNormal{	
	/**
	 * Only slots 0 to 2 are filled.
	 */
	public TsukiyamaKaguneEntity[] kagune = new TsukiyamaKaguneEntity[1000];
	/**
	 * Only slot 0 is filled, with the entity parented to the last segment.
	 */
	public HitBoxEntityK[] hitBox = new HitBoxEntityK[1000];
	
	public TsukiyamaKaguneItem(Item.Properties properties) {
		super(properties);
		this.rcType = "Koukaku";
		this.origin = "Tsukiyama Shuu";
		this.rate = "S";
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand){
		ItemStack itemstack = player.func_184586_b(hand);
		// The dash needs an inactive item and both keys. Super's use handling still runs
		// afterward.
		if (!this.isActive && this.isHoldingShift() && this.isHoldingCtrl()) {
			this.specialAttack(player, itemstack);
		}
		return super.func_77659_a(world, player, hand);
	}
	
	@Override
	protected void acceleration(PlayerEntity player) {
		if(this.isActive) {
			// Only the root is moved, at speed 0.8. The other segments follow it through their
			// parent links.
			kagune[0].move(player, 0.8f);
		}
	}
	
	@Override
	protected void deactivate() {
		for (int i = 0; i < this.kagune.length; ++i) {
			if (this.kagune[i] != null) {
				this.kagune[i].func_70106_y();
			}
		}
		this.count = 0;
		// Both arrays are replaced so the next activate starts from empty slots.
		this.kagune = new TsukiyamaKaguneEntity[1000];
		this.hitBox = new HitBoxEntityK[1000];
		this.isActive = false;
	}
	
	@Override
	protected void normalAttack(PlayerEntity player, ItemStack itemstack) {
		// Needs all three segments, so this runs only after a server-side activate.
		kagune[0].normalAttack();
		kagune[1].normalAttack();
		kagune[2].normalAttack();
	}
	
	@Override
   public void func_219972_a(World world, LivingEntity entity, ItemStack stack, int timeLeft) {
      if (entity instanceof PlayerEntity) {
         PlayerEntity playerIn = (PlayerEntity)entity;
         // Runs while the item is in use, so a held use strikes on each call as long as no
         // modifier key is down.
         if (this.isActive && !this.isHoldingShift() && !this.isHoldingCtrl()) {
            this.normalAttack(playerIn, stack);
         }
      }
      super.func_219972_a(world, entity, stack, timeLeft);
	}
	
	// Moves the player up to an entity it is looking at within 10 blocks.
	@Override
	protected void specialAttack(PlayerEntity player, ItemStack itemstack) {
		// Expanding the player's box by 10 toward the positive axes, then by -10, extends it 10
		// blocks each way. The query leaves out the player.
		List<Entity> entities = player.field_70170_p.func_72839_b(player, player.func_174813_aQ().func_72321_a(10, 10, 10).func_72321_a(-10, -10, -10));
		// The loop does not stop at a match, so each matching entity moves the player again and
		// the last match in the list wins.
		for (Entity e : entities) {
			if (e instanceof LivingEntity) {
				LivingEntity living = (LivingEntity) e;
				if (this.isLooking(player, living)) {
					// The look vector scaled by -1.5 puts the player 1.5 blocks short of the
					// target along the look direction, at the target's feet height. Looking along
					// +x at a target at x = 20 lands the player at x = 18.5.
					Vector3d vec = player.func_70040_Z().func_186678_a(-1.5D);
					player.func_70107_b(living.func_226277_ct_() + vec.field_72450_a, living.func_226278_cu_(), living.func_226281_cx_() + vec.field_72449_c);
				}
			} else {
				if(e instanceof EnderDragonEntity) {
					EnderDragonEntity living = (EnderDragonEntity) e;
					if (this.isLookingEnderDragon(player, living)) {
						Vector3d vec = player.func_70040_Z().func_186678_a(-1.5D);
						player.func_70107_b(living.func_226277_ct_() + vec.field_72450_a, living.func_226278_cu_(), living.func_226281_cx_() + vec.field_72449_c);
					}
				}
				
			}
		}
	}

	private boolean isLooking(LivingEntity watcher, LivingEntity target) {
		// The dot product of two unit vectors is the cosine of the angle between them. The target
		// vector aims at eye height.
		Vector3d look = watcher.func_70676_i(1f).func_72432_b();
		Vector3d toTarget = new Vector3d(target.func_226277_ct_() - watcher.func_226277_ct_(),
				target.func_226280_cw_() - watcher.func_226280_cw_(),
				target.func_226281_cx_() - watcher.func_226281_cx_());
		double distance = toTarget.func_72433_c();
		toTarget = toTarget.func_72432_b();
		double dot = look.func_72430_b(toTarget);
		// The angle tolerance shrinks with distance. Example: at distance = 2 the dot must exceed
		// 0.9875 (about 9 degrees); at distance = 10 it must exceed 0.9975 (about 4 degrees). A
		// target that passes must also be visible.
		return dot > 1.0D - 0.025D / distance ? watcher.func_70685_l(target) : false;
	}
	
	private boolean isLookingEnderDragon(LivingEntity watcher, EnderDragonEntity target) {
		Vector3d look = watcher.func_70676_i(1f).func_72432_b();
		Vector3d toTarget = new Vector3d(target.func_226277_ct_() - watcher.func_226277_ct_(),
				target.func_226280_cw_() - watcher.func_226280_cw_(),
				target.func_226281_cx_() - watcher.func_226281_cx_());
		double distance = toTarget.func_72433_c();
		toTarget = toTarget.func_72432_b();
		double dot = look.func_72430_b(toTarget);
		return dot > 1.0D - 0.025D / distance ? watcher.func_70685_l(target) : false;
	}
	
	@Override
	protected void activate(World world, PlayerEntity player, ItemStack itemstack) {		
		// Each segment takes the one before it as parent.
		kagune[0] = createKagune(player, world, itemstack, player, true);	
		kagune[1] = createKagune(kagune[0], world, itemstack, player, true);
		kagune[2] = createKagune(kagune[1], world, itemstack, player, true);
		hitBox[0] = createHitBox(kagune[2], world, itemstack, player, true);
		// Only the root decides isActive. Off the server every slot stays null.
		if (kagune[0] != null) {
			this.isActive = true;
		}
	}
	
	private TsukiyamaKaguneEntity createKagune(@Nullable Entity parent, World world, ItemStack itemstack, PlayerEntity player, boolean attackable) {
		if (world instanceof ServerWorld && parent != null) {
			BlockPos pos = player.func_233580_cy_();
			TsukiyamaKaguneEntity kagune = EvnoNorMod.KAGUNE_TSUKIYAMA_ENTITY_TYPE.func_220331_a(
					(ServerWorld) world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
			// Every segment gets the player as user, attackable set to true and 7 damage.
			kagune.parent = parent;
			kagune.user = player;
			kagune.attackable = true;
			kagune.attackDamage = 7.0f;
			return kagune;		
		}else {
			return null;
		}
	}
	
	private HitBoxEntityK createHitBox(@Nullable Entity parent, World world, ItemStack itemstack, PlayerEntity player, boolean attackable) {
		if (world instanceof ServerWorld && parent != null) {
			BlockPos pos = player.func_233580_cy_();
			// Spawned like a segment and given the same fields, but kept in the separate hitBox
			// array.
			HitBoxEntityK kagune = EvnoNorMod.HIT_BOX_ENTITY_TYPE_K.func_220331_a(
					(ServerWorld) world, itemstack, player, pos, SpawnReason.SPAWN_EGG, false, false);
			kagune.parent = parent;
			kagune.user = player;
			kagune.attackable = true;
			kagune.attackDamage = 7.0f;
			return kagune;		
		}else {
			return null;
		}
	}
	
	@Override
	public void func_77663_a(ItemStack itemStack, World level, Entity holder, int slot, boolean selected) {
		if(holder instanceof LivingEntity) {
			LivingEntity living = (LivingEntity)holder;
			// Holding the stack selected or in the offhand refreshes a 10-tick effect at amplifier
			// 0.
			if(selected || living.func_184592_cb() == itemStack) {
				living.func_195064_c(new EffectInstance(EffectList.Tsukiyama,10,0));
			}else if(!selected && living.func_184592_cb() != itemStack && !(living.func_184614_ca().func_77973_b() instanceof TsukiyamaKaguneItem) && !(living.func_184592_cb().func_77973_b() instanceof TsukiyamaKaguneItem) && (kagune[0] == null || kagune[0].user == living)) {
				deactivate();
			}
		}
		super.func_77663_a(itemStack, level, holder, slot, selected);
	}
}
