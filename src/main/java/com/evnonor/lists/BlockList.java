/*
 * Shared static block references; each stays null until assigned.
 */
package com.evnonor.lists;

import net.minecraft.block.Block;

public class BlockList {

	public static Block
	RcRinkakuBlock,
	RcBikakuBlock,
	RcUkakuBlock,
	RcKoukakuBlock,
	RcKoukakuWhiteBlock,
	RcRinkakuHalfKakujaBlock;

}
