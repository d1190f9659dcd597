// Stand-in for Forge's NetworkHooks. This stand-in runs client and server in one world with no
// network between them, so the spawn packet only names the entity that it would spawn.
package net.minecraftforge.fml.network;

import net.minecraft.entity.Entity;
import net.minecraft.network.IPacket;

public class NetworkHooks {
	public static IPacket<?> getEntitySpawningPacket(Entity entity) {
		return new IPacket<Object>() {
			@Override
			public String toString() {
				return "spawn " + entity.getType().getRegistryName() + " #" + entity.getEntityId();
			}
		};
	}
}
