/*
 * Shared static item references declared in one statement, with blank lines separating the kagune
 * items, Kakuhou, the Rc items, HumanFlesh, the Block-suffixed entries and the spawn eggs. Each
 * field starts null until assigned, and WorldEvents reads HumanFlesh when it builds death drops,
 * so that field needs a value by the time a villager or player dies.
 */
package com.evnonor.lists;

import net.minecraft.item.Item;

public class ItemList {
	
	public static Item
	KanekiKaguneItem3,
	KanekiKaguneItem4,
	KanekiKaguneItem6,
	KanekiKaguneItem8,
	KanekiKaguneItemHK,
	NishioKaguneItem,
	KirishimaKaguneItemS,
	KirishimaKaguneItemB,
	TsukiyamaKaguneItem,
	FueguchiKaguneItem,
	
	Kakuhou,
	
	RcRinkaku, 
	RcBikaku,
	RcUkaku,
	RcKoukaku,
	RcKoukakuWhite,
	RcRinkakuHalfKakuja,
	

	
	HumanFlesh,

	RcRinkakuBlock,
	RcBikakuBlock,
	RcUkakuBlock,
	RcKoukakuBlock,
	RcKoukakuWhiteBlock,
	RcRinkakuHalfKakujaBlock,
	
	KanekiSpawnEggItem3,
	KanekiSpawnEggItem4,
	KanekiSpawnEggItem6,
	KanekiSpawnEggItem8,
	KanekiSpawnEggItemHK,
	NishioSpawnEggItem,
	KirishimaSpawnEggItemS,
	KirishimaSpawnEggItemB,
	TsukiyamaSpawnEggItem,
	FueguchiSpawnEggItem,	
	MobGhoulEntitySpawnEggItemRH,
	MobGhoulEntitySpawnEggItemRN,
	MobGhoulEntitySpawnEggItemBH,
	MobGhoulEntitySpawnEggItemBN,
	MobGhoulEntitySpawnEggItemUH,
	MobGhoulEntitySpawnEggItemUN,
	MobGhoulEntitySpawnEggItemKH,
	MobGhoulEntitySpawnEggItemKN,
	StarvingMobGhoulEntitySpawnEggItemR,
	StarvingMobGhoulEntitySpawnEggItemB,
	StarvingMobGhoulEntitySpawnEggItemU,
	StarvingMobGhoulEntitySpawnEggItemK;

}
