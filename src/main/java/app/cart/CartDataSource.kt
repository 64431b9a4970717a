/*
 * Wraps the cart API calls in cold flows that first emit a loading state and then the result of
 * safeApiCall, with the whole flow body, including the network call, moved onto the IO dispatcher
 * by flowOn.
 */
package app.cart

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class CartDataSource(private val api: Api) : BaseDataSource() {

    /**
     * Nothing runs until the returned flow is collected, and each collection repeats the request.
     */
    suspend fun addItemToCart(itemId: Int, quantity: Int) = flow {
        emit(Resource.Loading())
        emit(
            safeApiCall {
                api.addItemToCart(articleID = itemId, quantity = quantity, action = "change")
            }
        )
    }.flowOn(Dispatchers.IO)

    suspend fun getCart() = flow {
        emit(Resource.Loading())
        emit(
            safeApiCall {
                api.getCart()
            }
        )
    }.flowOn(Dispatchers.IO)

}
