/*
 * Wraps two Api calls in cold flows that emit Resource.Loading and then whatever safeApiCall
 * returns, with the work shifted onto the IO dispatcher; each new collection repeats the call.
 */
package app.keychain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class KeychainRepository(private val api: Api) : BaseDataSource() {

    suspend fun fetchUsers() = flow {
        emit(Resource.Loading())
        emit(safeApiCall {
            api.getKeychainUsers()
        })
    }.flowOn(Dispatchers.IO)

    suspend fun removeUser(id: Int) = flow {
        emit(Resource.Loading())
        emit(safeApiCall {
            api.removeKeychainUser(id)
        })
    }.flowOn(Dispatchers.IO)

}
