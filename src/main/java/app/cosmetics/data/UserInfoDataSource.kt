/*
 * Turns the user-info API call into a flow that emits a loading state and then the call's result.
 */
package app.cosmetics.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class UserInfoDataSource(
    private val api: Api,
) : BaseDataSource() {

    /**
     * Each collection repeats the call, and the flow runs on the IO dispatcher.
     */
    fun loadUserInfo() = flow {
        emit(Resource.Loading())
        val apiResult = safeApiCall { api.getUserInfo() }
        emit(apiResult)
    }.flowOn(Dispatchers.IO)
}
