/*
 * Gives a joined player each of the ten ghoul effects and checks speed, maximum health and
 * knockback resistance while it is on, then that all three return to base once it ends.
 */
package com.evnonor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;

/** The ten ghoul effects while on and once they end. */
public class GhoulEffectsTest extends GameTestBase {

	/**
	 * Each row is effect, speed factor, extra health and knockback resistance: kaneki_half_kakuja
	 * gives speed 0.1 times 1.5 = 0.15 and maximum health 20 + 36 = 56.
	 */
	@ParameterizedTest
	@CsvSource({"kaneki_3, 1.1, 26, 0", "kaneki_4, 1.2, 28, 0", "kaneki_6, 1.3, 30, 0", "kaneki_8, 1.4, 32, 0", "kaneki_half_kakuja, 1.5, 36, 0",
			"nishio, 1.2, 34, 0", "kirishima_sister, 1.3, 28, 0", "kirishima_brother, 1.4, 32, 0", "tsukiyama, 1.1, 28, 0.6", "fueguchi, 1.1, 24, 0.5"})
	public void anEffectPutsItsModifiersOnWhileItLastsAndTakesOnlyThemOff(String effect, double speedFactor, double health, double knockbackResistance) {
		run("join Alex", "effect player evnonor:" + effect + " 2");
		PlayerEntity player = game.getPlayer();
		assertEquals(0.1 * speedFactor, player.getAttributeValue(Attributes.field_233821_d_), 1e-6);
		assertEquals(20.0 + health, player.func_110138_aP(), 1e-6);
		assertEquals(knockbackResistance, player.getAttributeValue(Attributes.field_233820_c_), 1e-6);
		// 40 is below every row's maximum while the effect lasts, the lowest being 20 + 24 = 44,
		// and above the base 20 left afterwards.
		player.func_70606_j(40.0F);
		run("tick 40");
		assertEquals(0.1, player.getAttributeValue(Attributes.field_233821_d_), 1e-6);
		assertEquals(20.0, player.func_110138_aP(), 1e-6);
		assertEquals(0.0, player.getAttributeValue(Attributes.field_233820_c_), 1e-6);
		assertTrue(player.func_110143_aJ() >= 40.0F, "its health above the new maximum stays: only the modifiers go");
	}
}
