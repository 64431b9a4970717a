/*
 * Static factory for the Api service: hands the given Retrofit to NetworkModule.createApi and
 * rejects a null result.
 */
package app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import me.co.talderia.cosmetics.api.Api;

import retrofit2.Retrofit;

public abstract class ApiProvider implements Factory<Api> {

    public static Api provideApi(Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createApi(retrofit));
    }
}
