package repositories

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import me.co.talderia.cosmetics.api.Api
import me.co.talderia.cosmetics.api.BaseDataSource
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.PaymentCard

/**
 * The user's saved payment cards.
 */
class PaymentCardRepository(private val api: Api) : BaseDataSource() {

    suspend fun loadCards() = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.getPaymentTokens() })
    }.flowOn(Dispatchers.IO)

    /**
     * Deletes the saved card with this token id.
     */
    suspend fun deleteCard(id: String) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.deletePaymentToken(id) })
    }.flowOn(Dispatchers.IO)

    /**
     * Makes this card the main one.
     */
    suspend fun setDefaultCard(card: PaymentCard) = flow {
        emit(Resource.Loading())
        emit(safeApiCall { api.setCardAsDefault(tokenId = card.id) })
    }.flowOn(Dispatchers.IO)
}
