// Stand-in for Minecraft's IPacket: a packet this stand-in never sends.
package net.minecraft.network;

public interface IPacket<T> {
}
