// Stand-in for Forge's event bus: hands each posted event to the listeners whose event type fits it.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus {
    private final List<Consumer<Event>> listeners = new ArrayList<>();

    // A Class registers its static @SubscribeEvent methods, an object its instance ones
    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass)
                continue;
            Class<?> type = method.getParameterTypes()[0];
            method.setAccessible(true);
            listeners.add(event -> {
                if (!type.isInstance(event)) return;
                try {
                    method.invoke(isClass ? null : target, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(event -> {
            try {
                listener.accept((T) event);
            } catch (ClassCastException e) {
                // The lambda hides its event type: a cast failing at its very call means the event is not for it
                if (!e.getStackTrace()[0].getClassName().equals(EventBus.class.getName())) throw e;
            }
        });
    }

    public boolean post(Event event) {
        listeners.forEach(listener -> listener.accept(event));
        return event.isCanceled();
    }
}
