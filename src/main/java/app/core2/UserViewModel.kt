/*
 * Runs repository flows in viewModelScope and turns each emitted Resource into a one-shot UiState
 * event, sent through a channel that the UI reads via eventFlow. deleteUser and loadConfig map
 * results the same way. Loading becomes LoadingState, an error string inside a success or a
 * Resource.Error becomes ErrorState, and a usable payload becomes Deleted or ConfigLoaded. Each
 * call launches its own Job, so several jobs may feed the channel at once.
 */
package app.core2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AppPreferences
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.config.ConfigResponse

class UserViewModel(private val repository: ApiDataSource) : ViewModel() {

    /**
     * The default capacity is rendezvous, so each send suspends the launching coroutine until a
     * collector takes the event. With no collector, the job waits at that send.
     */
    private val eventChannel = Channel<UiState>()
    /**
     * receiveAsFlow hands each event to a single collector and does not replay earlier events to
     * one that starts later.
     */
    val eventFlow = eventChannel.receiveAsFlow()

    // Sealed class for UI state
    sealed class UiState {
        class LoadingState(private val loading: Boolean) : UiState()
        class ErrorState(val message: String?) : UiState()
        object Deleted : UiState()
        class ConfigLoaded(val config: ConfigResponse) : UiState()
    }

    fun deleteUser(userID: String): Job =
        viewModelScope.launch {
            // The catch below only sees exceptions thrown upstream by this flow. Its e.toString()
            // text, class name included, becomes the error message.
            repository.deleteResource(userID)
                .catch { e -> eventChannel.send(UiState.ErrorState(e.toString())) }
                .collect { resource ->
                    when (resource) {
                        is Resource.Loading -> eventChannel.send(UiState.LoadingState(true))
                        is Resource.Success -> {
                            // A success with null data sends no event at all.
                            resource.data?.let { res ->
                                val error = res.error
                                // The error field takes precedence even when data is also present.
                                if (error != null) {
                                    eventChannel.send(UiState.ErrorState(error))
                                } else {
                                    // A null data or a null deleted counts as not deleted and
                                    // yields ErrorState with no message.
                                    if (res.data?.deleted == true) {
                                        AppPreferences.clearUser()
                                        eventChannel.send(UiState.Deleted)
                                    } else {
                                        eventChannel.send(UiState.ErrorState(null))
                                    }
                                }
                            }
                        }
                        is Resource.Error -> eventChannel.send(UiState.ErrorState(resource.error))
                    }
                }
        }

    fun loadConfig(): Job =
        viewModelScope.launch {
            repository.fetchConfig()
                .catch { e -> eventChannel.send(UiState.ErrorState(e.toString())) }
                .collect { resource ->
                    when (resource) {
                        is Resource.Loading -> eventChannel.send(UiState.LoadingState(true))
                        is Resource.Success -> {
                            resource.data?.let { res ->
                                val error = res.error
                                if (error != null) {
                                    eventChannel.send(UiState.ErrorState(error))
                                } else {
                                    val config = res.data
                                    // A success with no error and no config reports
                                    // ErrorState(null), the same as the delete path.
                                    if (config != null) {
                                        eventChannel.send(UiState.ConfigLoaded(config))
                                    } else {
                                        eventChannel.send(UiState.ErrorState(null))
                                    }
                                }
                            }
                        }
                        is Resource.Error -> eventChannel.send(UiState.ErrorState(resource.error))
                    }
                }
        }
}
