/*
 * Sends a delivery message and returns the resulting Cart as a cold Flow. Each collection emits
 * Loading, then the Resource that safeApiCall builds around api.addDeliveryMessage.
 * flowOn(Dispatchers.IO) runs both emissions and the request off the collector's dispatcher.
 */
package delivery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.cart.Cart

class DeliveryDataSource(private val api: Api) : BaseDataSource() {
    suspend fun addDeliveryMessage(message: String): Flow<Resource<ResponseObject<Cart>>> = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.addDeliveryMessage(message) }
        emit(response)

    }.flowOn(Dispatchers.IO)

}
