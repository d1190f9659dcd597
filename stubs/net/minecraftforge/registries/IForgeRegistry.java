// Stand-in for Forge's IForgeRegistry: entries kept under their registry names.
package net.minecraftforge.registries;

import java.util.Collection;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends ForgeRegistryEntry<V>> {
	void register(V value);

	@SuppressWarnings("unchecked")
	default void registerAll(V... values) {
		for (V value : values) {
			this.register(value);
		}
	}

	V getValue(ResourceLocation key);

	Collection<V> getValues();
}
