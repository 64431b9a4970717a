/*
 * Exposes a lookup of one item by id as a cold flow. It emits Resource.Loading first, then the
 * safeApiCall result, and makes the request on Dispatchers.IO when the flow is collected.
 */
package app.items

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class SingleItemDataSource(private val api: Api): BaseDataSource() {
    suspend fun getSingleItem(itemId: Int) = flow {
        emit(Resource.Loading())
        val result = safeApiCall { api.getSingleItem(itemId) }
        emit(result)
    }.flowOn(Dispatchers.IO)
}
