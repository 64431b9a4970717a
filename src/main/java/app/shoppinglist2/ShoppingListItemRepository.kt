/*
 * Sends a request to add a product to a shopping list and exposes the outcome as LiveData through
 * NetworkBoundResource, which calls createCall for the request and transformResponse for the body.
 */
package app.shoppinglist2

import androidx.lifecycle.LiveData
import app.core2.UserRemoteRepository
import me.co.talderia.cosmetics.api.old.ServiceGenerator
import me.co.talderia.cosmetics.api.old.generics.ApiResponse
import me.co.talderia.cosmetics.api.old.generics.NetworkBoundResource
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.models.requests.ShoppingListItemRequest
import me.co.talderia.cosmetics.models.responses._base.Response

class ShoppingListItemRepository : UserRemoteRepository() {

    fun addItem(itemRequest: ShoppingListItemRequest): LiveData<Resource<Boolean>> {
        return object : NetworkBoundResource<Boolean, Response<String>>() {
            /**
             * Success is an exact match of the body's response field with "success". Any other
             * value, including different casing, maps to false.
             */
            override fun transformResponse(item: Response<String>): Boolean {
                return item.response == "success"
            }

            override fun createCall(): LiveData<ApiResponse<Response<String>>> {
                return ServiceGenerator.endPoints().addItemToShoppingList(itemRequest)
            }
        }.asLiveData
    }

}
