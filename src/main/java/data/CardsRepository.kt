package data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource

class CardsRepository(private val api: Api) : BaseDataSource() {

    /**
     * The user's card and the cards of the linked keychain members.
     */
    suspend fun getCards() = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getCards() })
    }.flowOn(Dispatchers.IO)
}
