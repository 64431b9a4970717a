/*
 * Wraps each backend call in a cold flow that first emits a loading Resource and then whatever
 * safeApiCall returns for that call, with the work moved to the IO dispatcher by flowOn. Nothing
 * runs until a caller collects, and each new collection sends the request again. The methods share
 * no state beyond the injected api.
 */
package app.home

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.ResponseKeychainRequest
import me.co.talderia.cosmetics.models.requests.RemoveItemFromFavsRequest

class CosmeticsDataSource(private val api: Api) : BaseDataSource() {


    /**
     * Get Home Banners And Shortcuts
     */
    suspend fun getHomeBannersAndShortcuts() =
        flow {
            // Loading is emitted before the request starts, so collectors always receive it first
            // and can show progress until the second emission arrives.
            emit(Resource.Loading())
            emit(safeApiCall { api.getHomeBannersAndShortcuts() })

        }.flowOn(Dispatchers.IO)


    /**
     * Add Item To Favorites
     */
    suspend fun addItemToFavorites(productId: Int) =
        flow {
            emit(Resource.Loading())
            // The productId parameter is handed to the api under the name articleID.
            emit(safeApiCall { api.addItemToFavorites(articleID = productId) })

        }.flowOn(Dispatchers.IO)

    /**
     * Remove From Favorites
     */
    suspend fun removeItemFromFavorites(removeItemFromFavsRequest: RemoveItemFromFavsRequest) =
        flow {
            emit(Resource.Loading())
            emit(safeApiCall { api.removeItemFromFavorites(request = removeItemFromFavsRequest) })

        }.flowOn(Dispatchers.IO)


    /**
     * Get Cart Meta Data
     */
    suspend fun getCartMetaData() =
        flow {
            emit(Resource.Loading())
            emit(safeApiCall { api.getCartMetaData() })
        }.flowOn(Dispatchers.IO)



    /**
     * Add Item to cart
     */
    suspend fun addItemToCart(productId: Int, type: Int) =
        flow {
            emit(Resource.Loading())
            // The literal "add" goes as the third argument, after productId and type.
            emit(safeApiCall { api.addItemToCart(productId,type,"add") })
        }.flowOn(Dispatchers.IO)


    /**
     * Get Home For Not Logged In Users
     */
    suspend fun getHomeForNotLoggedInUsers() =
        flow {
            emit(Resource.Loading())
            emit(safeApiCall { api.getHomeForNotLoggedInUsers() })
        }.flowOn(Dispatchers.IO)


    /**
     * Get Response Keychain
     */
        suspend fun responseKeychainUser(responseRequest: ResponseKeychainRequest) =
            flow {
                emit(Resource.Loading())
                // The request object is passed to the api unchanged.
                emit(safeApiCall { api.responseKeychainUser(responseRequest) })

            }.flowOn(Dispatchers.IO)
}
