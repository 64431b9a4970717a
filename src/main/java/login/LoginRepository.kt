package login

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.requests.LoginRequest

/**
 * Each call returns a cold flow that emits Loading, then the single safeApiCall result, with the
 * request run on the IO dispatcher.
 */
class LoginRepository(private val api: Api) : BaseDataSource() {

    suspend fun fetchConfig() = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getConfig() })
    }.flowOn(Dispatchers.IO)

    suspend fun login(request: LoginRequest) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.login(request) })
    }.flowOn(Dispatchers.IO)
}
