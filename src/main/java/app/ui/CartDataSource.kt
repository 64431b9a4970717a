/*
 * Wraps two Api calls, adding an item to the cart and fetching favorites, as cold flows that first
 * emit Resource.Loading and then the Resource that safeApiCall from BaseDataSource returns. Each
 * flow runs its upstream on Dispatchers.IO, so collectors can stay on the main thread.
 */
package app.ui

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseList
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.item.Item

/**
 * Remote data source for cart and favorites requests.
 */
class CartDataSource(private val api: Api) : BaseDataSource() {

    /**
     * Adds an item to the cart, emitting a loading state before the result.
     */
    suspend fun addToCart(itemId: Int, quantity: Int): Flow<Resource<ResponseObject<Cart>>> {
        return flow {
            emit(Resource.Loading())

            val resource = safeApiCall {
                // The request sends the fixed action string "add" together with the item id and
                // quantity.
                api.addItemToCart(itemId, quantity, "add")
            }

            emit(resource)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * Emits Loading and then the favorites result; nothing runs until the flow is collected, and
     * each new collection repeats the request.
     */
    suspend fun getFavorites(): Flow<Resource<ResponseList<Item>>> {
        return flow {
            emit(Resource.Loading())

            val resource = safeApiCall {
                api.getFavorites()
            }

            emit(resource)
        }.flowOn(Dispatchers.IO)
    }

}
