// Stand-in for Minecraft's LivingEntity: health and attributes from its type's attribute set,
// effects, held items and the item in use, damage with its invulnerable ticks, shield blocking,
// death, and walking by the move inputs that its AI sets.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifierManager;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraft.item.ItemStack;
import net.minecraft.item.UseAction;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;

public abstract class LivingEntity extends Entity {
	private final AttributeModifierManager attributes;
	private final Map<Effect, EffectInstance> activePotionsMap = new LinkedHashMap<>();
	private float health;
	private ItemStack mainHand = ItemStack.field_190927_a;
	private ItemStack offHand = ItemStack.field_190927_a;
	protected ItemStack activeItemStack = ItemStack.field_190927_a;
	protected int activeItemStackUseCount;
	private Hand activeHand;
	public float field_70747_aH = 0.02F;
	protected int field_70708_bq;
	public int hurtTime;
	public int deathTime;
	private float lastDamage;
	private LivingEntity revengeTarget;
	private int revengeTimer;
	private boolean isSwingInProgress;
	private int swingProgressInt;
	public float moveForward;
	public float moveStrafing;
	private boolean isJumping;

	protected LivingEntity(EntityType<? extends LivingEntity> type, World world) {
		super(type, world);
		this.attributes = new AttributeModifierManager(GlobalEntityTypeAttributes.getAttributesForEntity(type));
		this.health = this.func_110138_aP();
	}

	public AttributeModifierManager getAttributeManager() {
		return this.attributes;
	}

	public Random func_70681_au() {
		return this.field_70146_Z;
	}

	public double getAttributeValue(Attribute attribute) {
		return this.attributes.getAttributeValue(attribute);
	}

	public float func_110143_aJ() {
		return this.health;
	}

	public void func_70606_j(float health) {
		this.health = (float) MathHelper.func_151237_a(health, 0.0D, this.func_110138_aP());
	}

	public float func_110138_aP() {
		return (float) this.getAttributeValue(Attributes.field_233818_a_);
	}

	/**
	 * Posts no heal event, unlike Forge's LivingEntity, where LivingHealEvent can change or cancel
	 * the amount.
	 */
	public void func_70691_i(float amount) {
		if (this.health > 0.0F) {
			this.func_70606_j(this.health + amount);
		}
	}

	@Override
	public boolean func_70089_S() {
		return !this.removed && this.health > 0.0F;
	}

	@Override
	public boolean canBeCollidedWith() {
		return !this.removed;
	}

	// Effects

	public boolean func_195064_c(EffectInstance effect) {
		// Takes any effect without the applicability check Minecraft makes first, so this never
		// returns false.
		EffectInstance current = this.activePotionsMap.get(effect.getPotion());
		if (current == null) {
			this.activePotionsMap.put(effect.getPotion(), effect);
			effect.getPotion().applyAttributesModifiersToEntity(this, this.attributes, effect.getAmplifier());
			return true;
		}
		if (current.combine(effect)) {
			current.getPotion().func_111187_a(this, this.attributes, current.getAmplifier());
			current.getPotion().applyAttributesModifiersToEntity(this, this.attributes, current.getAmplifier());
		}
		return true;
	}

	public boolean func_70644_a(Effect effect) {
		return this.activePotionsMap.containsKey(effect);
	}

	public Map<Effect, EffectInstance> getActivePotionMap() {
		return this.activePotionsMap;
	}

	protected void updatePotionEffects() {
		for (EffectInstance effect : new ArrayList<>(this.activePotionsMap.values())) {
			if (!effect.tick(this)) {
				this.activePotionsMap.remove(effect.getPotion());
				effect.getPotion().func_111187_a(this, this.attributes, effect.getAmplifier());
			}
		}
	}

	// Held items and the item in use

	public ItemStack func_184614_ca() {
		return this.mainHand;
	}

	public ItemStack func_184592_cb() {
		return this.offHand;
	}

	public ItemStack func_184586_b(Hand hand) {
		return hand == Hand.MAIN_HAND ? this.func_184614_ca() : this.func_184592_cb();
	}

	public void setHeldItem(Hand hand, ItemStack stack) {
		if (hand == Hand.MAIN_HAND) {
			this.mainHand = stack;
		} else {
			this.offHand = stack;
		}
	}

	public void func_184598_c(Hand hand) {
		ItemStack stack = this.func_184586_b(hand);
		if (!stack.func_190926_b() && !this.func_184587_cr()) {
			this.activeItemStack = stack;
			this.activeItemStackUseCount = stack.func_77973_b().getUseDuration(stack);
			this.activeHand = hand;
		}
	}

