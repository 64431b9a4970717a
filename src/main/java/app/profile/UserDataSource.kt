package app.profile

import I5.Z_2
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class UserDataSource(private val api: Api) : BaseDataSource() {

    // Simple data fetch
    suspend fun fetchUser() = flow {
        // Each call emits Loading first, then exactly one result from safeApiCall, running in the
        // context from Z_2.b().
        emit(Resource.Loading())
        emit(safeApiCall {
            api.getUserInfo()
        })
    }.flowOn(Z_2.b())

    suspend fun logout() = flow {
        emit(Resource.Loading())
        emit(safeApiCall {
            api.logout()
        })
    }.flowOn(Z_2.b())
}
