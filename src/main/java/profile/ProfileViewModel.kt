/*
 * Turns the repository's user-fetch and logout flows into one stream of UI states that a screen
 * collects from eventFlow. Each call launches a coroutine in viewModelScope, maps emitted Resource
 * values to Empty, Loading, Error or Loaded, and sends them through one shared channel, so states
 * from both operations interleave in emission order.
 */
package profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppPreferences
import app.profile.UserDataSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.User

class ProfileViewModel(private val repository: UserDataSource) : ViewModel() {

    /**
     * A default Channel has no buffer, so each send suspends until a collector receives it;
     * receiveAsFlow gives each value to only one collector.
     */
    private val eventChannel = Channel<UiState>()
    val eventFlow: Flow<UiState> = eventChannel.receiveAsFlow()

    fun loadUser() = viewModelScope.launch {
        // catch handles only exceptions from the upstream fetch flow and reports them as an Error
        // built from toString.
        repository.fetchUser().catch {
            eventChannel.send(UiState.Error(it.toString()))
        }.collect {
            when (it) {
                is Resource.Error -> {
                    eventChannel.send(UiState.Error(it.error))
                }
                is Resource.Loading -> {
                    eventChannel.send(UiState.Loading(true))
                }
                is Resource.Success -> {
                    // A Success with null data sends nothing; a non-null error in the response
                    // wins, otherwise data is cast to User.
                    it.data?.let { responseObject ->
                        responseObject.error?.let { error ->
                            eventChannel.send(UiState.Error(error))
                        } ?: eventChannel.send(UiState.Loaded(responseObject.data as User))
                    }
                }
            }

        }
    }

    fun logout() = viewModelScope.launch {
        repository.logout().catch {
            eventChannel.send(UiState.Error(it.toString()))
        }.collect {
            when (it) {
                is Resource.Error -> {
                    eventChannel.send(UiState.Error(it.error))
                }
                is Resource.Loading -> {
                    eventChannel.send(UiState.Loading(true))
                }
                is Resource.Success -> {
                    it.data?.let { responseObject ->
                        responseObject.error?.let { error ->
                            eventChannel.send(UiState.Error(error))
                        } ?: run {
                            // Logged out: drop the locally stored data
                            AppPreferences.instance.clear()
                            eventChannel.send(UiState.Empty)
                        }
                    }
                }
            }

        }
    }

    sealed class UiState {
        object Empty : UiState()
        /**
         * The loading value is private, so collectors can only match on the type.
         */
        class Loading(private val loading: Boolean) : UiState()
        class Error(val error: String?) : UiState()
        class Loaded(val user: User) : UiState()
    }
}
