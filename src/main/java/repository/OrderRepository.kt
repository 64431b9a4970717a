package repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class OrderRepository(private val api: Api) : BaseDataSource() {

    /**
     * Emits Loading, then the order of the given cart; the request runs on the IO dispatcher.
     */
    suspend fun fetchOrder(orderId: Int) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getOrderDetails(orderId) })
    }.flowOn(Dispatchers.IO)
}
