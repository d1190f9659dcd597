/*
 * Item group labelled "evnonor" by default, or by any given label; func_78016_d builds a new
 * KanekiKaguneItem4 stack on every call.
 */
package com.evnonor;

import com.evnonor.lists.ItemList;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;

public class EvnoNorItemGroup extends ItemGroup
{
    public EvnoNorItemGroup() {
        super("evnonor");
    }
    public EvnoNorItemGroup(String s) {
        super(s);
    }
    @Override
    public ItemStack func_78016_d()
    {
         return new ItemStack(ItemList.KanekiKaguneItem4);
    }
}
