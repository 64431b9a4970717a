/*
 * Builds the app's HTTP stack in two steps. createRetrofit assembles an OkHttp client, a Gson
 * instance with custom adapters and a Retrofit bound to the API base URL. createApi then turns
 * that Retrofit into an Api implementation. The factory classes in this package reach both methods
 * through the shared INSTANCE.
 */
package app.di.network;

import app.core.ApiConfig;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.api.Api;
import me.co.talderia.cosmetics.api.old.service_addons.AuthHeaderInterceptor;
import me.co.talderia.cosmetics.api.NetworkConnectionInterceptor;
import me.co.talderia.cosmetics.api.RefreshTokenAuthenticator;
import me.co.talderia.cosmetics.models.cart.payment.spec.BooleanTypeAdapter;
import me.co.talderia.cosmetics.models.cart.payment.spec.PaymentResponse;
import me.co.talderia.cosmetics.models.cart.payment.spec.PaymentResponseAdapter;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * NetworkModule provides the Retrofit and Api objects.
 */
public final class NetworkModule {

    public static final NetworkModule INSTANCE = new NetworkModule();

    private NetworkModule() {
    }

    public final Api createApi(Retrofit retrofit) {
        Intrinsics.checkNotNullParameter(retrofit, "retrofit");
        // Retrofit generates a proxy that implements the Api interface's annotated methods.
        Object create = retrofit.create(Api.class);
        Intrinsics.checkNotNullExpressionValue(create, "create(...)");
        return (Api) create;
    }

    public final Retrofit createRetrofit() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Application interceptors run in the order added, so the logging interceptor sees headers
        // set by the earlier ones; the authenticator is consulted when a response comes back 401.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new AuthHeaderInterceptor())
                .addInterceptor(new NetworkConnectionInterceptor())
                .authenticator(new RefreshTokenAuthenticator())
                .addInterceptor(loggingInterceptor)
                .build();
        // Boolean.TYPE is primitive boolean, so boxed Boolean fields keep Gson's default handling.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(PaymentResponse.class, new PaymentResponseAdapter())
                .registerTypeAdapter(Boolean.TYPE, new BooleanTypeAdapter())
                .create();
        // The suffix is appended verbatim: a base URL ending in a slash yields .../api/, while a
        // base "x" without one would give "xapi/"; either way Retrofit's required trailing slash
        // is present.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ApiConfig.instance.getBaseUrl() + "api/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "build(...)");
        return retrofit;
    }
}
