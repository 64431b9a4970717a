/*
 * Exposes the config fetch as a cold flow: Loading first, then the wrapped API call's result, with
 * emission shifted to the IO dispatcher.
 */
package app.callcenter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class ConfigDataSource(private val api: Api): BaseDataSource(){
    suspend fun fetchConfig() = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getConfig() })
    }.flowOn(Dispatchers.IO)
}
