/*
 * Wraps each Api call used here in a cold flow that emits a Resource.Loading value and then
 * whatever safeApiCall returns for that call. Every method follows this same two-step shape, so a
 * collector always sees the loading value before the response. flowOn(Dispatchers.IO) runs the
 * emissions and the request on the IO dispatcher while the collector keeps its own context.
 * Nothing is requested until a flow is collected, and each new collection sends the request again.
 */
package app.cart2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.requests.CartDiscountRequest
import me.co.talderia.cosmetics.models.requests.RemoveItemFromFavsRequest

/**
 * All methods share the one Api instance, and BaseDataSource supplies the safeApiCall helper each
 * of them uses.
 */
class CartDataSource(private val api: Api) : BaseDataSource() {
    suspend fun activateCartDiscount(request: CartDiscountRequest) = flow {
        emit(Resource.Loading())
        // safeApiCall receives the call as a lambda, so the request starts only after the loading
        // value has been emitted; the same order holds in every method below.
        val response = safeApiCall { api.activateCartDiscount(request) }
        emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun activateGroupDiscount(id: String) = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.activateGroupDiscount(id) }
        emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun addItemToCart(id: Int, quantity: Int) = flow {
        emit(Resource.Loading())
        // The third argument is always the literal "change", so callers choose only the item id
        // and quantity.
        val response = safeApiCall { api.addItemToCart(id, quantity, "change") }
        emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun addItemToFavorites(id: Int) = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.addItemToFavorites(id) }
        emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun deactivateCartDiscount() = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.deactivateCartDiscount() }
        emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun deactivateGroupDiscount(id: String) = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.deactivateGroupDiscount(id) }
        emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun getArticlesInEmptyCart() = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.getArticlesInEmptyCart() }
        emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun getCart() = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.getCart() }
        emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun getOrderDetails(id: Int) = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.getOrderDetails(id) }
        emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun removeItemFromFavorites(data: RemoveItemFromFavsRequest) = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.removeItemFromFavorites(data) }
        emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun removeUnavailableItems() = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.removeUnavailableItems() }
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * As with every method here, the flow completes after exactly two emissions, so a collector
     * can treat the second value as the final one.
     */
    suspend fun reorder(id: Int) = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.reorder(id) }
        emit(response)
    }.flowOn(Dispatchers.IO)
}
