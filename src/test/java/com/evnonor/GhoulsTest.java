/*
 * Runs ghouls in a fresh world through text commands and checks activation, targets, the damage
 * cap, kagune hits, the koukaku block and leap, starving ghouls, spawn placement and peaceful
 * removal. Each test summons through the base class, which hands back the newest entity of the
 * asked class, moves time with tick commands and reads the entities' fields directly. Hits are
 * read from the base class's list of victim path, damage id and amount.
 */
package com.evnonor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnonor.entities.ghoul.AbstractGhoulEntity;
import com.evnonor.entities.ghoul.KanekiGhoulEntity4;
import com.evnonor.entities.ghoul.KirishimaGhoulEntityB;
import com.evnonor.entities.kagune.AbstractKaguneEntity;
import com.evnonor.entities.others.AbstractStarvingMobGhoulEntity;
import com.evnonor.entities.others.MobGhoulEntityKH;
import com.evnonor.lists.EffectList;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.passive.IronGolemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.DamageSource;

/** Ghouls, mob ghouls and starving ghouls with their kagune and AI. */
public class GhoulsTest extends GameTestBase {

	@ParameterizedTest
	@ValueSource(strings = {"kaneki_ghoul_4", "kaneki_ghoul_6", "kaneki_ghoul_8", "kaneki_ghoul_half_kakuja", "nishio_ghoul", "tsukiyama_ghoul", "kirishima_ghoul_sister", "kirishima_ghoul_brother"})
	public void aNamedGhoulActivatesTargetsThePlayerAndHurtsItWithItsKagune(String name) {
		run("join Alex");
		AbstractGhoulEntity ghoul = summon(AbstractGhoulEntity.class, "evnonor:" + name, "0 0 5");
		assertEquals(1, ghoul.getActivePotionMap().size(), "its effect");
		assertEquals(ghoul.func_110138_aP(), ghoul.func_110143_aJ(), "full health with the effect's");
		run("tick 1");
		assertTrue(ghoul.isActive);
		run("tick 1");
		// After the second tick every kagune segment whose parent is this ghoul must lie within
		// 1.5 blocks of it, and at least one must exist.
		int roots = 0;
		for (AbstractKaguneEntity kagune : entities(AbstractKaguneEntity.class)) {
			if (kagune.parent == ghoul) {
				roots++;
				assertTrue(kagune.func_70032_d(ghoul) < 1.5F, "its root is on it");
			}
		}
		assertTrue(roots > 0);
		run("tick 10");
		assertSame(game.getPlayer(), ghoul.func_70638_az());
		run("tick 200");
		// Some hit on the player within 200 ticks must carry a damage id made of word characters
		// around _kagune.
		assertTrue(HITS.toString().matches(".*player \\w+_kagune\\w* .*"), HITS.toString());
	}

	@ParameterizedTest
	@ValueSource(strings = {"kaneki_ghoul_3", "fueguchi_ghoul"})
	public void aShyGhoulWaitsUntilItIsHurt(String name) {
		run("join Alex");
		AbstractGhoulEntity ghoul = summon(AbstractGhoulEntity.class, "evnonor:" + name, "0 0 5");
		run("tick 40");
		assertFalse(ghoul.isActive);
		assertNull(ghoul.func_70638_az());
		// One point of damage through the command, then three ticks, is enough for both the target
		// and isActive to change.
		run("damage " + ghoul.getEntityId() + " 1", "tick 3");
		assertSame(game.getPlayer(), ghoul.func_70638_az());
		assertTrue(ghoul.isActive);
	}

	@Test
	public void withNoPlayerAGhoulTargetsTheRivalItsCodeNames() {
		// No player joins, so each of the two, 10 blocks apart along z, must pick the other within
		// 2 ticks.
		KanekiGhoulEntity4 kaneki = summon(KanekiGhoulEntity4.class, "evnonor:kaneki_ghoul_4", "0 0 0");
		KirishimaGhoulEntityB brother = summon(KirishimaGhoulEntityB.class, "evnonor:kirishima_ghoul_brother", "0 0 10");
		run("tick 2");
		assertSame(brother, kaneki.func_70638_az());
		assertSame(kaneki, brother.func_70638_az());
	}

