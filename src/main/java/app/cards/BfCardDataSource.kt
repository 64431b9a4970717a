/*
 * Wraps two Api calls as cold flows. Each flow emits Resource.Loading and then whatever
 * safeApiCall from BaseDataSource returns. flowOn(Dispatchers.IO) moves that emission and the
 * network call off the collector's dispatcher, and nothing runs until collection.
 */
package app.cards

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.requests.ChangeBFCardRequest

class BfCardDataSource(private val api: Api) : BaseDataSource() {
    suspend fun changeBFCard(request: ChangeBFCardRequest) = flow {
        emit(Resource.Loading())
        val result = safeApiCall { api.changeBFCard(request) }
        emit(result)
    }.flowOn(Dispatchers.IO)

    suspend fun getCards() = flow {
        emit(Resource.Loading())
        val result = safeApiCall { api.getCards() }
        emit(result)
    }.flowOn(Dispatchers.IO)
}
