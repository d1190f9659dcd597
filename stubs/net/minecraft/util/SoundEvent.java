// Stand-in for Minecraft's SoundEvent: this stand-in plays no sound, so an event is only its name.
package net.minecraft.util;

public class SoundEvent {
	private final ResourceLocation name;

	public SoundEvent(ResourceLocation name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return this.name.toString();
	}
}
