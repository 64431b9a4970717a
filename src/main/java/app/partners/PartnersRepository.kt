/*
 * Wraps the partners API call as a flow that first emits Loading, then the single result of
 * safeApiCall. flowOn runs both emissions and the call on the IO dispatcher.
 */
package app.partners

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.Partners

class PartnersRepository(private val api: Api) : BaseDataSource() {
    suspend fun loadPartners(): Flow<Resource<ResponseObject<Partners>>> = flow {
        emit(Resource.Loading())
        val resource = safeApiCall { api.getPartners() }
        emit(resource)
    }.flowOn(Dispatchers.IO)

}
