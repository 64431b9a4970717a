/*
 * Wraps the locations API call in a cold Flow that emits a loading Resource and then the result of
 * safeApiCall, with both steps run on the IO dispatcher.
 */
package app.locations

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseList
import me.co.talderia.cosmetics.models.Location

class LocationRepository (private val api: Api) : BaseDataSource(){
     suspend fun fetchLocations (): Flow<Resource<ResponseList<Location>>> = flow {

         emit(Resource.Loading())

            // The Resource from safeApiCall is emitted as is, whether it holds data or an error.
            val response = safeApiCall { api.getLocations() }

             emit(response)

    }.flowOn(Dispatchers.IO)
}
