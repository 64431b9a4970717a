/*
 * OkHttp interceptor that checks the active network before each request and throws
 * NoConnectivityException when none is connected; otherwise it forwards a copy of the request.
 */
package me.co.talderia.cosmetics.api.old.service_addons

import android.content.Context
import android.net.ConnectivityManager
import me.co.talderia.cosmetics.AndroidApp
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor : Interceptor {

    /**
     * Re-read on every access, so each request sees current connectivity; a missing active network
     * counts as disconnected.
     */
    private val isConnected: Boolean
        get() {
            val connectivityManager = AndroidApp.instance
                .applicationContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val netInfo = connectivityManager.activeNetworkInfo
            return netInfo != null && netInfo.isConnected
        }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected)
            throw NoConnectivityException()

        val builder = chain.request()
                .newBuilder()
        return chain.proceed(builder.build())
    }
}
