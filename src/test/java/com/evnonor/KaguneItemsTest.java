/*
 * Runs scripted sessions with the Nishio, Kirishima, Tsukiyama and Fueguchi items and checks the
 * hits, projectiles, shields, moves and flags that follow. Hits are read from the shared HITS list
 * as strings of target, damage type and amount; one test clears it mid-way so a later check sees
 * only the throw. Items are reached through ItemList to inspect their arrays and flags after the
 * script has run. The last test calls an item's use method directly with an empty World subclass
 * instead of going through the script.
 */
package com.evnonor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnonor.entities.kagune.AbstractKaguneEntity;
import com.evnonor.entities.kagune.FueguchiKaguneEntityF;
import com.evnonor.entities.kagune.FueguchiKaguneEntityM;
import com.evnonor.entities.kagune.KirishimaKaguneProjectileEntity;
import com.evnonor.items.kagune.FueguchiKaguneItem;
import com.evnonor.items.kagune.KanekiKaguneItem3;
import com.evnonor.lists.ItemList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.entity.merchant.villager.AbstractVillagerEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

/** The Nishio, Kirishima, Tsukiyama and Fueguchi kagune items as a player uses them. */
public class KaguneItemsTest extends GameTestBase {

	@Test
	public void theNishioChainHitsAndItsSpecialAttackGrabsAndThrows() {
		run("join Alex", "give evnonor:nishio_kagune", "summon minecraft:villager 1 0 3", "summon minecraft:villager -1 0 3", "use", "tick 25");
		// 6.0 is the chain's plain hit on a villager, under the bikaku_kagune damage type.
		assertTrue(HITS.contains("villager bikaku_kagune 6.0"), HITS.toString());
		// Twenty more ticks, then a plain use followed by a use with Shift and Ctrl held, start
		// the special attack that grabs.
		run("tick 20", "use", "keys shift+ctrl", "use", "tick 8");
		assertTrue(HITS.contains("villager bikaku_kagune 1.0"), "a grab hits for 1: " + HITS);
		AbstractVillagerEntity grabbed = null;
		// The loop keeps the last villager that has the effect the grab gives, so null after it
		// means neither villager was caught.
		for (AbstractVillagerEntity villager : entities(AbstractVillagerEntity.class)) {
			grabbed = villager.func_70644_a(Effects.field_76421_d) ? villager : grabbed;
		}
		assertNotNull(grabbed, "the grabbed villager is slowed");
		// Cleared so that the 5.0 checked below can only come from the throw.
		HITS.clear();
		// Two clicks later a plain click, while the special attack runs, throws.
		run("keys none", "use", "use", "tick 1");
		// The throw hits for 6, of which the 1 the grab took within the same moment is not dealt again.
		assertTrue(HITS.contains("villager bikaku_kagune 5.0"), HITS.toString());
	}

	@ParameterizedTest
	@ValueSource(strings = {"kirishima_kagune_sister", "kirishima_kagune_brother"})
	public void theKirishimaTipsShootProjectilesThatHitTheFirstLivingThingInTheirWay(String item) {
		// The first click's shots leave from the feet, before the wings have unfolded. A tip
		// shoots on every second attack, and the item attacks on every second click, so the
		// fifth click shoots again.
		run("join Alex", "give evnonor:" + item, "use", "tick 60", "summon minecraft:villager -1 0 8", "summon minecraft:villager 1 0 8", "use", "use", "use");
		assertTrue(entities(KirishimaKaguneProjectileEntity.class).isEmpty());
		run("use", "tick 1");
		// The count is taken one tick after the fifth click, before any shot has run out; the
		// sister item gives 3 and the brother 6.
		assertEquals(item.endsWith("sister") ? 3 : 6, entities(KirishimaKaguneProjectileEntity.class).size());
		run("tick 4");
		assertTrue(HITS.contains("villager ukaku_kagune_projectile 5.0"), HITS.toString());
		run("tick 50");
		// Fifty-five ticks after the shots leave, every one must be gone, and none of them may
		// have hit the player.
		assertTrue(entities(KirishimaKaguneProjectileEntity.class).isEmpty(), "each is gone after its count");
		assertFalse(HITS.toString().contains("player"));
	}

	@Test
	public void theKirishimaBrothersSpecialAttackFiresABurst() {
		// Thirty ticks pass before the special attack and twelve after it, enough for the thirty
		// burst shots to be out beside the first click's six.
		run("join Alex", "give evnonor:kirishima_kagune_brother", "use", "tick 30", "use", "keys shift+ctrl", "use", "tick 12");
		assertEquals(6 + 30, entities(KirishimaKaguneProjectileEntity.class).size(), "the first click's six shots and ten from each of three tips");
	}

