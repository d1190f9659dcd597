// Stand-in for Forge's RenderingRegistry: keeps one renderer factory per entity type.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
	private static final Map<EntityType<?>, IRenderFactory<?>> FACTORIES = new LinkedHashMap<>();

	public static <T extends Entity> void registerEntityRenderingHandler(EntityType<T> entityType, IRenderFactory<? super T> factory) {
		FACTORIES.put(entityType, factory);
	}

	public static Map<EntityType<?>, IRenderFactory<?>> getFactories() {
		return FACTORIES;
	}
}
