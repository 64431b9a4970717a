/*
 * Maps the repository's card resource flow to one-shot UI events. fetchCards collects that flow in
 * the ViewModel's scope and sends loading, error or completion events through a channel, which
 * views read as eventFlow. A card list without an error is saved to AppPreferences before loading
 * is switched off.
 */
package me.co.talderia.cosmetics.ui.main

import data.CardsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import app.core.AppPreferences
import me.co.talderia.cosmetics.api.Resource

class CardsViewModel(private val repository: CardsRepository) : ViewModel() {

    sealed class UiEvent {
        class ShowError(private val message: String) : UiEvent()
        class SetLoading(val loading: Boolean) : UiEvent()
    }

    /**
     * An unbuffered channel: each send suspends until an eventFlow collector takes the event, and
     * each event reaches only one collector.
     */
    private val events: Channel<UiEvent> = Channel()
    val eventFlow: Flow<UiEvent> = events.receiveAsFlow()

    fun fetchCards(): Job = viewModelScope.launch {

        // catch only handles exceptions thrown upstream by getCards, not those raised inside the
        // collect block.
        repository.getCards()
            .catch { events.send(UiEvent.ShowError(it.toString())) }
            .collect { resource ->
                when (resource) {
                    is Resource.Error -> {
                        events.send(UiEvent.ShowError(resource.error))
                    }
                    is Resource.Loading -> {
                        events.send(UiEvent.SetLoading(true))
                    }
                    is Resource.Success -> {

                        // A Success with null data sends no event.
                        resource.data?.let { responseList ->

                            val error = responseList.error
                            if (error != null) {
                                events.send(UiEvent.ShowError(error))
                            } else {
                                // The cards are stored before loading ends, so observers that
                                // react to the loading change find them saved.
                                AppPreferences.saveCards(responseList.data!!.toTypedArray())
                                events.send(UiEvent.SetLoading(false))
                            }
                        }
                    }
                }
            }
    }


}
