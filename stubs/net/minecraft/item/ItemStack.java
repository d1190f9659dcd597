// Stand-in for Minecraft's ItemStack: an item, a count and an optional name.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

public final class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((Item) null);
	private final Item item;
	private int count;
	private ITextComponent displayName;

	public ItemStack(@Nullable Item item) {
		this(item, 1);
	}

	public ItemStack(@Nullable Item item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean func_190926_b() {
		return this == field_190927_a || this.item == null || this.item == Items.AIR || this.count <= 0;
	}

	public Item func_77973_b() {
		return this.func_190926_b() ? Items.AIR : this.item;
	}

	public int getCount() {
		return this.func_190926_b() ? 0 : this.count;
	}

	public void shrink(int amount) {
		this.count -= amount;
	}

	public void grow(int amount) {
		this.count += amount;
	}

	public ItemStack func_200302_a(@Nullable ITextComponent name) {
		this.displayName = name;
		return this;
	}

	public ITextComponent getDisplayName() {
		return this.displayName != null ? this.displayName : new TranslationTextComponent(this.func_77973_b().getTranslationKey());
	}

	@Override
	public String toString() {
		// Minecraft prints the count and the item's path even for an empty stack; this stub prints
		// "-" when empty, otherwise the full registry name and any custom name in quotes.
		return this.func_190926_b() ? "-" : this.getCount() + " " + this.func_77973_b().getRegistryName() + (this.displayName != null ? " \"" + this.displayName.getString() + "\"" : "");
	}
}
