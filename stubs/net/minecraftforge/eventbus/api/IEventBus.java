// Stand-in for Forge's IEventBus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	/** An object's @SubscribeEvent instance methods, or a class's static ones. */
	void register(Object target);

	<T extends Event> void addListener(Consumer<T> consumer);

	/** Returns true when the event was canceled. */
	boolean post(Event event);
}
