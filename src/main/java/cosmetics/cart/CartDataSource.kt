/*
 * Wraps each cart, favorites and events API call in a cold flow that emits a Loading resource and
 * then whatever safeApiCall returns for that call. flowOn moves the emits and calls onto the IO
 * dispatcher. No flow does any work until it is collected, and each collection repeats the
 * request.
 */
package cosmetics.cart

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.requests.RemoveItemFromFavsRequest

class CartDataSource(private val api: Api) : BaseDataSource() {

    suspend fun addToCart(productId: Int, quantity: Int) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.addItemToCart(productId, quantity, "add") })
    }.flowOn(Dispatchers.IO)

    suspend fun addToFavorites(productId: Int) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.addItemToFavorites(productId) })
    }.flowOn(Dispatchers.IO)

    suspend fun getCart() = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getCart() })
    }.flowOn(Dispatchers.IO)

    /**
     * With an id, the list holds that one event; without it (sent empty), every event of the type.
     */
    suspend fun getEvents(id: String?, type: String?) = flow {
        emit(Resource.Loading())
        // A null id becomes the empty string here, while a null type is passed through unchanged.
        emit(safeApiCall { api.getEvents(id ?: "", type) })
    }.flowOn(Dispatchers.IO)

    suspend fun removeFromFavorites(request: RemoveItemFromFavsRequest) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.removeItemFromFavorites(request) })
    }.flowOn(Dispatchers.IO)
}
