// Stand-in for Forge's ForgeRegistry: keeps each entry under its registry name, once.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends ForgeRegistryEntry<V>> implements IForgeRegistry<V> {
	private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

	@Override
	public void register(V value) {
		ResourceLocation name = value.getRegistryName();
		if (name == null) {
			throw new IllegalStateException("Can't use a null-name for the registry, object " + value);
		}
		if (this.entries.containsKey(name)) {
			throw new IllegalStateException("Duplicate registration " + name);
		}
		this.entries.put(name, value);
	}

	@Override
	public V getValue(ResourceLocation key) {
		return this.entries.get(key);
	}

	@Override
	public Collection<V> getValues() {
		return this.entries.values();
	}
}
