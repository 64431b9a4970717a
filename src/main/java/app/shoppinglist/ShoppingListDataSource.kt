/*
 * Wraps shopping-list and cart requests to the injected Api as cold flows: each method's flow
 * emits Resource.Loading, then the value safeApiCall returns, with both steps moved onto
 * Dispatchers.IO by flowOn. Nothing is sent until the flow is collected, and collecting it again
 * sends the request again.
 */
package app.shoppinglist

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.requests.CreateShoppingListRequest
import me.co.talderia.cosmetics.models.requests.RemoveItemsFromShoppingListRequest
import me.co.talderia.cosmetics.models.requests.RenameShoppingListRequest

/**
 * Holds no state besides api, so the methods share nothing and may be called in any order.
 */
class ShoppingListDataSource(private val api : Api) : BaseDataSource() {

    suspend fun addItemToCart(itemId : Int, quantity : Int) = flow {
        emit(Resource.Loading())
        // The fixed "add" argument goes to the Api unchanged, alongside itemId and quantity.
        emit(safeApiCall { api.addItemToCart(itemId, quantity, "add") })
    }.flowOn(Dispatchers.IO)

    suspend fun createShoppingList(request: CreateShoppingListRequest) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.createShoppingList(request) })
    }.flowOn(Dispatchers.IO)

    suspend fun getItemsFromFavoriteList(listId : Int) = flow {
        emit(Resource.Loading())
        // listId is passed through as given, and nothing here checks its range.
        emit(safeApiCall { api.getItemsFromFavoriteList(listId) })
    }.flowOn(Dispatchers.IO)

    suspend fun removeItemsFromShoppingList(request: RemoveItemsFromShoppingListRequest) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.removeItemFromShoppingList(request) })
    }.flowOn(Dispatchers.IO)

    suspend fun removeShoppingList(listId : Int) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.removeShoppingList(listId) })
    }.flowOn(Dispatchers.IO)

    suspend fun renameShoppingList(request: RenameShoppingListRequest) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.renameShoppingList(request) })
    }.flowOn(Dispatchers.IO)
}