	@Test
	public void aHitOver13IsCutTo13ButAKillIsNot() {
		AbstractGhoulEntity ghoul = summon(AbstractGhoulEntity.class, "evnonor:kaneki_ghoul_4", "0 0 5");
		float health = ghoul.func_110143_aJ();
		run("damage " + ghoul.getEntityId() + " 20");
		assertEquals(health - 13.0F, ghoul.func_110143_aJ(), 1e-4);
		AbstractStarvingMobGhoulEntity starving = summon(AbstractStarvingMobGhoulEntity.class, "evnonor:starving_mob_ghoul_bikaku", "5 0 5");
		run("damage " + starving.getEntityId() + " 14");
		// The starving ghoul starts at 20 health, so a 14-point hit leaves 7 rather than 6.
		assertEquals(20.0F - 13.0F, starving.func_110143_aJ(), 1e-4);
		run("kill " + ghoul.getEntityId());
		assertFalse(ghoul.func_70089_S());
	}

	@ParameterizedTest
	@ValueSource(strings = {"rinkaku", "bikaku", "ukaku", "koukaku"})
	public void hostileMobGhoulsHuntVillagersAndGolems(String kind) {
		// The koukaku attack goal first looks at its target once the world is 20 ticks old.
		run("tick 20");
		AbstractGhoulEntity hostile = summon(AbstractGhoulEntity.class, "evnonor:mob_ghoul_" + kind + "_hostile", "0 0 0");
		// Villager 30 blocks along plus z, iron golem 30 along minus z and 3 across; either may
		// become the prey after one tick.
		run("summon minecraft:villager 0 0 30", "summon minecraft:iron_golem 3 0 -30", "tick 1");
		LivingEntity prey = hostile.func_70638_az();
		assertTrue(prey instanceof AbstractVillagerEntity || prey instanceof IronGolemEntity);
		assertTrue(hostile.isActive);
		// For up to 15 ticks, stopping early if the prey dies, the squared distance to where the
		// prey stood before each tick must shrink on that tick.
		for (int tick = 0; tick < 15 && prey.func_70089_S(); tick++) {
			double x = prey.func_226277_ct_(), y = prey.func_226278_cu_(), z = prey.func_226281_cx_();
			double distance = hostile.func_70092_e(x, y, z);
			run("tick 1");
			assertTrue(hostile.func_70092_e(x, y, z) < distance, "beyond the attack goal's radius it walks to its prey on every tick");
		}
		run("tick 150");
		assertTrue(HITS.toString().contains("villager") || HITS.toString().contains("iron_golem"), HITS.toString());
	}

	@ParameterizedTest
	@ValueSource(strings = {"rinkaku", "bikaku", "ukaku", "koukaku"})
	public void neutralMobGhoulsWaitUntilTheyAreHurt(String kind) {
		// A villager stands about 2.2 blocks from the ghoul, yet for 40 ticks it takes no target.
		run("join Alex", "summon minecraft:villager 2 0 2");
		AbstractGhoulEntity neutral = summon(AbstractGhoulEntity.class, "evnonor:mob_ghoul_" + kind + "_neutral", "0 0 3");
		run("tick 40");
		assertNull(neutral.func_70638_az());
		assertFalse(neutral.isActive, "shy until it fights");
		run("damage " + neutral.getEntityId() + " 1", "tick 2");
		assertSame(game.getPlayer(), neutral.func_70638_az());
		// Activation trails the target: it is checked 30 ticks after the hit, not 2.
		run("tick 28");
		assertTrue(neutral.isActive);
	}

	@Test
	public void theKoukakuMobGhoulBlocksHitsFromItsFrontWhileItsKaguneAttacks() {
		MobGhoulEntityKH ghoul = summon(MobGhoulEntityKH.class, "evnonor:mob_ghoul_koukaku_hostile", "0 0 0");
		// Villagers at z 3 and z -3 flank the ghoul; the first in the entity list is taken as the
		// one in front, so the list must keep summon order.
		run("tick 1", "summon minecraft:villager 0 0 3", "summon minecraft:villager 0 0 -3");
		List<AbstractVillagerEntity> villagers = entities(AbstractVillagerEntity.class);
		// Called directly, the attack sets the first kagune's flag at once; while it is set the
		// front hit returns false and the hit from behind returns true.
		ghoul.normalAttack();
		assertTrue(ghoul.kagune[0].normalAttack);
		assertFalse(ghoul.func_70097_a(DamageSource.causeMobDamage(villagers.get(0)), 3.0F), "in front: blocked");
		assertTrue(ghoul.func_70097_a(DamageSource.causeMobDamage(villagers.get(1)), 3.0F), "behind: hit");
		// Five ticks end the attack, and then even a 30-point hit from the front goes through.
		run("tick 5");
		assertFalse(ghoul.kagune[0].normalAttack);
		assertTrue(ghoul.func_70097_a(DamageSource.causeMobDamage(villagers.get(0)), 30.0F), "after the attack: hit");
	}

