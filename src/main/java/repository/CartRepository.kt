package repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.requests.CartDeliveryTypeRequest

/**
 * Cart calls of the checkout screens. Each flow emits Loading, then the single result, with the
 * request run on the IO dispatcher.
 */
class CartRepository(private val api: Api) : BaseDataSource() {

    suspend fun getCart() = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getCart() })
    }.flowOn(Dispatchers.IO)

    suspend fun getOrder(orderId: Int) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getOrderDetails(orderId) })
    }.flowOn(Dispatchers.IO)

    suspend fun getDeliveryTypes(city: String) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getDeliveryTypes(city) })
    }.flowOn(Dispatchers.IO)

    /**
     * The server answers with the recalculated cart.
     */
    suspend fun submitDeliveryType(request: CartDeliveryTypeRequest) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.selectDeliveryType(request) })
    }.flowOn(Dispatchers.IO)

    suspend fun setDeliveryType(request: CartDeliveryTypeRequest) = submitDeliveryType(request)
}
