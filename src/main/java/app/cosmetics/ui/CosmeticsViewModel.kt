/*
 * Turns the repository's discount resources into UI states for the sheet, sent through a channel
 * so each state goes to a single collector.
 */
package app.cosmetics.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.DiscountInfo

class CosmeticsViewModel(private val repository: CosmeticsRepository) : ViewModel() {

    sealed class UiState {
        class Loaded(val items: List<DiscountInfo>?) : UiState()
        class Failed(val message: String?) : UiState()
        class LoadingState(val loading: Boolean) : UiState()
    }

    /**
     * A rendezvous channel, so each send suspends until the collector takes the state.
     */
    private val events = Channel<UiState>()
    val uiState = events.receiveAsFlow()

    fun load() = viewModelScope.launch {
        // An exception thrown by the flow becomes a Failed state with its toString as the message.
        repository.loadDiscounts().catch {
            events.send(UiState.Failed(it.toString()))
        }.collect {
            when(it) {
                is Resource.Loading -> events.send(UiState.LoadingState(true))
                is Resource.Error -> events.send(UiState.Failed(it.error))
                is Resource.Success -> {
                    val data = it.data
                    // A Success with null data sends no state, and an error field in the body
                    // takes precedence over its data.
                    if (data != null) {
                        if (data.error != null) {
                            events.send(UiState.Failed(data.error))
                        } else {
                            events.send(UiState.Loaded(data.data))
                        }
                    }
                }
            }
        }
    }

}
