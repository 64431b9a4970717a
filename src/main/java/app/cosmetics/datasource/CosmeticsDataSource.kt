/*
 * Wraps each call on the injected Api in a cold flow that emits Resource.Loading, then whatever
 * safeApiCall returns for that call. Nothing runs until the flow is collected, and each collection
 * repeats the request. flowOn runs the emissions and the Api call on Dispatchers.IO, so callers
 * can collect from the main thread.
 */
package app.cosmetics.datasource

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.requests.RemoveItemFromFavsRequest

class CosmeticsDataSource constructor(private val api: Api):BaseDataSource() {

    suspend fun getShoppingLists(
    ) = flow {
        // Loading goes out before the request so a collector can show progress first; all six
        // methods emit in this order.
        emit(Resource.Loading())
        emit(safeApiCall { api.getShoppingLists() })
    }.flowOn(Dispatchers.IO)

    suspend fun addToFavorites(
        productId: Int
    ) = flow {
        emit(Resource.Loading())
        emit(safeApiCall {
            api.addItemToFavorites(
                productId
            )
        })

    }.flowOn(Dispatchers.IO)

    suspend fun removeFromFavorites(
        request: RemoveItemFromFavsRequest
    ) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.removeItemFromFavorites(request) })
    }.flowOn(Dispatchers.IO)

    suspend fun getSingleItem(
        productId: Int
    ) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getSingleItem(productId) })
    }.flowOn(Dispatchers.IO)

    suspend fun addToCart(
        productId: Int,
        quantity:Int
    ) = flow {
        emit(Resource.Loading())
        // The action argument is always the literal "add", so this method sends no other action.
        emit(safeApiCall { api.addItemToCart(productId, quantity, "add") })
    }.flowOn(Dispatchers.IO)

    suspend fun getCart(
    ) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getCart() })
    }.flowOn(Dispatchers.IO)
}
