/*
 * Wraps the discounts API call as a flow that first emits a loading resource and then the result
 * of safeApiCall, both run on the IO dispatcher.
 */
package app.cosmetics.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class CosmeticsRepository(private val api: Api) : BaseDataSource() {

    suspend fun loadDiscounts() = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getDiscounts() })
    }.flowOn(Dispatchers.IO)

}
