// Stand-in for Minecraft's ServerWorld: the world the server runs, where entities spawn.
package net.minecraft.world.server;

import net.minecraft.world.IServerWorld;
import net.minecraft.world.World;

public class ServerWorld extends World implements IServerWorld {
}
