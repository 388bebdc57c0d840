package app.singleton;

import android.content.Context;

import java.lang.reflect.Constructor;

/**
 * Tests share one JVM while each gets a new application: drops a holder's instance and gives it a
 * creator again (the holder forgets its own after the first use), so the next getInstance builds a
 * new instance on this test's application.
 */
public final class Singletons {

    private Singletons() {
    }

    public static <T> void reset(SingletonHolder<T> holder, Class<T> type) {
        holder.singletonInstance = null;
        holder.creator = context -> {
            try {
                for (Constructor<?> constructor : type.getDeclaredConstructors()) {
                    Class<?>[] parameters = constructor.getParameterTypes();
                    if (parameters.length > 0 && parameters[0] == Context.class) {
                        constructor.setAccessible(true);
                        Object[] arguments = new Object[parameters.length];
                        arguments[0] = context;
                        return type.cast(constructor.newInstance(arguments));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            throw new IllegalStateException("no constructor taking a Context in " + type);
        };
    }
}
