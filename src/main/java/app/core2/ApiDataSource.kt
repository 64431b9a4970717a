/*
 * Wraps two API calls as cold flows that first emit a loading state and then whatever safeApiCall
 * returns, with the work shifted onto the IO dispatcher.
 */
package app.core2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.config.ConfigResponse
import me.co.talderia.cosmetics.models.responses.DeleteUser

class ApiDataSource(private val api: Api) : BaseDataSource() {

    suspend fun fetchConfig(): Flow<Resource<ResponseObject<ConfigResponse>>> {
        return flow {
            emit(Resource.Loading())
            // The request runs only when a collector subscribes, and each new collection repeats
            // it.
            val result = safeApiCall { api.getConfig() }
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    suspend fun deleteResource(id: String): Flow<Resource<ResponseObject<DeleteUser>>> {
        return flow {
            emit(Resource.Loading())
            val result = safeApiCall { api.delete(id) }
            emit(result)
        }.flowOn(Dispatchers.IO)
    }
}
