/*
 * Fetches home data from the repository and turns each Resource it emits into a UiState, which it
 * sends through a channel exposed as a flow. Each fetchHome call launches a new coroutine, so
 * overlapping calls send their states interleaved.
 */
package me.co.talderia.cosmetics.ui.beauty_friend._bf

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.responses.Home
import repository.HomeRepository

class BFViewModel(
    private val repository: HomeRepository
) : ViewModel() {

    /**
     * With default capacity the channel is rendezvous, so send suspends until a collector receives
     * and states are never buffered.
     */
    private val stateChannel = Channel<UiState>()
    /**
     * receiveAsFlow hands each state to exactly one collector, even when several collectors are
     * active.
     */
    val stateFlow = stateChannel.receiveAsFlow()


    fun fetchHome() = viewModelScope.launch {

        val flow = repository.fetchHome()

        // catch covers only exceptions thrown upstream by the repository flow and reports them
        // using the throwable's toString.
        flow.catch { error ->
            stateChannel.send(UiState.Error(error.toString()))
        }.collect { result ->
            when (result) {
                is Resource.Loading -> stateChannel.send(UiState.Loading(true))
                is Resource.Error -> stateChannel.send(UiState.Error(result.error))
                is Resource.Success -> {
                     val data = result.data
                     // A Success with null data sends nothing, so the screen keeps its previous
                     // state.
                     if(data != null){
                         // A successful response can still carry its own error field. A non-null
                         // value yields Error instead of Loaded.
                         if(data.error == null){
                             stateChannel.send(UiState.Loaded(data.data as Home))
                         } else stateChannel.send(UiState.Error(data.error))
                     }
                }
            }
        }
    }

    sealed class UiState {
        class Loading(private val isLoading: Boolean) : UiState()
        class Error(val message: String?) : UiState()
        class Loaded(val home: Home) : UiState()
    }
}
