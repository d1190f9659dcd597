/*
 * Drives game events through scripted steps and checks the outcomes: leftover kagune cleared on
 * the first join, flesh dropped on death, neutral mob ghouls replaced by day, and the ghoul
 * effects on falling, water, jumping, healing, glowing and damage. Each test builds its own
 * entities and players and reads the results straight off them, often with worked totals in the
 * assertions. The chance-based tests loop many times and check bounds rather than exact counts.
 */
package com.evnonor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnonor.entities.ghoul.AbstractGhoulEntity;
import com.evnonor.entities.kagune.AbstractKaguneEntity;
import com.evnonor.lists.ItemList;

import org.junit.jupiter.api.Test;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effects;

/** WorldEvents as the game posts its events. */
public class WorldEventsTest extends GameTestBase {

	@Test
	public void theFirstPlayerInAnEmptyWorldClearsLeftoverKaguneAndWakesTheGhoulsNearIt() {
		// The three positions bound the sweep: x 500 is inside it, while x 1500 and 150 up are
		// not.
		AbstractKaguneEntity leftover = summon(AbstractKaguneEntity.class, "evnonor:kaneki_kagune", "500 0 0");
		AbstractKaguneEntity tooFar = summon(AbstractKaguneEntity.class, "evnonor:kaneki_kagune", "1500 0 0");
		AbstractKaguneEntity tooHigh = summon(AbstractKaguneEntity.class, "evnonor:kaneki_kagune", "0 150 0");
		AbstractGhoulEntity shy = summon(AbstractGhoulEntity.class, "evnonor:kaneki_ghoul_3", "0 0 5");
		run("join Alex");
		assertFalse(leftover.func_70089_S());
		assertTrue(tooFar.func_70089_S());
		assertTrue(tooHigh.func_70089_S());
		assertTrue(shy.isActive, "woken though shy");
		// Summoned after the first join, so the second join must leave it alive.
		AbstractKaguneEntity later = summon(AbstractKaguneEntity.class, "evnonor:kaneki_kagune", "10 0 0");
		run("join Bob");
		assertTrue(later.func_70089_S(), "a second player sweeps nothing");
	}

	@Test
	public void aDeadVillagerDropsFleshAndADeadPlayerItsNamedFlesh() {
		int most = 0;
		// Forty villagers three blocks apart, each damaged for 30; drop i is read at index i, so
		// each death must add exactly one item entity, which may hold no flesh.
		for (int i = 0; i < 40; i++) {
			LivingEntity villager = summon(AbstractVillagerEntity.class, "minecraft:villager", i * 3 + " 0 5");
			run("damage " + villager.getEntityId() + " 30");
			ItemEntity drop = entities(ItemEntity.class).get(i);
			assertTrue(drop.func_92059_d().getCount() <= 3);
			assertTrue(drop.func_92059_d().func_190926_b() || drop.func_92059_d().func_77973_b() == ItemList.HumanFlesh);
			assertEquals(villager.func_226277_ct_(), drop.func_226277_ct_(), 1e-9, "where it died");
			most = Math.max(most, drop.func_92059_d().getCount());
		}
		// At least one of the forty drops held some flesh.
		assertTrue(most > 0);
		run("join Alex", "kill player");
		// Index 40 comes right after the forty villager drops.
		ItemEntity flesh = entities(ItemEntity.class).get(40);
		assertEquals("Alex's Flesh", flesh.func_92059_d().getDisplayName().getString());
	}

	@Test
	public void byDayOneNeutralMobGhoulInAbout750IsReplacedByAVillagerAndByNightNone() {
		run("time night");
		// At night, 3000 spawns must not produce a single villager.
		for (int i = 0; i < 3000; i++) {
			run("spawn evnonor:mob_ghoul_rinkaku_neutral 0 0 0");
		}
		assertTrue(entities(AbstractVillagerEntity.class).isEmpty());
		run("time day");
		int spawned = 0;
		// By day, spawning goes on until the first villager appears, up to 7500 times; spawned
		// counts every attempt, including the one that was replaced.
		for (int i = 0; i < 7500 && entities(AbstractVillagerEntity.class).isEmpty(); i++, spawned++) {
			run("spawn evnonor:mob_ghoul_koukaku_neutral 0 0 0");
		}
		assertEquals(1, entities(AbstractVillagerEntity.class).size(), "one in 750: all but about one in 22000 runs find one within 7500");
		assertEquals(3000 + spawned - 1, entities(AbstractGhoulEntity.class).size(), "the replaced ghoul never joins the world");
	}

