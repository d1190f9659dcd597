// Stand-in for Minecraft's IServerWorld: a server world as spawn rules see it.
package net.minecraft.world;

public interface IServerWorld extends IWorldReader {
	Difficulty func_175659_aa();
}
