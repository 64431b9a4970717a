/*
 * Wraps a single network call in LiveData: construction publishes a loading Resource, gets the
 * call from createCall and maps its first emission to a success or error Resource. Subclasses
 * supply only createCall and transformResponse, and observers read asLiveData.
 */
package me.co.talderia.cosmetics.api.old.generics

import android.text.TextUtils
import app.core.AnalyticsTracker
import app.core.Logger
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.gson.Gson
import me.co.talderia.cosmetics.models.responses._base.Response

/**
 * Network only resource.
 */
abstract class NetworkBoundResource<CacheObject, RequestObject> {
    private val results = MediatorLiveData<Resource<CacheObject>>()

    val asLiveData: LiveData<Resource<CacheObject>>
        get() = results

    /**
     * Runs in the base constructor, so createCall is invoked before any property a subclass sets
     * in its own initializers.
     */
    init {
        results.setValue(Resource.loading<CacheObject>(null))
        fetchFromNetwork()
    }

    private fun fetchFromNetwork() {
        Logger.instance.log("NetworkBoundResource", "fetchFromNetwork: called.")

        val apiResponse = createCall()

        results.addSource(apiResponse) { response ->
            results.removeSource(apiResponse)
            when (response) {
                is ApiResponse.ApiSuccessResponse<*> -> {
                    Logger.instance.log("NetworkBoundResource", "onChanged: ApiSuccessResponse.")
                    val newValue = processResponse(response)

                    // A transformed value of false marks failure; the raw body is then read as a
                    // Response<String> and its response field becomes the error message.
                    if (newValue is Boolean && !newValue) {
                        val errorResponse = processErrorResponse(response)
                        results.setValue(Resource.error(errorResponse.response))
                        return@addSource
                    }

                    val jsonResponse = Gson().toJson(newValue)

                    // Matches only the exact substring, braces included: a value serializing to
                    // {"data":{"response":"fail"}} becomes "Server error", while
                    // {"response":"fail","code":1} does not match.
                    if (jsonResponse.contains("{\"response\":\"fail\"}")) {
                        results.setValue(Resource.error("Server error"))
                    } else {
                        results.setValue(Resource.success(newValue))
                    }
                }
                is ApiResponse.ApiErrorResponse<*> -> {
                    Logger.instance.log("NetworkBoundResource", "onChanged: ApiErrorResponse.")

                    val errorMsg = processErrorResponse(response)
                    // The error is reported under the fixed label "unknown" before being
                    // published.
                    AnalyticsTracker.logApiError("unknown", errorMsg)
                    // An empty error message falls back to "Server error".
                    results.setValue(Resource.error(
                            if (TextUtils.isEmpty(processErrorResponse(response))) "Server error" else errorMsg))
                }
                else -> {
                    Logger.instance.log("NetworkBoundResource", "onChanged: empty response.")
                    results.setValue(Resource.error("Server error"))
                }
            }
        }
    }

    private fun processErrorResponse(response: ApiResponse.ApiSuccessResponse<*>): Response<String> {
        // Unchecked cast: erasure means only the Response class is checked here, not its type
        // argument.
        return response.body as Response<String>
    }

    private fun processResponse(response: ApiResponse.ApiSuccessResponse<*>): CacheObject {
        return transformResponse(response.body as RequestObject)
    }

    private fun processErrorResponse(response: ApiResponse.ApiErrorResponse<*>): String {
        return response.errorMessage
    }

    protected abstract fun transformResponse(response: RequestObject): CacheObject

    protected abstract fun createCall(): LiveData<ApiResponse<RequestObject>>
}