	@Test
	public void aGhoulEffectStopsFallingHurtsLiftsOutOfWaterAndHealsOnItsSpacing() {
		// Alex falls twelve blocks with no effect, as a baseline for Bob.
		run("join Alex", "tp 0 12 0", "tick 40");
		PlayerEntity plain = game.getPlayer();
		assertTrue(plain.func_110143_aJ() < 20.0F, "a fall of twelve blocks hurts");
		run("join Bob", "effect player evnonor:nishio 60", "tp 5 12 0", "tick 40");
		PlayerEntity ghoul = game.getPlayer();
		assertTrue(ghoul.func_110143_aJ() >= 20.0F, "no fall damage, and its heals");
		assertEquals(0.01, ghoul.func_213322_ci().field_72448_b, 1e-9, "lifted a little");
		run("setblock 5 0 0 minecraft:water", "tick 1");
		assertEquals(0.0, ghoul.func_213322_ci().field_72448_b, 1e-9, "not in water");
		// Health is set to 10 so heals show; two heals of 0.75 within 30 ticks give 10 + 1.5 =
		// 11.5.
		ghoul.func_70606_j(10.0F);
		float before = ghoul.func_110143_aJ();
		int healed = 0;
		for (int tick = 0; tick < 30; tick++) {
			run("tick 1");
			healed += ghoul.func_110143_aJ() > before ? 1 : 0;
			before = ghoul.func_110143_aJ();
		}
		assertEquals(2, healed, "0.75 every fifteenth tick, and nothing more for nishio");
		assertEquals(11.5F, ghoul.func_110143_aJ(), 1e-4);
	}

	@Test
	public void theLastEffectInTheCodeSetsTheJumpFactorAndTheHealsAddUp() {
		run("join Alex", "effect player evnonor:kaneki_8 60", "effect player evnonor:tsukiyama 60", "tick 1");
		PlayerEntity player = game.getPlayer();
		// Both effects set the jump factor, and tsukiyama's 0.05 is what remains.
		assertEquals(0.05F, player.field_70747_aH, "tsukiyama comes after kaneki_8");
		run("join Bob", "effect player evnonor:kaneki_3 60", "tick 1");
		assertEquals(0.055F, game.getPlayer().field_70747_aH);
		game.getPlayer().func_70606_j(10.0F);
		float start = game.getPlayer().func_110143_aJ();
		// Over 240 ticks: 0.75 on every 15th and 0.2 on every 16th.
		run("tick 240");
		// 240 / 15 = 16 heals of 0.75 and 240 / 16 = 15 heals of 0.2 add 12 + 3 = 15 to the start,
		// checked to within 0.2.
		assertEquals(start + 16 * 0.75F + 15 * 0.2F, game.getPlayer().func_110143_aJ(), 0.2F);
	}

	@Test
	public void aSneakingFueguchiMakesEveryLivingThingWithinAHundredGlow() {
		// At 90 and 150 blocks along x, the two villagers sit on either side of the hundred-block
		// range.
		LivingEntity near = summon(AbstractVillagerEntity.class, "minecraft:villager", "90 0 0");
		LivingEntity far = summon(AbstractVillagerEntity.class, "minecraft:villager", "150 0 0");
		run("join Alex", "effect player evnonor:fueguchi 60", "tick 1");
		assertFalse(near.func_70644_a(Effects.field_188423_x), "not while standing");
		run("sneak on", "tick 1");
		assertTrue(near.func_70644_a(Effects.field_188423_x));
		assertFalse(far.func_70644_a(Effects.field_188423_x));
		// Three ticks after sneaking stops, the glow must be gone.
		run("sneak off", "tick 3");
		assertFalse(near.func_70644_a(Effects.field_188423_x), "two ticks after");
	}

	@Test
	public void ghoulsNearAPlayerAreTendedOnItsTick() {
		AbstractGhoulEntity ghoul = summon(AbstractGhoulEntity.class, "evnonor:kirishima_ghoul_brother", "0 0 30");
		run("tick 1");
		// A ghoul at z 30 keeps 0.02 until a player joins and tends it up to 0.07.
		assertEquals(0.02F, ghoul.field_70747_aH, "with no player, nobody tends it");
		run("join Alex", "tick 1");
		assertEquals(0.07F, ghoul.field_70747_aH);
	}

	@Test
	public void nishioHealsOnEveryHitAndAnyGhoulEffectCutsAHitTo13ButNotAKill() {
		run("join Alex", "effect player evnonor:nishio 60", "tick 1");
		PlayerEntity player = game.getPlayer();
		player.func_70606_j(30.0F);
		run("damage player 5");
		// The hit of 5 heals 1.3 first: 30 + 1.3 - 5 = 26.3.
		assertEquals(30.0F + 1.3F - 5.0F, player.func_110143_aJ(), 1e-4);
		run("join Bob", "effect player evnonor:kaneki_6 60", "tick 30");
		PlayerEntity bob = game.getPlayer();
		bob.func_70606_j(40.0F);
		// A hit of 25 is cut to 13, leaving 40 - 13 = 27, while the kill below must still kill.
		run("damage player 25");
		assertEquals(40.0F - 13.0F, bob.func_110143_aJ(), 1e-4);
		run("kill player");
		assertFalse(bob.func_70089_S());
	}
}
