/*
 * Drives kagune segments, hit boxes and Kirishima shots through scripted game steps and checks how
 * they end, follow their parents, push shots down, get shielded and grab loose things. Each test
 * either summons an entity or uses an item and ticks, then reads the live segments out of that
 * item's public arrays on the shared ItemList objects. Those arrays are only read after the script
 * has used the item and ticked. Assertions read entity state directly, with the messages naming
 * the rule each one checks.
 */
package com.evnonor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evnonor.entities.kagune.AbstractKaguneEntity;
import com.evnonor.entities.kagune.KanekiKaguneEntity;
import com.evnonor.entities.kagune.KirishimaKaguneProjectileEntity;
import com.evnonor.entities.kagune.NishioKaguneEntity;
import com.evnonor.entities.others.HitBoxEntityK;
import com.evnonor.items.kagune.NishioKaguneItem;
import com.evnonor.items.kagune.TsukiyamaKaguneItem;
import com.evnonor.lists.ItemList;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ExperienceOrbEntity;
import net.minecraft.entity.item.ItemEntity;

/** The kagune entities as the items and ghouls use them. */
public class KaguneEntitiesTest extends GameTestBase {

	@Test
	public void aSegmentWhoseParentOrUserIsGoneRemovesItself() {
		run("join Alex", "give evnonor:kaneki_kagune_4", "use", "tick 1");
		AbstractKaguneEntity[] kagune = ((com.evnonor.items.kagune.KanekiKaguneItem4) ItemList.KanekiKaguneItem4).kagune;
		// Index 5 is taken out in the middle of the chain, so the links on either side show which
		// way removal spreads.
		kagune[5].func_70106_y();
		run("tick 1");
		// Index 4 must stay while index 6 goes one tick later, so removal runs only toward the
		// tip.
		assertFalse(kagune[6].func_70089_S(), "the next link follows its parent out");
		assertTrue(kagune[4].func_70089_S());
		// Links 7 to 11 need five more ticks at one a tick, so ten ticks leaves room to spare.
		run("tick 10");
		assertFalse(kagune[11].func_70089_S(), "down to the tip, a link a tick");
		// The root at index 0 is checked separately, because it has no parent segment and can only
		// be ended by losing its user.
		run("kill player", "tick 1");
		assertFalse(kagune[0].func_70089_S(), "the user is dead");
	}

	@Test
	public void aSegmentMarkedForRemovalGoesAfterItsLimit() {
		KanekiKaguneEntity kagune = summon(KanekiKaguneEntity.class, "evnonor:kaneki_kagune", "0 0 0");
		// With doRemove set and removeLimit 3, the segment must still be alive after two ticks,
		// gone on the third, and have doRemove cleared.
		kagune.doRemove = true;
		kagune.removeLimit = 3;
		run("tick 2");
		assertTrue(kagune.func_70089_S());
		run("tick 1");
		assertFalse(kagune.func_70089_S());
		assertFalse(kagune.doRemove, "its countdown is reset");
	}

	@Test
	public void theHitBoxFollowsItsParentHalfABlockAhead() {
		run("join Alex", "give evnonor:tsukiyama_kagune", "use", "tick 2", "look 90 0", "tick 1");
		TsukiyamaKaguneItem item = (TsukiyamaKaguneItem) ItemList.TsukiyamaKaguneItem;
		HitBoxEntityK box = item.hitBox[0];
		AbstractKaguneEntity parent = item.kagune[2];
		// The expected x and z are the parent's position plus half its look vector on each axis,
		// and the box's yaw must equal the 90 set by the look step.
		assertEquals(parent.func_226277_ct_() + parent.func_70040_Z().field_72450_a * 0.5, box.func_226277_ct_(), 1e-6);
		assertEquals(parent.func_226281_cx_() + parent.func_70040_Z().field_72449_c * 0.5, box.func_226281_cx_(), 1e-6);
		assertEquals(90.0F, box.field_70177_z);
	}

	@ParameterizedTest
	@ValueSource(strings = {"kaneki_kagune", "kaneki_kagune_half_kakuja", "nishio_kagune", "tsukiyama_kagune", "fueguchi_kagune_father", "fueguchi_kagune_mother"})
	public void anAttackingSegmentPutsAShotThatTouchesItABlockLower(String kagune) {
		// The segment and the shot are summoned at the same point, 10 5 10, so they touch on the
		// first tick; the expected y of 4.0 is 5 less one block, with x left at 10.
		AbstractKaguneEntity segment = summon(AbstractKaguneEntity.class, "evnonor:" + kagune, "10 5 10");
		segment.attackable = true;
		KirishimaKaguneProjectileEntity shot = summon(KirishimaKaguneProjectileEntity.class, "evnonor:kirishima_kagune_projectile", "10 5 10");
		shot.func_189654_d(true);
		run("tick 1");
		assertEquals(4.0, shot.func_226278_cu_(), 1e-9);
		assertEquals(10.0, shot.func_226277_ct_(), 1e-9);
	}

