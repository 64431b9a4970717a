/*
 * Attaches one throwable to another as suppressed by calling Throwable's suppression method
 * through reflection. The method is looked up once, when the nested holder class is first touched.
 * If the lookup found nothing, the call quietly does nothing. Any exception from the reflective
 * call is rethrown unchecked.
 */
package app.exceptions;

import java.lang.reflect.Method;
import java.util.Objects;

import app.util.array.i_2;

public abstract class ThrowableSuppressor {

    /**
     * Adds exception to cause's suppressed list; reading addSuppressedMethod is what triggers the
     * one-time lookup in ReflectionCache.
     */
    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            Method addSuppressedMethod = ReflectionCache.addSuppressedMethod;
            if (addSuppressedMethod != null) {
                addSuppressedMethod.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // Exceptions from invoke, such as InvocationTargetException, propagate as they are,
            // without being declared or wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public B5.c_2 createStrategy() {
        return new B5.b_2();
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Throwable's suppression methods, looked up reflectively once.
    private static final class ReflectionCache {
        public static final ReflectionCache INSTANCE = new ReflectionCache();
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        static {
            // getMethods returns public methods only, inherited ones included, and the same array
            // feeds both searches below.
            Method[] methods = Throwable.class.getMethods();

            Method addSuppressed = null;
            for (Method method : methods) {
                if (Objects.equals(method.getName(), "addSuppressed")) {
                    Class[] parameterTypes = method.getParameterTypes();
                    // Only an overload whose parameter check matches Throwable is taken; with no
                    // match the field stays null and addSuppressed skips the call.
                    if (Objects.equals(i_2.C(parameterTypes), Throwable.class)) {
                        addSuppressed = method;
                        break;
                    }
                }
            }
            addSuppressedMethod = addSuppressed;

            Method getSuppressed = null;
            for (Method method : methods) {
                // Matched by name alone, and the first such method is kept.
                if (Objects.equals(method.getName(), "getSuppressed")) {
                    getSuppressed = method;
                    break;
                }
            }
            getSuppressedMethod = getSuppressed;
        }
    }
}