	public boolean func_184587_cr() {
		return this.activeHand != null;
	}

	public ItemStack getActiveItemStack() {
		return this.activeItemStack;
	}

	public void func_184602_cy() {
		this.activeHand = null;
		this.activeItemStack = ItemStack.field_190927_a;
		this.activeItemStackUseCount = 0;
	}

	/** How many ticks the item in use has been used. */
	public int func_184612_cw() {
		return this.func_184587_cr() ? this.activeItemStack.func_77973_b().getUseDuration(this.activeItemStack) - this.activeItemStackUseCount : 0;
	}

	protected void updateActiveHand() {
		if (!this.func_184587_cr()) {
			return;
		}
		if (this.func_184586_b(this.activeHand) != this.activeItemStack) {
			this.func_184602_cy();
			return;
		}
		if (this.activeItemStackUseCount > 0) {
			this.activeItemStack.func_77973_b().func_219972_a(this.field_70170_p, this, this.activeItemStack, this.activeItemStackUseCount);
		}
		if (--this.activeItemStackUseCount == 0) {
			Hand hand = this.activeHand;
			ItemStack result = this.activeItemStack.func_77973_b().func_77654_b(this.activeItemStack, this.field_70170_p, this);
			this.setHeldItem(hand, result);
			this.func_184602_cy();
		}
	}

	public boolean isActiveItemStackBlocking() {
		return this.func_184587_cr() && this.activeItemStack.func_77973_b().getUseAction(this.activeItemStack) == UseAction.BLOCK && this.func_184612_cw() >= 5;
	}

	/** Takes one of the stack; the player's override also feeds it. */
	public ItemStack onFoodEaten(ItemStack stack) {
		// Plays no eating sound and applies no food effects, unlike Minecraft.
		stack.shrink(1);
		return stack;
	}

	public void func_184609_a(Hand hand) {
		this.isSwingInProgress = true;
		this.swingProgressInt = -1;
	}

	public void func_82168_bl() {
		// Always 6 ticks here; Minecraft changes the swing length with haste and mining fatigue.
		if (this.isSwingInProgress && ++this.swingProgressInt >= 6) {
			this.swingProgressInt = 0;
			this.isSwingInProgress = false;
		}
	}

	// Damage and death

	@Override
	public boolean func_70097_a(DamageSource source, float amount) {
		if (this.func_180431_b(source) || this.health <= 0.0F) {
			return false;
		}
		if (amount > 0.0F && this.canBlockDamageSource(source)) {
			return false;
		}
		if (this.field_70172_ad > 10) {
			if (amount <= this.lastDamage) {
				return false;
			}
			this.damageEntity(source, amount - this.lastDamage);
			this.lastDamage = amount;
		} else {
			this.lastDamage = amount;
			this.field_70172_ad = 20;
			this.damageEntity(source, amount);
			this.hurtTime = 10;
		}
		if (source.func_76346_g() instanceof LivingEntity) {
			this.setRevengeTarget((LivingEntity) source.func_76346_g());
		}
		if (this.health <= 0.0F) {
			this.onDeath(source);
		}
		return true;
	}

	/** A shield in use blocks what comes at the entity from in front, unless it cannot be blocked. */
	private boolean canBlockDamageSource(DamageSource source) {
		Vector3d location = source.getDamageLocation();
		if (source.isUnblockable() || !this.isActiveItemStackBlocking() || location == null) {
			return false;
		}
		Vector3d toSource = new Vector3d(location.field_72450_a - this.func_226277_ct_(), 0.0D, location.field_72449_c - this.func_226281_cx_()).func_72432_b();
		return toSource.func_72430_b(this.func_70040_Z()) > 0.0D;
	}

	/**
	 * Takes the raw amount with no hurt event, armor, potion reduction or absorption, unlike
	 * Minecraft, which applies those before LivingDamageEvent.
	 */
	protected void damageEntity(DamageSource source, float amount) {
		LivingDamageEvent event = new LivingDamageEvent(this, source, amount);
		if (!MinecraftForge.EVENT_BUS.post(event) && event.getAmount() > 0.0F) {
			this.health = Math.max(this.health - event.getAmount(), 0.0F);
		}
	}

