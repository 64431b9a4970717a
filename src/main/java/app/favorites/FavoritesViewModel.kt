/*
 * Turns each repository result into a UiState and passes it to the fragment through a channel.
 */
package app.favorites

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.FavoritesList

class FavoritesViewModel(
    private val repository: FavoritesRepository
) : ViewModel() {

    /**
     * A rendezvous channel: each send suspends until a collector receives the value, and no value
     * is replayed to later collectors.
     */
    private val updates = Channel<UiState>()

    val favoritesFlow: Flow<UiState> = updates.receiveAsFlow()

    /**
     * Each call starts a separate collection, so overlapping calls interleave their states on the
     * same channel.
     */
    fun loadLists() = viewModelScope.launch {
        repository.fetchShoppingLists()
            .catch { ex ->
                updates.send(UiState.Error(ex.toString()))
            }
            .collect { apiResult ->
                when (apiResult) {
                    is Resource.Loading -> {
                        updates.send(UiState.Loading(true))
                    }

                    is Resource.Error -> {
                        updates.send(UiState.Error(apiResult.error))
                    }

                    is Resource.Success -> {
                        // A Success without data sends nothing, so the collector keeps whatever
                        // state it received last.
                        val responseList = apiResult.data ?: return@collect
                        // A null inner list throws here; catch only handles upstream failures, so
                        // this one becomes no Error state and ends the launched job.
                        val itemList = responseList.data!!
                        updates.send(UiState.Content(itemList))
                    }
                }
            }
    }

    sealed class UiState {
        class Loading(val isLoading: Boolean) : UiState()
        class Content(val list: List<FavoritesList>) : UiState()
        class Error(val message: String?) : UiState()
    }
}
