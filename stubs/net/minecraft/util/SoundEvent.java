// Stand-in for Minecraft's SoundEvent: this stand-in plays no sound, so an event keeps nothing.
package net.minecraft.util;

public class SoundEvent {
	public SoundEvent(ResourceLocation name) {
	}
}
