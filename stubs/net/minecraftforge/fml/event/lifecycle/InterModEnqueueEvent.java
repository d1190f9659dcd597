// Stand-in for Forge's InterModEnqueueEvent: the step in which mods send messages to each other.
package net.minecraftforge.fml.event.lifecycle;

import net.minecraftforge.eventbus.api.Event;

public class InterModEnqueueEvent extends Event {
}
