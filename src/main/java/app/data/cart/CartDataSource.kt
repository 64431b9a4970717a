/*
 * Wraps three address calls in cold flows, each emitting Loading before the wrapped API result,
 * with upstream work moved onto the IO dispatcher.
 */
package app.data.cart

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.requests.CartAddressRequest

class CartDataSource(private val api: Api): BaseDataSource() {

    suspend fun addAddress(cartAddressRequest: CartAddressRequest) = flow {
        emit(Resource.Loading())
        // Nothing is sent until the flow is collected, and each new collection repeats the
        // request.
        emit(safeApiCall { api.addAddress(cartAddressRequest) })
    }.flowOn(Dispatchers.IO)

    suspend fun selectAddress(addressId: Int) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.selectAddress(addressId) })
    }.flowOn(Dispatchers.IO)

    /**
     * Both arguments are forwarded unchanged to the API in the same order.
     */
    suspend fun updateAddress(cartAddressRequest: CartAddressRequest, addressId: Int) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.updateAddress(cartAddressRequest, addressId) })
    }.flowOn(Dispatchers.IO)

}