	/**
	 * Drops no loot or experience and tells no killer, unlike Minecraft; here a death only prints
	 * its message.
	 */
	public void onDeath(DamageSource source) {
		if (MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(this, source))) {
			return;
		}
		System.out.println("[death] " + source.getDeathMessage(this).getString());
	}

	public void setRevengeTarget(@Nullable LivingEntity target) {
		this.revengeTarget = target;
		this.revengeTimer = this.field_70173_aa;
	}

	@Nullable
	public LivingEntity getRevengeTarget() {
		return this.revengeTarget;
	}

	public int getRevengeTimer() {
		return this.revengeTimer;
	}

	@Override
	protected void onLanded() {
		// Damage is the fall past 3 blocks rounded up, with no jump boost, multiplier or fall
		// event, unlike Minecraft; a 5.5-block fall deals 3.
		if (this.field_70143_R > 3.0F) {
			this.func_70097_a(DamageSource.FALL, MathHelper.func_76143_f(this.field_70143_R - 3.0F));
		}
		super.onLanded();
	}

	// Ticking

	@Override
	public void func_70071_h_() {
		if (this.health <= 0.0F) {
			this.onDeathUpdate();
			return;
		}
		if (this.field_70172_ad > 0) {
			this.field_70172_ad--;
		}
		if (this.hurtTime > 0) {
			this.hurtTime--;
		}
		if (this.revengeTarget != null && (!this.revengeTarget.func_70089_S() || this.field_70173_aa - this.revengeTimer > 100)) {
			this.revengeTarget = null;
		}
		this.updatePotionEffects();
		this.updateActiveHand();
		this.func_70636_d();
		super.func_70071_h_();
	}

	/** A dead entity lies 20 ticks before the world drops it. */
	protected void onDeathUpdate() {
		if (++this.deathTime >= 20) {
			this.func_70106_y();
		}
	}

	/** Walks by the move inputs, as far as its movement speed reaches, and jumps when asked. */
	public void func_70636_d() {
		// Each unit of input moves the entity 0.5 blocks per tick straight through setPosition,
		// ignoring blocks and the movement speed attribute, unlike Minecraft's travel.
		if (this.moveForward != 0.0F || this.moveStrafing != 0.0F) {
			float yaw = this.field_70177_z * ((float) Math.PI / 180F);
			float sin = MathHelper.func_76126_a(yaw);
			float cos = MathHelper.func_76134_b(yaw);
			double x = (this.moveStrafing * cos - this.moveForward * sin) * 0.5D;
			double z = (this.moveForward * cos + this.moveStrafing * sin) * 0.5D;
			this.func_70107_b(this.func_226277_ct_() + x, this.func_226278_cu_(), this.func_226281_cx_() + z);
		}
		if (this.isJumping && this.func_233570_aj_()) {
			this.func_213293_j(this.func_213322_ci().field_72450_a, 0.42D, this.func_213322_ci().field_72449_c);
		}
	}

	public void setJumping(boolean jumping) {
		this.isJumping = jumping;
	}

	/** Whether nothing solid stands between this entity's eyes and the other's. */
	public boolean func_70685_l(Entity entity) {
		// Samples the line every 0.25 blocks for solid material, unlike Minecraft, which
		// ray-traces block collision shapes.
		Vector3d from = new Vector3d(this.func_226277_ct_(), this.func_226280_cw_(), this.func_226281_cx_());
		Vector3d to = new Vector3d(entity.func_226277_ct_(), entity.func_226280_cw_(), entity.func_226281_cx_());
		double distance = to.add(-from.field_72450_a, -from.field_72448_b, -from.field_72449_c).func_72433_c();
		for (double step = 0.0D; step < distance; step += 0.25D) {
			double t = step / distance;
			BlockPos pos = new BlockPos(from.field_72450_a + (to.field_72450_a - from.field_72450_a) * t, from.field_72448_b + (to.field_72448_b - from.field_72448_b) * t, from.field_72449_c + (to.field_72449_c - from.field_72449_c) * t);
			if (this.field_70170_p.func_180495_p(pos).func_177230_c().getMaterial().isSolid()) {
				return false;
			}
		}
		return true;
	}

	protected boolean func_146066_aG() {
		return true;
	}

	protected boolean func_230282_cS_() {
		return false;
	}

	protected SoundEvent func_184601_bQ(DamageSource source) {
		// Null here, unlike Minecraft's generic hurt sound; the death and fall sounds below are
		// null too, where Minecraft has generic ones.
		return null;
	}

	protected SoundEvent func_184615_bR() {
		return null;
	}

	protected SoundEvent func_184588_d(int heightIn) {
		return null;
	}

	public ItemStack func_213356_f(ItemStack shootable) {
		return ItemStack.field_190927_a;
	}
}
