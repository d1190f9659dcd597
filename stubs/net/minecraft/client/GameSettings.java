// Stand-in for Minecraft's GameSettings: the client's options, none of which this stand-in has.
package net.minecraft.client;

public class GameSettings {
}
