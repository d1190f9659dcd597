// Stand-in for Forge's EventBus: calls each listener whose event type the posted event is an
// instance of, highest priority first.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private static class Listener {
		final Class<?> eventType;
		final Class<?> genericType;
		final EventPriority priority;
		final Consumer<Event> handler;

		Listener(Class<?> eventType, Class<?> genericType, EventPriority priority, Consumer<Event> handler) {
			this.eventType = eventType;
			this.genericType = genericType;
			this.priority = priority;
			this.handler = handler;
		}
	}

	private final List<Listener> listeners = new ArrayList<>();

	@Override
	public void register(Object target) {
		boolean statics = target instanceof Class;
		Class<?> type = statics ? (Class<?>) target : target.getClass();
		// Unlike Forge, which scans public methods including inherited ones, this takes only the
		// methods the class itself declares, of any access.
		for (Method method : type.getDeclaredMethods()) {
			SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
			if (subscribe == null || Modifier.isStatic(method.getModifiers()) != statics) {
				continue;
			}
			if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent but does not take one Event");
			}
			method.setAccessible(true);
			Class<?> genericType = null;
			Type parameter = method.getGenericParameterTypes()[0];
			if (parameter instanceof ParameterizedType) {
				Type argument = ((ParameterizedType) parameter).getActualTypeArguments()[0];
				genericType = (Class<?>) (argument instanceof ParameterizedType ? ((ParameterizedType) argument).getRawType() : argument);
			}
			Object receiver = statics ? null : target;
			this.listeners.add(new Listener(method.getParameterTypes()[0], genericType, subscribe.priority(), event -> {
				try {
					method.invoke(receiver, event);
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
				}
			}));
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public <T extends Event> void addListener(Consumer<T> consumer) {
		Class<?> eventType = TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass());
		this.listeners.add(new Listener(eventType, null, EventPriority.NORMAL, event -> consumer.accept((T) event)));
	}

	@Override
	public boolean post(Event event) {
		List<Listener> reached = new ArrayList<>();
		for (Listener listener : this.listeners) {
			if (listener.eventType.isInstance(event)
					&& (listener.genericType == null || event instanceof GenericEvent && ((GenericEvent<?>) event).getGenericType() == listener.genericType)) {
				reached.add(listener);
			}
		}
		reached.sort(Comparator.comparing(listener -> listener.priority));
		for (Listener listener : reached) {
			// Unlike Forge, no listener here sees an event once it is canceled; Forge still calls
			// listeners marked to receive canceled events.
			if (!event.isCanceled()) {
				listener.handler.accept(event);
			}
		}
		return event.isCanceled();
	}
}
