/*
 * Shared static effect references; WorldEvents tests entities against all ten.
 */
package com.evnonor.lists;

import net.minecraft.potion.Effect;

public class EffectList {

	public static Effect 
	Kaneki3,
	Kaneki4,
	Kaneki6,
	Kaneki8,
	KanekiHK,
	Nishio,
	KirishimaS,
	KirishimaB,
	Tsukiyama,
	Fueguchi;

}
