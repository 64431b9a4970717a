/*
 * Turns the repository's user-info flow into UI states sent through a channel. loadProfile maps
 * each Resource to a UiState, and exceptions from the flow become Failed with the throwable's
 * text. state exposes the channel, so each state reaches only one collector.
 */
package me.co.talderia.cosmetics.ui.user.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cosmetics.data.UserInfoDataSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.User

class ProfileSettingsViewModel(
    private val repository: UserInfoDataSource
) : ViewModel() {

    sealed class UiState {
        class Loading(private val progressBar: Boolean) : UiState()
        class Loaded(val user: User) : UiState()
        class Failed(val message: String?) : UiState()

    }

    /**
     * A default Channel has no buffer, so each send suspends until the activity receives the
     * state.
     */
    private val channel = Channel<UiState>()
    val state = channel.receiveAsFlow()

    fun loadProfile() = viewModelScope.launch {
        repository.loadUserInfo().catch {
            channel.send(UiState.Failed(it.toString()))
        }.collect {
            when (it) {
                is Resource.Loading -> channel.send(UiState.Loading(true))
                is Resource.Error -> channel.send(UiState.Failed(it.error))
                is Resource.Success -> it.data?.run {
                    // Copying the payload's error into a local lets the null check smart-cast it.
                    // A Success with null data sends nothing, and one with non-null data and no
                    // error becomes Loaded.
                    val error = error
                    if (error != null) {
                        channel.send(UiState.Failed(error))
                    } else {
                        channel.send(
                            UiState.Loaded(
                                data!!
                            )
                        )
                    }
                }
            }

        }
    }

}
