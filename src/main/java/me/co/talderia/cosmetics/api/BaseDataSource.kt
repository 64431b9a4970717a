/*
 * Turns a suspending Retrofit call into a Resource instead of letting it throw. A successful reply
 * with a body becomes Success. An error reply, an empty body or any caught Exception becomes Error
 * with a short message.
 */
package me.co.talderia.cosmetics.api

import com.google.gson.Gson
import me.co.talderia.cosmetics.api._base.ResponseError
import me.co.talderia.cosmetics.api.old.service_addons.NoConnectivityException
import retrofit2.Response
import java.net.ConnectException
import java.net.SocketTimeoutException

abstract class BaseDataSource {

    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): Resource<T> {
        return try {
            val response = call()
            if (response.isSuccessful) {
                val body = response.body()
                if (body != null)
                    return Resource.Success(response.body()!!)
                else
                    return Resource.Error("Server error")
            }
            // For a non-success reply, the error body is parsed as ResponseError JSON. Its
            // response text becomes the message, or "Server error" when that field is null.
            val errorBody = response.errorBody()?.string()
            val error = Gson().fromJson(errorBody, ResponseError::class.java)
            Resource.Error(error.response ?: "Server error")
        } catch (e: Exception) {
            // Known network failures map to fixed messages; NoConnectivityException comes from the
            // connectivity interceptor before any request is sent.
            when (e) {
                is NoConnectivityException -> return Resource.Error("No Internet Connection")
                is SocketTimeoutException -> return Resource.Error("timeout")
                is ConnectException-> return Resource.Error("Server error")

            }
            // Any other exception falls back to its own message, or "Error" when it has none.
            Resource.Error(e.message ?: "Error")
        }
    }
}
