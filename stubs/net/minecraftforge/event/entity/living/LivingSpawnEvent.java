// Stand-in for Forge's LivingSpawnEvent: a mob is being spawned.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.MobEntity;
import net.minecraftforge.eventbus.api.Cancelable;

public class LivingSpawnEvent extends LivingEvent {
	public LivingSpawnEvent(MobEntity entity) {
		super(entity);
	}

	/** Posted for every spawn through an entity type or a natural spawn; canceling it stops the spawn. */
	@Cancelable
	public static class SpecialSpawn extends LivingSpawnEvent {
		public SpecialSpawn(MobEntity entity) {
			super(entity);
		}
	}
}
