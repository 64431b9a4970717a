package orders

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class OrdersRepository(private val api: Api) : BaseDataSource() {

    /**
     * Emits Loading, then the user's orders; the request runs on the IO dispatcher.
     */
    suspend fun getOrders() = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getOrders() })
    }.flowOn(Dispatchers.IO)
}
