package app.profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class UserDataSource(private val api: Api) : BaseDataSource() {

    // Simple data fetch
    suspend fun fetchUser() = flow {
        // Each call emits Loading first, then exactly one result from safeApiCall, running in the
        // context from Dispatchers.IO.
        emit(Resource.Loading())
        emit(safeApiCall {
            api.getUserInfo()
        })
    }.flowOn(Dispatchers.IO)

    suspend fun logout() = flow {
        emit(Resource.Loading())
        emit(safeApiCall {
            api.logout()
        })
    }.flowOn(Dispatchers.IO)
}
