package app.di.provider;

import dagger.Lazy;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation that memoizes the result of its delegate.
 */
public final class ScopedProvider<T> implements Provider<T>, Lazy<T> {
    /**
     * Private sentinel, so any value the delegate returns, null included, counts as already
     * computed.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> provider;
    private volatile Object instance = UNINITIALIZED;

    private ScopedProvider(Provider<T> delegate) {
        this.provider = delegate;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        // Single volatile read; after the first computation every call returns here without
        // locking.
        Object result = instance;

        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock, since another thread may have stored the value between
                // the check and acquiring the monitor.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // The delegate may have re-entered get() on this thread (the monitor is
                    // reentrant) and stored a value; checkResult rejects a second, different
                    // result.
                    instance = checkResult(instance, result);

                    /* Drop the delegate; the value is cached from now on. */
                    provider = null;
                }
            }
        }

        return (T) result;
    }

    /**
     * Returns a {@link Lazy} which delegates to the given {@link Provider} while caching the results
     * in a {@link ScopedProvider}.
     */
    public static <T> Lazy<T> lazy(Provider<T> provider) {
        if (provider instanceof Lazy) {
            // Avoids memoizing a provider more than once.
            return (Lazy<T>) provider;
        }
        return new ScopedProvider<>(Preconditions.checkNotNull(provider));
    }

    /**
     * Returns a {@link Provider} which delegates to the given {@link Provider} while caching the
     * results in a {@link ScopedProvider}.
     */
    public static <T> Provider<T> provider(Provider<T> provider) {
        Preconditions.checkNotNull(provider);

        if (provider instanceof ScopedProvider) {
            // Avoids memoizing a provider more than once.
            return provider;
        }

        return new ScopedProvider<T>(provider);
    }

    /**
     * Stores the new value when nothing was cached, and accepts only the same instance otherwise.
     */
    @SuppressWarnings("unchecked")
    private static Object checkResult(Object first, Object second) {
        if (first == UNINITIALIZED) {
            return second;
        } else if (first != second) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning different results: "
                            + first
                            + " & "
                            + second
                            + ". This is likely due to a circular dependency.");
        } else {
            return second;
        }
    }
}
