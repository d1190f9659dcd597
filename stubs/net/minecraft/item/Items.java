// Stand-in for Minecraft's Items: the vanilla items the mod names, and air for empty stacks.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	public static final Item AIR = register("air");
	public static final Item field_151031_f = register("bow");
	public static final Item field_151032_g = register("arrow");

	private static Item register(String name) {
		Item item = new Item(new Item.Properties()).setRegistryName(new ResourceLocation(name));
		ForgeRegistries.ITEMS.register(item);
		return item;
	}
}
