/*
 * Checks the Kaneki kagune items: damage by tier, how the segments follow the player, which clicks
 * attack, the Ctrl and Shift keys, slot and hand changes, and the tooltip. One parameterized case
 * runs every kagune item, reading its public kagune field by reflection, to show that a second
 * player holding the same item does not put away the user's segments. effectOf maps each Kaneki
 * item name to the effect a use must give the player.
 */
package com.evnonor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnonor.entities.kagune.AbstractKaguneEntity;
import com.evnonor.items.kagune.KanekiKaguneItem4;
import com.evnonor.lists.EffectList;
import com.evnonor.lists.ItemList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/** The Kaneki kagune items as a player uses them. */
public class KanekiKaguneItemTest extends GameTestBase {

	@ParameterizedTest
	@CsvSource({"kaneki_kagune_3, 3.5", "kaneki_kagune_4, 4.0", "kaneki_kagune_6, 4.5", "kaneki_kagune_8, 5.0", "kaneki_kagune_half_kakuja, 7.0"})
	public void aClickActivatesTheKaguneAndItsChainHurtsWhatItTouches(String item, String damage) {
		run("join Alex", "give evnonor:" + item);
		// A row of seven villagers at z 4, from x -3 to 3, in front of the player.
		for (int x = -3; x <= 3; x++) {
			run("summon minecraft:villager " + x + " 0 4");
		}
		run("use", "tick 30");
		// The expected damage comes from the CSV row, from 3.5 for kaneki_kagune_3 up to 7.0 for
		// the half kakuja.
		assertTrue(HITS.contains("villager rinkaku_kagune " + damage), HITS.toString());
		assertFalse(HITS.toString().contains("player"), "the wielder is never hit");
		assertTrue(game.getPlayer().func_70644_a(effectOf(item)));
	}

	@Test
	public void theSegmentsFollowThePlayerAsItMovesAndTurns() {
		run("join Alex", "give evnonor:kaneki_kagune_4", "use", "tick 1");
		AbstractKaguneEntity root = ((KanekiKaguneItem4) ItemList.KanekiKaguneItem4).kagune[0];
		// 45 is one root plus four tentacles of eleven; the 2 on top are the first links an attack
		// adds within the first tick.
		assertEquals(45 + 2, entities(AbstractKaguneEntity.class).size(), "a root, four tentacles of eleven and the first two links of an attack");
		run("tp 5 0 5", "look 90 0", "tick 1");
		// 0.2 behind the player along its look, 0.7 up.
		assertEquals(5.2, root.func_226277_ct_(), 1e-6);
		assertEquals(0.7, root.func_226278_cu_(), 0.02, "the player's lift from its effect moves it a little");
		assertEquals(5.0, root.func_226281_cx_(), 1e-6);
		assertEquals(90.0F, root.field_70177_z);
	}

	@Test
	public void everySecondClickAttacksAndASpecialAttackHitsHalfAgainAsHard() {
		run("join Alex", "give evnonor:kaneki_kagune_4", "use", "tick 30");
		// Counted after thirty ticks, so that an unchanged count two ticks after the second click
		// shows that this click did not attack.
		int segments = entities(AbstractKaguneEntity.class).size();
		run("use", "tick 2");
		assertEquals(segments, entities(AbstractKaguneEntity.class).size(), "the second click does not attack");
		// 6.0 is kaneki_kagune_4's plain hit of 4.0 times 1.5.
		run("summon minecraft:villager 0 0 3", "keys shift+ctrl", "use", "tick 15");
		assertTrue(HITS.contains("villager rinkaku_kagune 6.0"), HITS.toString());
	}

	@Test
	public void ctrlLaunchesThePlayerAndShiftPutsTheKaguneAway() {
		// Two plain uses, then a third with Ctrl held, which is the one that launches.
		run("join Alex", "give evnonor:kaneki_kagune_4", "use", "use", "keys ctrl", "use", "tick 1");
		PlayerEntity player = game.getPlayer();
		// From the start at z 0, more than 0.5 along z after one tick counts as launched.
		assertTrue(player.func_226281_cx_() > 0.5, "launched along its look");
		run("keys shift", "use", "tick 1");
		assertTrue(entities(AbstractKaguneEntity.class).isEmpty());
		assertFalse(((KanekiKaguneItem4) ItemList.KanekiKaguneItem4).isActive);
	}

	@Test
	public void anotherSlotOrADropPutsTheKaguneAway() {
		run("join Alex", "give evnonor:kaneki_kagune_4", "use", "tick 1", "select 1", "tick 1");
		assertTrue(entities(AbstractKaguneEntity.class).isEmpty());
		// After the first swap the item is in the off hand, where the segments and the effect must
		// stay; the second swap brings it back before the drop.
		run("select 0", "use", "tick 1", "swap", "tick 1");
		assertTrue(((KanekiKaguneItem4) ItemList.KanekiKaguneItem4).kagune[0].func_70089_S(), "in the off hand it stays out");
		assertTrue(game.getPlayer().func_70644_a(EffectList.Kaneki4));
		run("swap", "drop", "tick 1");
		assertTrue(entities(AbstractKaguneEntity.class).isEmpty());
	}

	/** Every kagune item, not the Kaneki ones alone, is put away on its own holder's tick. */
	@ParameterizedTest
	@ValueSource(strings = {"kaneki_kagune_3", "kaneki_kagune_4", "kaneki_kagune_6", "kaneki_kagune_8", "kaneki_kagune_half_kakuja", "nishio_kagune",
			"kirishima_kagune_sister", "kirishima_kagune_brother", "tsukiyama_kagune", "fueguchi_kagune"})
	public void anotherPlayerWithTheItemInAnotherSlotLeavesTheUsersKaguneOut(String name) throws Exception {
		// Steve is given the item and moves to slot 1 before Alex joins, takes the same item and
		// uses it.
		run("join Steve", "give evnonor:" + name, "select 1", "join Alex", "give evnonor:" + name, "use");
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("evnonor", name));
		// getField only finds public fields, so every listed item must declare a public kagune
		// field holding an AbstractKaguneEntity array; index 0 is taken as the root.
		AbstractKaguneEntity root = ((AbstractKaguneEntity[]) item.getClass().getField("kagune").get(item))[0];
		run("tick 5");
		assertTrue(root.func_70089_S());
		// Now the user moves off the item, and the root must go.
		run("select 1", "tick 1");
		assertFalse(root.func_70089_S(), "its user putting it away still does");
	}

	@Test
	public void theTooltipShowsTheKagunesRcTypeOriginAndRate() {
		String tooltip = run("join Alex", "give evnonor:kaneki_kagune_8", "tooltip");
		// The RcType, Origin and Rate lines are joined by newlines, with the later two indented by
		// two spaces.
		assertTrue(tooltip.contains("RcType:Rinkaku\n  Origin:Kaneki Ken\n  Rate:SS"), tooltip);
	}

	/**
	 * Anything not matched, which among the CSV names is only kaneki_kagune_half_kakuja, falls
	 * through to KanekiHK.
	 */
	private static net.minecraft.potion.Effect effectOf(String item) {
		switch (item) {
			case "kaneki_kagune_3":
				return EffectList.Kaneki3;
			case "kaneki_kagune_4":
				return EffectList.Kaneki4;
			case "kaneki_kagune_6":
				return EffectList.Kaneki6;
			case "kaneki_kagune_8":
				return EffectList.Kaneki8;
			default:
				return EffectList.KanekiHK;
		}
	}
}