	@Test
	public void theTsukiyamaShieldAttacksWhileInUseAndBlocksHitsFromInFront() {
		// One villager stands in front and a little to the side at 0.7 0 1.2, the other behind at
		// z -2; get(0) and get(1) below rely on summon order to tell them apart.
		run("join Alex", "give evnonor:tsukiyama_kagune", "summon minecraft:villager 0.7 0 1.2", "summon minecraft:villager 0 0 -2", "use", "tick 6");
		PlayerEntity player = game.getPlayer();
		assertTrue(player.func_184587_cr());
		assertTrue(HITS.contains("villager koukaku_kagune 1.0"), HITS.toString());
		AbstractVillagerEntity pushed = entities(AbstractVillagerEntity.class).get(0);
		AbstractVillagerEntity behind = entities(AbstractVillagerEntity.class).get(1);
		assertTrue(pushed.func_226281_cx_() > 1.2, "pushed along the player's look");
		pushed.func_70107_b(0.0, 0.0, 2.0);
		// The two damage calls differ only in their source villager: the one in front must be
		// blocked, the one behind must land.
		assertFalse(player.func_70097_a(DamageSource.causeMobDamage(pushed), 5.0F), "blocked from in front");
		assertTrue(player.func_70097_a(DamageSource.causeMobDamage(behind), 5.0F), "not from behind");
	}

	@Test
	public void shiftAndCtrlPutThePlayerBeforeWhatItLooksAtWhileTheTsukiyamaKaguneIsAway() {
		run("join Alex", "give evnonor:tsukiyama_kagune", "summon minecraft:villager 0 0 8", "keys shift+ctrl", "use");
		// The villager stands at z 8, and the player is put at 6.5, a block and a half short of
		// it.
		assertEquals(6.5, game.getPlayer().func_226281_cx_(), 1e-6);
		// Back at the origin and turned to yaw 90, nothing is in sight, so z must stay at 0.
		run("tp 0 0 0", "look 90 0", "use");
		assertEquals(0.0, game.getPlayer().func_226281_cx_(), 1e-6, "nothing in sight, nowhere to go");
	}

	@Test
	public void theFueguchiKaguneGrowsFatherAndMotherPartsAttacksAndRaisesItsShield() {
		run("join Alex", "give evnonor:fueguchi_kagune", "summon minecraft:villager -1 0 5", "summon minecraft:villager 1 0 5", "use", "tick 30");
		FueguchiKaguneItem item = (FueguchiKaguneItem) ItemList.FueguchiKaguneItem;
		// An at-least check, since six father parts per side give a floor of 12, while the mother
		// parts must number exactly 37.
		assertTrue(entities(FueguchiKaguneEntityF.class).size() >= 12, "six father parts on each side");
		assertEquals(37, entities(FueguchiKaguneEntityM.class).size());
		assertTrue(HITS.contains("villager rinkaku_kagune 5.0"), HITS.toString());
		run("use", "keys shift+ctrl", "use", "tick 5");
		assertTrue(game.getPlayer().isActiveItemStackBlocking());
		// Index 12 is a mother part that swings out under the shield; index 1, the trunk, must
		// keep specialAttack false.
		assertTrue(item.kaguneM[12].specialAttack, "the mother parts swing out while the shield is up");
		assertFalse(item.kaguneM[1].specialAttack, "but not the trunk");
	}

	@Test
	public void selectingAnotherKaguneStillPutsTheFueguchiKaguneAway() {
		// Slot 1 holds the Kaneki item given second, so selecting it moves the hand off the active
		// Fueguchi item.
		run("join Alex", "give evnonor:fueguchi_kagune", "give evnonor:kaneki_kagune_4", "use", "tick 1", "select 1", "tick 1");
		assertFalse(((FueguchiKaguneItem) ItemList.FueguchiKaguneItem).isActive);
	}

	@Test
	public void onAWorldThatIsNoServerNothingSpawnsAndTheKaguneStaysAway() {
		run("join Alex", "give evnonor:kaneki_kagune_3");
		// An empty anonymous World subclass is passed straight to func_77659_a; the item must
		// answer PASS, stay inactive and add no segments.
		World client = new World() {
		};
		PlayerEntity player = game.getPlayer();
		assertEquals(ActionResultType.PASS, ItemList.KanekiKaguneItem3.func_77659_a(client, player, Hand.MAIN_HAND).getType());
		assertFalse(((KanekiKaguneItem3) ItemList.KanekiKaguneItem3).isActive);
		assertTrue(entities(AbstractKaguneEntity.class).isEmpty());
	}
}
