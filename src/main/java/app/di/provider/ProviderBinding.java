/*
 * Marker subtype of Provider that adds no members of its own.
 */
package app.di.provider;

import javax.inject.Provider;

public interface ProviderBinding<T> extends Provider<T> {

}
