/*
 * Turns the repository's flows for changing the chosen card and for loading the card list into one
 * stream of CartCardsState values that the UI reads from uiFlow. Each public call launches its own
 * coroutine in viewModelScope. That coroutine collects a flow of Resource values and maps each one
 * to a state sent into a shared channel. Stream exceptions and server-side error strings both
 * become Error states.
 */
package me.co.talderia.cosmetics.ui.cart.cards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cards.BfCardDataSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseList
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.Card
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.requests.ChangeBFCardRequest

internal class CartCardsViewModel(
    private val repository: BfCardDataSource
) : ViewModel() {

    /**
     * Created with default capacity, so the channel has no buffer. Each send suspends until a
     * collector of uiFlow receives the value.
     */
    private val channel = Channel<CartCardsState>()

    /**
     * receiveAsFlow hands each state to only one collector. If two collectors are active, they
     * split the states between them.
     */
    val uiFlow: Flow<CartCardsState> = channel.receiveAsFlow()

    fun changeBFCard(mainId: Int, keychainId: Int) = viewModelScope.launch {
        repository.changeBFCard(ChangeBFCardRequest(mainId, keychainId))
            .catch {
                // An exception thrown upstream becomes an Error carrying the throwable's
                // toString().
                channel.send(CartCardsState.Error(it.toString()))
            }.collect {
                handleChangeResource(it)
            }
    }

    fun refreshCards(mainId: Int, keychainId: Int) = viewModelScope.launch {
        repository.getCards()
            .catch {
                channel.send(CartCardsState.Error(it.toString()))
            }.collect {
                handleLoadResource(it, mainId, keychainId)
            }
    }

    private suspend fun handleChangeResource(resource: Resource<ResponseObject<Cart>>) =
        when (resource) {
            is Resource.Loading -> channel.send(CartCardsState.Loading(true))
            is Resource.Error -> channel.send(CartCardsState.Error(resource.error))
            is Resource.Success -> {
                // A Success with null data sends nothing. A non-null error string wins over data.
                // If error and data are both null, no state is sent.
                resource.data?.run {
                    error?.let {
                        channel.send(CartCardsState.Error(it))
                    } ?: data?.run {
                        channel.send(CartCardsState.Done)
                    }
                }
            }
        }

    private suspend fun handleLoadResource(
        resource: Resource<ResponseList<Card>>, mainId: Int, keychainId: Int
    ) = when (resource) {
        is Resource.Loading -> channel.send(CartCardsState.Loading(true))
        is Resource.Error -> channel.send(CartCardsState.Error(resource.error))
        is Resource.Success -> {
            resource.data?.run {
                error?.let {
                    channel.send(CartCardsState.Error(it))
                } ?: data?.let { launchCardsUpdate(it, mainId, keychainId) }
            }
        }
    }

    // Marks the cards that match the currently chosen main or keychain card.
    private fun launchCardsUpdate(cards: List<Card>, mainId: Int, keychainId: Int) =
        viewModelScope.launch {
            channel.send(
                CartCardsState.Success(cards.map {
                    // Example: with mainId 5 and keychainId 9, a card is selected if its
                    // main_user_db_id is 5 or its keychain_user_db_id is 9.
                    it.copy(
                        selected = (it.main_user_db_id == mainId) || (it.keychain_user_db_id == keychainId)
                    )
                })
            )
        }

    sealed class CartCardsState {
        class Success(val cards: List<Card>) : CartCardsState()
        /**
         * Sent after a card change succeeds, with no card list attached.
         */
        object Done : CartCardsState()
        class Error(val message: String?) : CartCardsState()
        class Loading(private val loading: Boolean) : CartCardsState()
    }

}
