// Stand-in for Minecraft's EntitySpawnPlacementRegistry: the rule a natural spawn of a type must
// pass.
package net.minecraft.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.gen.Heightmap;

public class EntitySpawnPlacementRegistry {
	private static final Map<EntityType<?>, IPlacementPredicate<?>> REGISTRY = new LinkedHashMap<>();

	/**
	 * The placement type and heightmap are dropped here, unlike Minecraft, which stores them with
	 * the predicate.
	 */
	public static <T extends MobEntity> void func_209343_a(EntityType<T> type, PlacementType placementType, Heightmap.Type heightmapType, IPlacementPredicate<T> predicate) {
		if (REGISTRY.put(type, predicate) != null) {
			throw new IllegalStateException("Duplicate registration for type " + type.getRegistryName());
		}
	}

	/** A type without a rule may spawn anywhere. */
	@SuppressWarnings("unchecked")
	public static <T extends Entity> boolean canSpawnEntity(EntityType<T> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random) {
		IPlacementPredicate<T> predicate = (IPlacementPredicate<T>) REGISTRY.get(type);
		return predicate == null || predicate.test(type, world, reason, pos, random);
	}

	public static Map<EntityType<?>, IPlacementPredicate<?>> getAll() {
		return REGISTRY;
	}

	public enum PlacementType {
		ON_GROUND
	}

	@FunctionalInterface
	public interface IPlacementPredicate<T extends Entity> {
		boolean test(EntityType<T> type, IServerWorld world, SpawnReason reason, BlockPos pos, Random random);
	}
}
