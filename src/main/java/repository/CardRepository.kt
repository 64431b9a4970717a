package repository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.models.requests.ChangeCardOrderRequest

class CardRepository(private val api: Api) : BaseDataSource() {

    suspend fun getCards() = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getCards() })
    }.flowOn(Dispatchers.IO)

    suspend fun changeCardOrder(request: ChangeCardOrderRequest) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.changeCardsOrder(request) })
    }.flowOn(Dispatchers.IO)

    /**
     * Registers the card's holder as an app user; the bare User comes back with an empty response
     * text, or "alreadyInDB" when the phone number is taken.
     */
    suspend fun saveUser(user: User) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.upgradeUser(user) })
    }.flowOn(Dispatchers.IO)
}
