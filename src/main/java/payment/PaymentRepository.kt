package payment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

/**
 * Calls of the payment type screen. Each flow emits Loading, then the single result, with the
 * request run on the IO dispatcher.
 */
class PaymentRepository(private val api: Api) : BaseDataSource() {

    suspend fun fetchCards() = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getPaymentTokens() })
    }.flowOn(Dispatchers.IO)

    suspend fun fetchUser() = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getUserInfo() })
    }.flowOn(Dispatchers.IO)

    suspend fun fetchCart() = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getCart() })
    }.flowOn(Dispatchers.IO)

    /**
     * type is a TYPE name; DELIVERY and KIOSK place the order.
     */
    suspend fun submitPaymentType(type: String) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.changePaymentType(type) })
    }.flowOn(Dispatchers.IO)

    suspend fun payWithCard(cartId: Int, cardId: String) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.payWithSavedCard(cartId, cardId) })
    }.flowOn(Dispatchers.IO)
}
