/*
 * Turns the repository flows into one-shot UI events and keeps a local list of keychain users in
 * step with the server. Each action launches in viewModelScope, collects its flow and maps
 * Loading, Error and Success to a UiEvent sent through a Channel that is exposed as eventFlow. The
 * users list is replaced after a load and shrunk after a removal the server accepts. Because
 * receiveAsFlow fans out, each event reaches only one collector.
 */
package app.keychain

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.KeyChainUser

class KeychainViewModel(private val repository: KeychainRepository) : ViewModel() {

    sealed class UiEvent {
        /**
         * The flag is private, so observers can only react to the event type; no
         * LoadingEvent(false) is ever sent, and loading ends with a Loaded, Removed or Error
         * event.
         */
        class LoadingEvent(private val loading: Boolean) : UiEvent()
        class ErrorEvent(val message: String?) : UiEvent()
        object LoadedEvent : UiEvent()
        object RemovedEvent : UiEvent()
    }

    /**
     * A rendezvous channel: send suspends the launched coroutine until something collects
     * eventFlow, so events wait rather than drop.
     */
    private val events = Channel<UiEvent>()
    val eventFlow = events.receiveAsFlow()

    /**
     * A load clears and refills this instance instead of reassigning it, so any holder of this
     * reference sees the new contents.
     */
    val users = mutableListOf<KeyChainUser>()

    fun loadUsers() = viewModelScope.launch {
        repository.fetchUsers()
            .catch {
                events.send(UiEvent.ErrorEvent(it.toString()))
            }
            .collect {
                when (it) {
                    is Resource.Loading -> {
                        events.send(UiEvent.LoadingEvent(true))
                    }

                    is Resource.Error -> {
                        val errorMessage = it.error
                        events.send(UiEvent.ErrorEvent(errorMessage))
                    }

                    is Resource.Success -> {
                        // A null body sends nothing. A server error field wins over data, and if
                        // both are null an ErrorEvent(null) is sent.
                        it.data?.let { response ->
                            response.error?.let { message ->
                                events.send(UiEvent.ErrorEvent(message))
                            } ?: response.data?.let { newUsers ->
                                users.clear()
                                users.addAll(newUsers)

                                events.send(UiEvent.LoadedEvent)
                            } ?: events.send(UiEvent.ErrorEvent(null))
                        }
                    }
                }
            }
    }

    fun removeUser(user: KeyChainUser) = viewModelScope.launch {
        repository.removeUser(user.id)
            .catch {
                events.send(UiEvent.ErrorEvent(it.toString()))
            }
            .collect {
                when (it) {
                    is Resource.Loading -> {
                        events.send(UiEvent.LoadingEvent(true))
                    }

                    is Resource.Error -> {
                        val errorMessage = it.error
                        events.send(UiEvent.ErrorEvent(errorMessage))
                    }

                    is Resource.Success -> {
                        // Only an exact "success" status removes the user; any other string
                        // becomes the error message, and a missing body or status sends
                        // ErrorEvent(null).
                        it.data?.data?.let { status ->
                            if (status == "success") {
                                users.remove(user)
                                events.send(UiEvent.RemovedEvent)
                            } else {
                                events.send(UiEvent.ErrorEvent(status))
                            }
                        } ?: run {
                            events.send(UiEvent.ErrorEvent(null))
                        }
                    }
                }
            }
    }
}
