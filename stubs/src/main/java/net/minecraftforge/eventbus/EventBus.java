// Stand-in for Forge's event bus: listeners by event type, found by @SubscribeEvent or by the listener's type argument.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.*;

import net.jodah.typetools.*;
import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
    private final Map<Class<?>, List<Consumer<Event>>> listeners = new HashMap<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                listen(method.getParameterTypes()[0], event -> {
                    try {
                        method.invoke(isClass ? null : target, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        listen(TypeResolver.resolveRawArgument(Consumer.class, consumer.getClass()), (Consumer<Event>) consumer);
    }

    private void listen(Class<?> type, Consumer<Event> listener) {
        listeners.computeIfAbsent(type, key -> new ArrayList<>()).add(listener);
    }

    public boolean post(Event event) {
        for (Class<?> type = event.getClass(); type != null; type = type.getSuperclass()) {
            // Listeners still run after an event is canceled, unlike Forge, which skips them
            // unless they ask for canceled events; there are no priorities.
            listeners.getOrDefault(type, List.of()).forEach(listener -> listener.accept(event));
        }
        return event.isCanceled();
    }
}
