/* Stand-in for Minecraft 1.12.2 and Forge, which no registry serves: see README. */
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.RegistryEvent;

/** Calls the static @SubscribeEvent methods of the registered classes whose parameter the event fits. */
public class EventBus {
	private final List<Method> handlers = new ArrayList<Method>();

	public void register(Class<?> subscriber) {
		for (Method method : subscriber.getMethods()) {
			if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
				handlers.add(method);
			}
		}
	}

	public void post(Object event) {
		for (Method handler : handlers) {
			if (accepts(handler, event)) {
				try {
					handler.invoke(null, event);
				} catch (InvocationTargetException failure) {
					Throwable cause = failure.getCause();
					throw cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
				} catch (IllegalAccessException failure) {
					throw new IllegalStateException(failure);
				}
			}
		}
	}

	/** A registry event reaches only the handlers declared for its registry's type. */
	private static boolean accepts(Method handler, Object event) {
		if (!handler.getParameterTypes()[0].isInstance(event)) {
			return false;
		}
		Type parameter = handler.getGenericParameterTypes()[0];
		return !(event instanceof RegistryEvent.Register && parameter instanceof ParameterizedType)
				|| ((ParameterizedType) parameter).getActualTypeArguments()[0] == ((RegistryEvent.Register<?>) event).type;
	}
}
