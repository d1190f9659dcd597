// Stand-in for Forge's BiomeLoadingEvent: a biome is being built and its spawns may be changed.
package net.minecraftforge.event.world;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.biome.Biome;
import net.minecraftforge.common.world.MobSpawnInfoBuilder;
import net.minecraftforge.eventbus.api.Event;

public class BiomeLoadingEvent extends Event {
	private final ResourceLocation name;
	private final Biome.Category category;
	private final MobSpawnInfoBuilder spawns = new MobSpawnInfoBuilder();

	/**
	 * Unlike Forge, offers no climate, effects or generation settings.
	 */
	public BiomeLoadingEvent(ResourceLocation name, Biome.Category category) {
		this.name = name;
		this.category = category;
	}

	public ResourceLocation getName() {
		return this.name;
	}

	public Biome.Category getCategory() {
		return this.category;
	}

	public MobSpawnInfoBuilder getSpawns() {
		return this.spawns;
	}
}
