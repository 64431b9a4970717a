/*
 * Builds a cold flow that emits a Loading resource and then the result of safeApiCall around the
 * shopping-lists request, with this upstream work run on Dispatchers.IO.
 */
package app.favorites

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class FavoritesRepository(private val api: Api) : BaseDataSource() {

    suspend fun fetchShoppingLists() = flow {
        emit(Resource.Loading())

        val result = safeApiCall { api.getShoppingLists() }
        emit(result)
    }.flowOn(Dispatchers.IO)
}