	@Test
	public void theKoukakuSpecialAttackPutsItBeforeWhatItLooksAt() {
		MobGhoulEntityKH ghoul = summon(MobGhoulEntityKH.class, "evnonor:mob_ghoul_koukaku_hostile", "0 0 0");
		run("summon minecraft:villager 0 0 8");
		// At the origin with yaw and pitch 0 it faces plus z, toward the villager 8 blocks away.
		ghoul.func_70107_b(0.0, 0.0, 0.0);
		ghoul.field_70177_z = 0.0F;
		ghoul.field_70125_A = 0.0F;
		ghoul.specialAttack();
		// It lands 1.5 blocks short of the villager: 8 - 1.5 = 6.5.
		assertEquals(6.5, ghoul.func_226281_cx_(), 1e-6);
	}

	@Test
	public void starvingGhoulsBiteAndKeepTheirEffect() {
		AbstractStarvingMobGhoulEntity ghoul = summon(AbstractStarvingMobGhoulEntity.class, "evnonor:starving_mob_ghoul_rinkaku", "0 0 3");
		// The ghoul exists before the player joins; 60 ticks let it choose the player and bite.
		run("join Alex", "summon minecraft:villager 0 0 10", "tick 60");
		assertSame(game.getPlayer(), ghoul.func_70638_az(), "players before villagers");
		// The bite is recorded as a 5.0 hit with the mob damage id.
		assertTrue(HITS.contains("player mob 5.0"), HITS.toString());
		assertTrue(ghoul.func_70644_a(EffectList.Kaneki3));
		run("kill player", "tick 30");
		assertTrue(ghoul.func_70638_az() instanceof AbstractVillagerEntity, "then the villager");
	}

	@Test
	public void aGhoulAloneInTheWorldActivatesButTakesNoTarget() {
		AbstractGhoulEntity ghoul = summon(AbstractGhoulEntity.class, "evnonor:nishio_ghoul", "0 0 0");
		run("tick 40");
		assertTrue(ghoul.isActive);
		assertNull(((MobEntity) ghoul).func_70638_az());
		assertEquals(0, HITS.size());
	}

	@Test
	public void naturalSpawnsOfNeutralMobGhoulsFollowTheirPlacementRule() {
		String spawned = run("spawn evnonor:mob_ghoul_bikaku_neutral 0 0 0");
		// At 0 0 0 the output may start with either spawned or not added; neither is the placement
		// rule's refusal.
		assertTrue(spawned.startsWith("spawned") || spawned.startsWith("not added"), spawned);
		assertTrue(run("spawn evnonor:mob_ghoul_bikaku_neutral 0 5 0").startsWith("refused by the placement rule"), "air under it");
		// The setblock runs in the same call and prints first, so the outcome is matched anywhere
		// across lines instead of as a prefix.
		assertTrue(run("setblock 0 4 0 minecraft:dirt", "spawn evnonor:mob_ghoul_bikaku_neutral 0 5 0").matches("(?s).*(spawned|not added).*"));
		// On peaceful the rule refuses even at the spot it let through before.
		assertTrue(run("difficulty peaceful", "spawn evnonor:mob_ghoul_bikaku_neutral 0 0 0").contains("refused by the placement rule"));
	}

	@Test
	public void onPeacefulGhoulsGoAway() {
		AbstractGhoulEntity ghoul = summon(AbstractGhoulEntity.class, "evnonor:kaneki_ghoul_4", "0 0 0");
		run("difficulty peaceful", "tick 1");
		assertTrue(ghoul.removed);
	}

	@Test
	public void theTargetOfAGhoulIsDroppedWhenItDies() {
		run("join Alex");
		PlayerEntity player = game.getPlayer();
		AbstractGhoulEntity ghoul = summon(AbstractGhoulEntity.class, "evnonor:kirishima_ghoul_sister", "0 0 5");
		run("tick 5");
		assertSame(player, ghoul.func_70638_az());
		run("kill player", "tick 2");
		assertNull(ghoul.func_70638_az());
	}
}
