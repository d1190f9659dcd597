/*
 * Checks eating flesh with and without a kagune held, and that each mod spawn egg spawns its own
 * entity type in front of a player, through the base class's fresh world and text commands.
 */
package com.evnonor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.SpawnEggItem;
import net.minecraft.potion.Effects;
import net.minecraftforge.registries.ForgeRegistries;

/** Eating human flesh, and the spawn eggs. */
public class FleshAndEggsTest extends GameTestBase {

	@Test
	public void fleshFeedsAndRegeneratesOnlyWithAKaguneInHand() {
		// Eating needs 32 ticks: after 31 both pieces are still there, and one more tick eats one.
		run("join Alex", "give evnonor:human_flesh 2", "use", "tick 31");
		PlayerEntity player = game.getPlayer();
		assertEquals(2, player.hotbar[0].getCount(), "not eaten yet");
		run("tick 1");
		assertEquals(1, player.hotbar[0].getCount());
		assertEquals(14.6F, player.getSaturationLevel(), 1e-4, "5 and 6 times 0.8 times 2");
		assertFalse(player.func_70644_a(Effects.field_76428_l));

		// The kagune goes through select 1 and swap, then slot 0 is selected again, so the last
		// piece is eaten while the kagune is held.
		run("give evnonor:tsukiyama_kagune", "select 1", "swap", "select 0", "use", "tick 32");
		assertTrue(player.hotbar[0].func_190926_b());
		assertTrue(Main.describe(player).contains("minecraft:regeneration 0:200"), Main.describe(player));
	}

	@Test
	public void eachSpawnEggSpawnsItsTypeBeforeThePlayer() {
		int eggs = 0;
		for (Item item : ForgeRegistries.ITEMS.getValues()) {
			if (item instanceof SpawnEggItem && item.getRegistryName().getNamespace().equals("evnonor")) {
				eggs++;
				run("join Egg" + eggs, "tp 0 0 " + eggs * 10, "look 90 0", "give " + item.getRegistryName(), "use");
				// Takes the entity right after the new player in the world's list, so the egg's
				// entity must be the next one added.
				Entity spawned = game.getWorld().getEntities().get(game.getWorld().getEntities().indexOf(game.getPlayer()) + 1);
				assertEquals(((SpawnEggItem) item).getType(), spawned.getType());
				assertEquals(-1.5, spawned.func_226277_ct_(), 1e-6, "two blocks along the player's look, at the middle of the block");
				assertTrue(game.getPlayer().hotbar[0].func_190926_b(), "the egg is used up");
			}
		}
		// Must equal the number of spawn eggs the mod registers; adding or removing one changes
		// it.
		assertEquals(22, eggs);
	}
}
