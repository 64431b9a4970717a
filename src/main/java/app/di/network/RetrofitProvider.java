/*
 * Static factory returning NetworkModule's fully configured Retrofit, failing if that build
 * returns null.
 */
package app.di.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public abstract class RetrofitProvider implements Factory<Retrofit> {

    public static Retrofit provideRetrofit() {
        return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.createRetrofit());
    }
}
