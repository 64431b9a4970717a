/*
 * Exposes the user API calls as cold flows, each emitting a loading state and then the result of
 * one wrapped call, with the request running on the IO dispatcher.
 */
package user.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.User

class UserDataSource(
    private val api: Api
) : BaseDataSource() {

    suspend fun fetchUserInfo() =
        flow<Resource<ResponseObject<User>>> {
            // Collectors get Loading before the request starts.
            emit(Resource.Loading())

            val resource = safeApiCall { api.getUserInfo() }

            emit(resource)
        }.flowOn(Dispatchers.IO)

    /**
     * Each collection sends the update again, because the flow is cold.
     */
    suspend fun updateUserInfo(user: User) =
        flow<Resource<ResponseObject<User>>> {
            emit(Resource.Loading())

            val resource = safeApiCall { api.updateUserInfo(user) }

            emit(resource)
        }.flowOn(Dispatchers.IO)
}
