// Stand-in for Forge's InterModProcessEvent: the step in which a mod reads what was sent to it.
package net.minecraftforge.fml.event.lifecycle;

import java.util.stream.Stream;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.InterModComms;

public class InterModProcessEvent extends Event {
	private final String modId;

	public InterModProcessEvent(String modId) {
		this.modId = modId;
	}

	public Stream<InterModComms.IMCMessage> getIMCStream() {
		return InterModComms.getMessages(this.modId);
	}
}
