/*
 * Lets a screen list payment cards, make one the default and delete one, by calling a repository
 * method and collecting the flow it returns. Each Loading, Error or Success emission becomes a
 * UiState event sent into one channel, which the UI reads as eventFlow. The cards list holds the
 * cards last loaded: loadCards replaces its contents, deleteCard removes one entry, and CardsState
 * events carry that same list object.
 */
package me.co.talderia.cosmetics.ui.myPaymentCards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import repositories.PaymentCardRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.PaymentCard

class PaymentCardsViewModel(
    private val repository: PaymentCardRepository
) : ViewModel() {

    val cards = mutableListOf<PaymentCard>()

    sealed class UiState {
        class ErrorState(val message: String?) : UiState()
        class LoadingState(private val loading: Boolean) : UiState()
        class CardsState(val cards: List<PaymentCard>) : UiState()
    }

    /**
     * With no capacity given this is a rendezvous channel, so each send suspends until a collector
     * of eventFlow takes the event, and repository collection waits on the UI.
     */
    private val eventChannel = Channel<UiState>()
    /**
     * receiveAsFlow hands each event to only one collector, and events are not replayed to later
     * collectors.
     */
    val eventFlow = eventChannel.receiveAsFlow()


    /**
     * Returns the launched Job; the catch below turns only upstream exceptions into an ErrorState
     * carrying the throwable's string form.
     */
    fun loadCards() = viewModelScope.launch {
        repository.loadCards()
            .catch { eventChannel.send(UiState.ErrorState("$it")) }
            .collect { response ->
                when (response) {
                    is Resource.Loading -> {
                        eventChannel.send(UiState.LoadingState(true))
                    }
                    is Resource.Error -> {
                        eventChannel.send(UiState.ErrorState(response.error))
                    }
                    is Resource.Success -> {
                        response.data?.let {
                            // A Success whose body has a non-null error is still sent as a
                            // failure.
                            if (it.error != null) {
                                eventChannel.send(UiState.ErrorState(it.error))
                            } else {
                                // The list is cleared and refilled. The sort is stable and
                                // compareValues puts false before true, so cards with isExpired
                                // true, false, true in that order become false, true, true, with
                                // the two expired cards in their old order.
                                cards.clear()
                                // Cards that are not expired come first
                                cards.addAll(it.data!!.sortedWith { o1, o2 ->
                                    compareValues(
                                        o1.isExpired,
                                        o2.isExpired
                                    )
                                })
                                eventChannel.send(UiState.CardsState(cards))
                            }
                        }
                    }
                }
            }
    }

    fun setDefaultCard(card: PaymentCard) = viewModelScope.launch {
        repository.setDefaultCard(card)
            .catch { eventChannel.send(UiState.ErrorState("$it")) }
            .collect { response ->
                when (response) {
                    is Resource.Loading -> {
                        eventChannel.send(UiState.LoadingState(true))
                    }
                    is Resource.Error -> {
                        eventChannel.send(UiState.ErrorState(response.error))
                    }
                    is Resource.Success -> {
                        response.data?.let {
                            // loadCards launches its own coroutine, so the Job returned by
                            // setDefaultCard can finish before the reload does.
                            if (it.error == null) {
                                // After a change of the default card the whole list is fetched again in a new
                                // coroutine, not edited locally.
                                loadCards()
                            } else {
                                eventChannel.send(UiState.ErrorState(it.error))
                            }
                        }
                    }
                }
            }
    }

    fun deleteCard(paymentCard: PaymentCard) = viewModelScope.launch {
        // Only the card's id goes to the repository; the whole object is kept for the local
        // removal below.
        repository.deleteCard(paymentCard.id)
            .catch { eventChannel.send(UiState.ErrorState("$it")) }
            .collect { response ->
                when (response) {
                    is Resource.Loading -> {
                        eventChannel.send(UiState.LoadingState(true))
                    }
                    is Resource.Error -> {
                        eventChannel.send(UiState.ErrorState(response.error))
                    }
                    is Resource.Success -> {
                        response.data?.let {
                            if (it.error != null) {
                                eventChannel.send(UiState.ErrorState(it.error))
                            } else {
                                // remove matches by equals; if no card matches, the list stays the
                                // same but CardsState is still sent.
                                cards.remove(paymentCard)
                                eventChannel.send(UiState.CardsState(cards))
                            }
                        }
                    }
                }
            }
    }

}
