// Stand-in for Minecraft's MobSpawnInfo: a biome's spawn entries.
package net.minecraft.world.biome;

import net.minecraft.entity.EntityType;

public class MobSpawnInfo {
	public static class Spawners {
		public final EntityType<?> type;
		public final int itemWeight;
		public final int minCount;
		public final int maxCount;

		public Spawners(EntityType<?> type, int weight, int minCount, int maxCount) {
			this.type = type;
			this.itemWeight = weight;
			this.minCount = minCount;
			this.maxCount = maxCount;
		}

		@Override
		public String toString() {
			return this.type.getRegistryName() + "*(" + this.minCount + "-" + this.maxCount + "):" + this.itemWeight;
		}
	}
}
