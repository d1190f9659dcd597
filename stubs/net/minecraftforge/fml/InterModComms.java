// Stand-in for Forge's InterModComms: messages queued for a mod until its process step reads them.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;
import java.util.stream.Stream;

public class InterModComms {
	public static final class IMCMessage {
		private final String senderModId;
		private final String modId;
		private final String method;
		private final Supplier<?> thing;

		IMCMessage(String senderModId, String modId, String method, Supplier<?> thing) {
			this.senderModId = senderModId;
			this.modId = modId;
			this.method = method;
			this.thing = thing;
		}

		@SuppressWarnings("unchecked")
		public <T> Supplier<T> getMessageSupplier() {
			return (Supplier<T>) this.thing;
		}

		@Override
		public String toString() {
			return this.senderModId + " -> " + this.modId + ":" + this.method;
		}
	}

	private static final Map<String, List<IMCMessage>> QUEUES = new HashMap<>();
	/** The mod whose lifecycle step is running, the sender of what it sends. */
	public static String activeModId;

	public static boolean sendTo(String modId, String method, Supplier<?> thing) {
		QUEUES.computeIfAbsent(modId, key -> new ArrayList<>()).add(new IMCMessage(activeModId, modId, method, thing));
		return true;
	}

	/** Every message queued, by the mod it is addressed to. */
	public static Map<String, List<IMCMessage>> getQueues() {
		return QUEUES;
	}

	/** Takes the messages addressed to a mod out of its queue. */
	public static Stream<IMCMessage> getMessages(String modId) {
		List<IMCMessage> queued = QUEUES.remove(modId);
		return queued == null ? Stream.empty() : queued.stream();
	}
}
