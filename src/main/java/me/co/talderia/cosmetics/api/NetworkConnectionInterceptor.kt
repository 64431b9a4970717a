/*
 * OkHttp interceptor that fails a request at once with NoConnectivityException when the device
 * reports no connected active network. Otherwise it passes the request on.
 */
package me.co.talderia.cosmetics.api

import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import me.co.talderia.cosmetics.AndroidApp
import me.co.talderia.cosmetics.api.old.service_addons.NoConnectivityException
import okhttp3.Interceptor
import okhttp3.Response

class NetworkConnectionInterceptor : Interceptor {

    private fun isConnected(): Boolean {
        val connectivityManager = AndroidApp.instance.applicationContext
            .getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager

        // activeNetworkInfo is null when no network is active, so the null check must come before
        // isConnected.
        val activeNetwork = connectivityManager.activeNetworkInfo
        return (activeNetwork != null && activeNetwork.isConnected)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isConnected()) {
            throw NoConnectivityException()
        }
        // The rebuilt request carries the same contents as the incoming one.
        val builder = chain.request().newBuilder()
        return chain.proceed(builder.build())
    }
}
