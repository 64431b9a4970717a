package me.co.talderia.cosmetics.api

/**
 * What a call to the shop's server gives the data sources' callers: its data on success, the
 * message on failure, and Loading while the call runs.
 */
sealed class Resource<T>(open val data: T? = null, open val error: String? = null) {
    class Success<T>(data: T) : Resource<T>(data)
    class Error<T>(override val error: String, data: T? = null) : Resource<T>(data, error)
    class Loading<T>(data: T? = null) : Resource<T>(data)
}