	@Test
	public void aShotThatHitsUnshieldedDropsABlockAndIsNotFlungOff() {
		summon(Entity.class, "minecraft:villager", "0 0 5");
		// The shot starts two blocks short of the villager at z 5 and is given 0.5 on z, so its
		// own motion alone takes it to 3 + 4 * 0.5 = 5 in four ticks, well under the 7.0 bound.
		KirishimaKaguneProjectileEntity shot = summon(KirishimaKaguneProjectileEntity.class, "evnonor:kirishima_kagune_projectile", "0 1 3");
		shot.func_189654_d(true);
		shot.func_213293_j(0.0, 0.0, 0.5);
		run("tick 4");
		assertTrue(shot.func_226278_cu_() <= 0.0, "a block lower: " + shot.func_226278_cu_());
		assertTrue(shot.func_226281_cx_() < 7.0, "flown on by its own motion alone: " + shot.func_226281_cx_());
	}

	@ParameterizedTest
	@ValueSource(strings = {"tsukiyama_kagune", "fueguchi_kagune"})
	public void aShieldingKaguneStunsKaguneAndShotsComingAtItsUserFromInFront(String item) {
		run("join Alex", "give evnonor:" + item, "use", "tick 1");
		if (item.startsWith("fueguchi")) {
			// The mother parts shield in the special attack, held up with Shift and Ctrl.
			run("use", "keys shift+ctrl", "use");
		}
		// The two segments mirror each other at z 2.5 and z -2.5, so only which side faces the
		// user decides the shield; the shot at 0.5 1 2 is on the front side.
		KanekiKaguneEntity ahead = summon(KanekiKaguneEntity.class, "evnonor:kaneki_kagune", "0 1 2.5");
		KanekiKaguneEntity behind = summon(KanekiKaguneEntity.class, "evnonor:kaneki_kagune", "0 1 -2.5");
		KirishimaKaguneProjectileEntity shot = summon(KirishimaKaguneProjectileEntity.class, "evnonor:kirishima_kagune_projectile", "0.5 1 2");
		shot.func_189654_d(true);
		run("tick 1");
		assertTrue(ahead.isShielded);
		assertFalse(behind.isShielded);
		assertTrue(shot.isShielded);
	}

	@Test
	public void aNishioGrabCatchesItemsAndExperienceOrbs() {
		// Up on a block, so that no segment is in the ground, where it grabs nothing.
		run("join Alex", "setblock 0 2 0 minecraft:dirt", "tp 0.5 3 0.5", "give evnonor:nishio_kagune", "give evnonor:human_flesh", "use", "tick 30", "use", "keys shift+ctrl", "use", "tick 1");
		// Tentacle 10's attack array, entry 105, is taken as the head whose doGrab the special
		// attack must have set.
		NishioKaguneEntity head = ((NishioKaguneItem) ItemList.NishioKaguneItem).kagune[10].attackKagune[105];
		assertTrue(head.doGrab);
		ExperienceOrbEntity orb = summon(ExperienceOrbEntity.class, "minecraft:experience_orb",
				head.func_226277_ct_() + " " + head.func_226278_cu_() + " " + head.func_226281_cx_());
		// Slot 1 holds the human flesh given second; it is dropped with no keys held, and slot 0
		// is selected again so the Nishio item stays in hand.
		run("select 1", "keys none", "drop", "select 0");
		ItemEntity flesh = entities(ItemEntity.class).get(0);
		flesh.func_70107_b(head.func_226277_ct_(), head.func_226278_cu_(), head.func_226281_cx_());
		// Both are given 2.0 on z just before the tick, so the checks below can only pass if the
		// grab stops them at the head.
		for (Entity caught : new Entity[] {orb, flesh}) {
			caught.func_213293_j(0.0, 0.0, 2.0);
		}
		// Shift and Ctrl are held again for this tick, since the drop step cleared them with "keys
		// none".
		run("keys shift+ctrl", "tick 1");
		for (Entity caught : new Entity[] {orb, flesh}) {
			assertEquals(0.0, caught.func_213322_ci().field_72449_c, 1e-9, "stopped");
			assertTrue(caught.func_70032_d(head) < 1.0F, "held on the grabbing tip, not flown off");
		}
	}
}
