// Stand-in for Forge's EventBus: a class's static @SubscribeEvent methods get each event of their parameter type until it is cancelled.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
	private final List<Method> listeners = new ArrayList<>();

	@Override
	public void register(Object target) {
		for (Method method : ((Class<?>) target).getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) this.listeners.add(method);
		}
	}

	@Override
	public boolean post(Event event) {
		for (Method listener : List.copyOf(this.listeners)) {
			// Stops at the first cancel; Forge still calls listeners that receive cancelled
			// events, and orders listeners by priority.
			if (event.isCanceled()) break;
			if (listener.getParameterTypes()[0].isInstance(event)) invoke(listener, event);
		}
		return event.isCanceled();
	}

	public static void invoke(Method method, Object... args) {
		try {
			method.invoke(null, args);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException cause ? cause : new IllegalStateException(e.getCause());
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
