/*
 * Loads the content for the delete-profile page as a cold Flow. On collection it first emits
 * Loading, then the Resource that safeApiCall builds from api.getDeleteProfilePageData().
 * flowOn(Dispatchers.IO) runs the request off the collector's dispatcher.
 */
package profile

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.DeleteProfilePage

class ProfileDataSource(private val api: Api) : BaseDataSource() {
    suspend fun deleteProfilePageData(): Flow<Resource<ResponseObject<DeleteProfilePage>>> = flow {
        emit(Resource.Loading())
        val response = safeApiCall { api.getDeleteProfilePageData() }
        emit(response)

    }.flowOn(Dispatchers.IO)
}
