/*
 * Wraps each remote call on Api in a cold Flow that first emits Resource.Loading and then the
 * Resource produced by the inherited safeApiCall. Every method uses this same two-step pattern.
 * Nothing is requested until the flow is collected, and flowOn moves that upstream work onto
 * Dispatchers.IO while the collector keeps its own context.
 */
package cosmetics.remote

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.NotificationEventRequest
import me.co.talderia.cosmetics.models.requests.RemoveItemFromFavsRequest

class CosmeticsDataSource(
    private val api: Api
) : BaseDataSource() {
    suspend fun addItemToCart(
        productId: Int,
        amount: Int
    ) = flow {
        // Sent before the request starts, so a collector can show progress until the response
        // arrives.
        emit(Resource.Loading())
        val response=safeApiCall {
            // The third argument is always the literal "add", so callers choose only the product
            // and amount.
            api.addItemToCart(productId, amount, "add")
        }
        emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun addItemToFavorites(
        masqProdID: Int
    ) = flow {
        emit(Resource.Loading())
        val response=safeApiCall {
            api.addItemToFavorites(masqProdID)
        }
        emit(response)
    }.flowOn(Dispatchers.IO)

    /**
     * Each new collection of this flow sends a fresh request.
     */
    suspend fun getCart() = flow {
        emit(Resource.Loading())
        val response=safeApiCall {
            api.getCart()
        }
        emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun getNotification(
        notificationId: Int,
        code: String
    ) = flow {
        emit(Resource.Loading())
        val response= safeApiCall {
            api.getNotification(notificationId,code)
        }
        emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun removeItemFromFavorites(
        request: RemoveItemFromFavsRequest
    ) = flow {
        emit(Resource.Loading())
        val response=safeApiCall {
            api.removeItemFromFavorites(request)
        }
        emit(response)
    }.flowOn(Dispatchers.IO)

    suspend fun sendNotificationEvent(
        notification: NotificationEventRequest
    ) = flow {
        emit(Resource.Loading())
        val response=safeApiCall{
            api.sendNotificationEvent(notification)
        }
        emit(response)
    }.flowOn(Dispatchers.IO)
}
