/*
 * Forge event handlers, registered by the class annotation, that tie the mod's ghoul effects and
 * its kagune and ghoul entities to world events. A player joining while the world's func_217369_A
 * list is empty clears leftover kagune entities and activates nearby ghouls. Villager and player
 * deaths drop flesh, and special-spawned mob ghouls are rarely swapped for another entity. At the
 * END phase of each player tick, process runs on the player and on every ghoul near them, while
 * damage events heal Nishio holders and cap hits on ghoul-effect holders.
 */
package com.evnonor.world;

import com.evnonor.entities.ghoul.AbstractGhoulEntity;
import com.evnonor.entities.kagune.AbstractKaguneEntity;
import com.evnonor.entities.others.MobGhoulEntityBN;
import com.evnonor.entities.others.MobGhoulEntityKN;
import com.evnonor.entities.others.MobGhoulEntityRN;
import com.evnonor.entities.others.MobGhoulEntityUN;
import com.evnonor.lists.EffectList;
import com.evnonor.lists.ItemList;

import java.util.List;
import java.util.Random;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class WorldEvents {

	@SubscribeEvent
	public static void onWorldOpen(EntityJoinWorldEvent event) {
		if(event.getEntity() instanceof PlayerEntity) {
			if(event.getWorld().func_217369_A().size() <= 0) {
				PlayerEntity player = (PlayerEntity) event.getEntity();
				World world = player.field_70170_p;
				// Remove leftover kagune entities
				List<AbstractKaguneEntity> kagunes = world.func_225317_b(AbstractKaguneEntity.class, player.func_174813_aQ().func_72321_a(1000.0, 100.0, 1000.0).func_72321_a(-1000.0, -100.0, -1000.0));
				for (AbstractKaguneEntity kagune : kagunes) {
					kagune.func_70106_y();
				}
				// Activate nearby ghouls
				List<AbstractGhoulEntity> ghouls = world.func_225317_b(AbstractGhoulEntity.class, player.func_174813_aQ().func_72321_a(1000.0, 100.0, 1000.0).func_72321_a(-1000.0, -100.0, -1000.0));
				for (AbstractGhoulEntity ghoul : ghouls) {
					ghoul.activate();
				}
			}
		}
	}

	@SubscribeEvent
	public static void onVillagerDie(LivingDeathEvent event) {
		LivingEntity living = event.getEntityLiving();
		if(living instanceof AbstractVillagerEntity) {
			int count = new Random().nextInt(4);
			ItemEntity drops = new ItemEntity(living.field_70170_p,living.func_226277_ct_(), living.func_226278_cu_(), living.func_226281_cx_(), new ItemStack(ItemList.HumanFlesh, count));
			event.getEntityLiving().field_70170_p.func_217376_c(drops);
		} else if(living instanceof PlayerEntity) {
			int count = new Random().nextInt(4);
			ItemEntity drops = new ItemEntity(living.field_70170_p,living.func_226277_ct_(), living.func_226278_cu_(), living.func_226281_cx_(), new ItemStack(ItemList.HumanFlesh, count));
			// Names the player's drop after their display name, e.g. name N gives "N's Flesh"; the
			// text is passed as a translation key, so with no matching key it shows as written.
			drops.func_92059_d().func_200302_a(new TranslationTextComponent(living.func_145748_c_().getString() + "'s Flesh"));
			event.getEntityLiving().field_70170_p.func_217376_c(drops);
		}
	}

	@SubscribeEvent
	public static void replaceMobGhoul(LivingSpawnEvent.SpecialSpawn event) {
		if(event.getEntity().field_70170_p.func_226690_K_() == false && (event.getEntity() instanceof MobGhoulEntityRN || event.getEntity() instanceof MobGhoulEntityBN || event.getEntity() instanceof MobGhoulEntityUN || event.getEntity() instanceof MobGhoulEntityKN)) {
			// 1 in 750 chance to replace the spawned mob ghoul
			int roll = new Random().nextInt(750);
			if(roll == 0) {
				// The spawn call needs a ServerWorld; elsewhere the roll is spent and the ghoul
				// stays. Otherwise a fixed vanilla type spawns at the ghoul's block position with
				// reason NATURAL before the ghoul is removed.
				if(event.getEntity().field_70170_p instanceof ServerWorld) {
					BlockPos pos = event.getEntity().func_233580_cy_();
					EntityType.field_200756_av.func_220331_a((ServerWorld) event.getEntity().field_70170_p, ItemStack.field_190927_a, null, pos, SpawnReason.NATURAL, false, false);
					event.getEntity().func_70106_y();
				}
			}
		}
	}
	
	@SubscribeEvent
	public static void playerGhoulEffectActive(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.START) {
			return;
		}
		process(event.player);
	}
	
	@SubscribeEvent
	public static void livingGhoulEffectActive(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.START) {
			return;
		}
		PlayerEntity player = event.player;
		World world = player.field_70170_p;
		List<AbstractGhoulEntity> ghouls = world.func_225317_b(AbstractGhoulEntity.class, player.func_174813_aQ().func_72321_a(1000.0, 100.0, 1000.0).func_72321_a(-1000.0, -100.0, -1000.0));
		for (AbstractGhoulEntity ghoul : ghouls) {
			process(ghoul);
		}
	}
	
	/**
	 * Gathers one flag per mod effect and changes nothing unless at least one is set. It then
	 * applies the shared changes first and the per-effect additions after them; the modulo checks
	 * on field_70173_aa set how often each func_70691_i call fires.
	 */
	public static void process(LivingEntity entity) {
		boolean isGhoulEffectActive = false;
		boolean isKaneki3Active = false;
		boolean isKaneki4Active = false;
		boolean isKaneki6Active = false;
		boolean isKaneki8Active = false;
		boolean isKanekiHKActive = false;
		boolean isNishioActive = false;
		boolean isKirishimaSActive = false;
		boolean isKirishimaBActive = false;
		boolean isTsukiyamaActive = false;
		boolean isFueguchiActive = false;
		if (entity.func_70644_a(EffectList.Kaneki3) == true) {
			isGhoulEffectActive = true;
			isKaneki3Active = true;
		}
		if (entity.func_70644_a(EffectList.Kaneki4) == true) {
			isGhoulEffectActive = true;
			isKaneki4Active = true;
		}
		if (entity.func_70644_a(EffectList.Kaneki6) == true) {
			isGhoulEffectActive = true;
			isKaneki6Active = true;
		}
		if (entity.func_70644_a(EffectList.Kaneki8) == true) {
			isGhoulEffectActive = true;
			isKaneki8Active = true;
		}
		if (entity.func_70644_a(EffectList.KanekiHK) == true) {
			isGhoulEffectActive = true;
			isKanekiHKActive = true;
		}
		if (entity.func_70644_a(EffectList.Nishio) == true) {
			isGhoulEffectActive = true;
			isNishioActive = true;
		}
		if (entity.func_70644_a(EffectList.KirishimaS) == true) {
			isGhoulEffectActive = true;
			isKirishimaSActive = true;
		}
		if (entity.func_70644_a(EffectList.KirishimaB) == true) {
			isGhoulEffectActive = true;
			isKirishimaBActive = true;
		}
		if (entity.func_70644_a(EffectList.Tsukiyama) == true) {
			isGhoulEffectActive = true;
			isTsukiyamaActive = true;
		}
		if (entity.func_70644_a(EffectList.Fueguchi) == true) {
			isGhoulEffectActive = true;
			isFueguchiActive = true;
		}
		if (isGhoulEffectActive == true) {
			// Reset to 0 on every processed tick; the second velocity component also rises by 0.01
			// unless func_70090_H or func_180799_ab is true.
			entity.field_70143_R = 0.0F;
			if (!entity.func_70090_H() && !entity.func_180799_ab()) {
				Vector3d vec = entity.func_213322_ci();
				entity.func_213293_j(vec.field_72450_a, vec.field_72448_b + 0.01D, vec.field_72449_c);
			}
			// Assigned in order, so the last matching effect wins: base 0.06, then Kaneki3 0.055,
			// Kaneki6 0.065, Kaneki8 0.07, HK 0.08, KirishimaB 0.07, Tsukiyama and Fueguchi 0.05.
			// Kaneki4, Nishio and KirishimaS keep 0.06, and Kaneki8 plus Tsukiyama ends at 0.05.
			entity.field_70747_aH = 0.06F;	
			// Runs every 15th tick while func_110143_aJ is below func_110138_aP, and the effect
			// blocks below add their own calls on top. E.g. with Kaneki8 at tick 30, both 30 % 15
			// and 30 % 10 are 0, so 0.75 and 0.35 both apply; base alone gives 4 × 0.75 = 3.0 over
			// 60 ticks.
			if (entity.func_110143_aJ() < entity.func_110138_aP() && entity.field_70173_aa % 15 == 0) {
				entity.func_70691_i(0.75F);
			}
			if (isKaneki3Active == true) {
				entity.field_70747_aH = 0.055F;
				if (entity.func_110143_aJ() < entity.func_110138_aP() && entity.field_70173_aa % 16 == 0) {
					entity.func_70691_i(0.2F);
				}
			}
			if (isKaneki4Active == true) {
				if (entity.func_110143_aJ() < entity.func_110138_aP() && entity.field_70173_aa % 14 == 0) {
					entity.func_70691_i(0.25F);
				}
			}
			if (isKaneki6Active == true) {
				entity.field_70747_aH = 0.065F;
				if (entity.func_110143_aJ() < entity.func_110138_aP() && entity.field_70173_aa % 12 == 0) {
					entity.func_70691_i(0.3F);
				}
			}
			if (isKaneki8Active == true) {
				entity.field_70747_aH = 0.07F;
				if (entity.func_110143_aJ() < entity.func_110138_aP() && entity.field_70173_aa % 10 == 0) {
					entity.func_70691_i(0.35F);
				}
			}
			if (isKanekiHKActive == true) {
				entity.field_70747_aH = 0.08F;
				if (entity.func_110143_aJ() < entity.func_110138_aP() && entity.field_70173_aa % 10 == 0) {
					entity.func_70691_i(0.55F);
				}
			}
			if (isKirishimaBActive == true) {
				entity.field_70747_aH = 0.07F;
			}
			if (isTsukiyamaActive == true) {
				entity.field_70747_aH = 0.05F;
			}
			if(isFueguchiActive == true) {
				entity.field_70747_aH = 0.05F;
				if (entity.func_110143_aJ() < entity.func_110138_aP() && entity.field_70173_aa % 15 == 0) {
					entity.func_70691_i(0.15F);
				}
				// While sneaking, briefly apply an effect to all living entities nearby
				if(entity.func_225608_bj_() == true) {
					List <Entity> entities = entity.field_70170_p.func_72839_b(entity, entity.func_174813_aQ().func_72321_a(100.0, 100.0, 100.0).func_72321_a(-100.0, -100.0, -100.0));
					for(int i = 0; i < entities.size(); i++) {
						if(entities.get(i) instanceof LivingEntity) {
							LivingEntity living = (LivingEntity) entities.get(i);
							// Duration 2 with particles off, so the effect persists only while
							// sneaking keeps reapplying it on each processed tick to every
							// LivingEntity that func_72839_b returns within ±100.
							living.func_195064_c(new EffectInstance(Effects.field_188423_x, 2, 0, false, false));
						}
					}
				}
			}
		}
	}
	
	@SubscribeEvent
	public static void healNishioOnDamage(LivingDamageEvent event) {
		LivingEntity living = event.getEntityLiving();
		if(living.func_70644_a(EffectList.Nishio) == true) {
			living.func_70691_i(1.3F);
		}
	}
	
	@SubscribeEvent
	public static void decreaseDamage(LivingDamageEvent event) {
		LivingEntity living = event.getEntityLiving();
		if(isGhoulEffectActive(living) == true) {
			if(event.getAmount() > 13F) {
				if(event.getSource() != DamageSource.field_76380_i) {
					event.setAmount(13F);
				}
			}
		}
	}
	
	/**
	 * True when any of the ten effects also checked in process is present; keep both lists
	 * matched, or the damage cap and the per-tick changes cover different effects.
	 */
	private static boolean isGhoulEffectActive(LivingEntity entity) {
		boolean isGhoulEffectActive = false;
		if (entity.func_70644_a(EffectList.Kaneki3) == true) {
			isGhoulEffectActive = true;
		}
		if (entity.func_70644_a(EffectList.Kaneki4) == true) {
			isGhoulEffectActive = true;
		}
		if (entity.func_70644_a(EffectList.Kaneki6) == true) {
			isGhoulEffectActive = true;
		}
		if (entity.func_70644_a(EffectList.Kaneki8) == true) {
			isGhoulEffectActive = true;
		}
		if (entity.func_70644_a(EffectList.KanekiHK) == true) {
			isGhoulEffectActive = true;
		}
		if (entity.func_70644_a(EffectList.Nishio) == true) {
			isGhoulEffectActive = true;
		}
		if (entity.func_70644_a(EffectList.KirishimaS) == true) {
			isGhoulEffectActive = true;
		}
		if (entity.func_70644_a(EffectList.KirishimaB) == true) {
			isGhoulEffectActive = true;
		}
		if (entity.func_70644_a(EffectList.Tsukiyama) == true) {
			isGhoulEffectActive = true;
		}
		if (entity.func_70644_a(EffectList.Fueguchi) == true) {
			isGhoulEffectActive = true;
		}
		return isGhoulEffectActive;
	}
	
}
