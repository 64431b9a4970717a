/*
 * Lazily builds one shared Retrofit client for the API base URL and hands out EndPoints
 * implementations made from it. The first read of retrofitInstance creates the Gson setup, the
 * OkHttp client and the dispatcher. Later reads return the cached instance, so cancelAll needs
 * that first build to have happened. endPoints also stores a useApiKeyAsToken flag on this object
 * for other code to read.
 */
package me.co.talderia.cosmetics.api.old

import app.core.ApiConfig
import com.google.gson.GsonBuilder
import me.co.talderia.cosmetics.api.RefreshTokenAuthenticator
import me.co.talderia.cosmetics.api.old.service_addons.AuthHeaderInterceptor
import me.co.talderia.cosmetics.api.old.service_addons.LiveDataCallAdapterFactory
import me.co.talderia.cosmetics.api.old.service_addons.NetworkConnectionInterceptor
import me.co.talderia.cosmetics.api.old.service_addons.ResponseInterceptor
import me.co.talderia.cosmetics.models.cart.payment.spec.BooleanTypeAdapter
import me.co.talderia.cosmetics.models.cart.payment.spec.PaymentResponse
import me.co.talderia.cosmetics.models.cart.payment.spec.PaymentResponseAdapter
import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Main class for Providing GSON, OkHttpClient and Retrofit instance for one APIs url
 *
 */
object ServiceGenerator {
    /**
     * Applies to both the connect and read timeouts, so each stage of a stalled call fails after
     * 30 seconds.
     */
    private const val TIMEOUT_IN_SECONDS = 30
    const val AUTH_HEADER = "Authorization"

    /**
     * Null until retrofitInstance is first read, and never reset after that.
     */
    private var retrofit: Retrofit? = null
    /**
     * Java callers read this as useApiKeyAsToken() rather than getUseApiKeyAsToken().
     */
    @get:JvmName("useApiKeyAsToken")
    var useApiKeyAsToken: Boolean = false
        private set

    private var dispatcher: Dispatcher? = null

    /**
     * Create endpoints from one main retrofit instance
     *
     * Endpoints will use main service generator to get retrofit instance which has
     * [ApiConfig.getBaseUrl] as the main url for all other requests
     * @return instance of retrofit implementation corresponding to [EndPoints] by Retrofit
     */
    @JvmStatic
    fun endPoints(useApiKeyAsToken: Boolean = false): EndPoints {
        // The flag is shared, so each call overwrites the value any previous caller set.
        this.useApiKeyAsToken = useApiKeyAsToken
        // Reuses the cached Retrofit; asking for endpoints never rebuilds the client.
        return retrofitInstance!!.create(EndPoints::class.java)
    }

    fun cancelAll() {
        // Cancels queued and running calls on the shared dispatcher, and throws if no client has
        // been built yet.
        dispatcher!!.cancelAll()
    }

     val retrofitInstance: Retrofit?
        get() {
            if (retrofit == null) {
                val loggingInterceptor = HttpLoggingInterceptor()
                dispatcher = Dispatcher()
                // With maxRequests at 1, asynchronous calls run one at a time and the rest wait in
                // the queue.
                dispatcher!!.maxRequests = 1

                // Custom adapters take over Gson's handling of PaymentResponse and boolean values.
                val gson = GsonBuilder()
                    .registerTypeAdapter(PaymentResponse::class.java, PaymentResponseAdapter())
                    .registerTypeAdapter(Boolean::class.java, BooleanTypeAdapter())
                    .create()
                // Interceptors run in the order they are added, so the auth header is set before
                // logging and the connectivity check.
                val httpClient = OkHttpClient
                    .Builder()
                    .connectTimeout(TIMEOUT_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_IN_SECONDS.toLong(), TimeUnit.SECONDS)
                    .addInterceptor(AuthHeaderInterceptor())
                    .addInterceptor(loggingInterceptor)
                    .addInterceptor(NetworkConnectionInterceptor())
                    .addInterceptor(ResponseInterceptor())
                    .authenticator(RefreshTokenAuthenticator())
                    .dispatcher(dispatcher!!)
                    .build()
                // Endpoint paths resolve against the base URL with "api/" appended.
                retrofit = Retrofit.Builder()
                    .baseUrl(ApiConfig.getBaseUrl() + "api/")
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(LiveDataCallAdapterFactory())
                    .client(httpClient)
                    .build()
            }
            return retrofit
        }
}
