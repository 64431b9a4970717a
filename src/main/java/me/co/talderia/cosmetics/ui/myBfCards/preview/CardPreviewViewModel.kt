/*
 * Turns three repository flows (card reordering, card list fetching and user saving) into a single
 * stream of screen events. Each public method launches a coroutine in viewModelScope, collects one
 * repository flow and maps its Loading, Success and Error resources to PreviewState values. A
 * reorder or save that succeeds without error text chains into refreshCards, so that path ends
 * with a CardsLoaded event. Exceptions thrown by a repository flow are sent as their toString
 * text.
 */
package me.co.talderia.cosmetics.ui.myBfCards.preview

import repository.CardRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.Card
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.models.requests.ChangeCardOrderRequest
import me.co.talderia.cosmetics.ui.myBfCards.preview.CardPreviewViewModel.PreviewState.CardsLoaded
import me.co.talderia.cosmetics.ui.myBfCards.preview.CardPreviewViewModel.PreviewState.ShowLoading
import me.co.talderia.cosmetics.ui.myBfCards.preview.CardPreviewViewModel.PreviewState.ShowMessage
import me.co.talderia.cosmetics.ui.myBfCards.preview.CardPreviewViewModel.PreviewState.ShowMessageRes

/*
* カードの並び替え、カード一覧の再取得、ユーザーの保存を行い
* 結果をイベントとして通知するViewModel
* */
class CardPreviewViewModel(private val repository: CardRepository): ViewModel()  {
    /**
     * The channel has default rendezvous capacity, so send suspends until uiState is being
     * collected. With several collectors, receiveAsFlow hands each event to only one of them.
     */
    private val uiEvents = Channel<PreviewState>()
    val uiState = uiEvents.receiveAsFlow()

    fun reorderCards(cards: List<Card>)  {
        // Only barcodes are sent, in list order: cards with barcodes A, B, C give the array [A, B,
        // C], and an empty list sends an empty array.
        val request = ChangeCardOrderRequest(Array(cards.size) {cards[it].barcode})
        viewModelScope.launch {
            // catch handles exceptions from the repository flow only, not from the collect block
            // below it.
            repository.changeCardOrder(request)
                .catch { e -> uiEvents.send(ShowMessage(e.toString())) }
                .collect { resource ->
                    when(resource) {
                        is Resource.Loading -> {
                            // Every ShowLoading sent in this class carries true.
                            uiEvents.send(ShowLoading(true))
                        }
                        is Resource.Success -> {
                            // A Success with null data sends no event at all.
                            resource.data?.let { response ->
                                if (response.error == null) {
                                    // refreshCards starts its own coroutine, so this collect does
                                    // not wait for the reloaded list.
                                    refreshCards()
                                } else {
                                    uiEvents.send(ShowMessage(response.error))
                                }
                            }
                        }
                        is Resource.Error -> {
                            uiEvents.send(ShowMessage(resource.error))
                        }
                    }
                }
        }
    }

    /**
     * Returns the launched Job, which callers may cancel or ignore.
     */
    fun refreshCards() = viewModelScope.launch {
        repository.getCards()
            .catch { e -> uiEvents.send(ShowMessage(e.toString())) }
            .collect { resource ->
                when(resource) {
                    is Resource.Loading -> {
                        uiEvents.send(ShowLoading(true))
                    }
                    is Resource.Success -> {
                        resource.data?.let { response ->
                            if (response.error == null) {
                                // A null error is taken to mean the card list is present.
                                uiEvents.send(CardsLoaded(response.data!!))
                            } else {
                                uiEvents.send(ShowMessage(response.error))
                            }
                        }
                    }
                    is Resource.Error -> {
                        uiEvents.send(ShowMessage(resource.error))
                    }
                }
            }
    }

    fun saveUser(user: User) {
        // The copy asks to upgrade the existing user to a card holder; the caller's instance is
        // left unchanged.
        val copiedUser = user.copy(upgradeExisting = 1)
        viewModelScope.launch {
            repository.saveUser(copiedUser)
                .catch { e -> uiEvents.send(ShowMessage(e.toString())) }
                .collect { resource ->
                    when (resource) {
                        is Resource.Loading -> {
                            uiEvents.send(ShowLoading(true))
                        }
                        is Resource.Success -> {
                            resource.data?.let { response ->
                                if (response.response != null && response.response.isNotEmpty()) {
                                    // This marker maps to a localized string resource; any other
                                    // text is shown as received.
                                    if (response.response == "alreadyInDB") {
                                        uiEvents.send(ShowMessageRes(R.string.already_in_db))
                                    }
                                    else {
                                        uiEvents.send(ShowMessage(response.response))
                                    }
                                } else {
                                    // A successful save reloads the cards so the screen reflects
                                    // the upgraded user.
                                    refreshCards()
                                }
                            }
                        }
                        is Resource.Error -> {
                            uiEvents.send(ShowMessage(resource.error))
                        }
                    }
                }
        }
    }

    /**
     * ShowMessage can carry null when the source has no text. ShowLoading keeps its flag private,
     * so outside code can only match on its type.
     */
    sealed class PreviewState {
        class CardsLoaded(val cards: List<Card>): PreviewState()
        class ShowMessage(val message: String?): PreviewState()
        class ShowLoading(private val loading: Boolean): PreviewState()
        class ShowMessageRes(val resId: Int): PreviewState()
    }
}
