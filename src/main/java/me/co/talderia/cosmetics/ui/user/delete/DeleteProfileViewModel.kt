/*
 * Loads the delete-profile page data from the profile data source and turns each Resource it emits
 * into a one-shot DeleteEvent. The UI receives these events by collecting events. Exceptions
 * thrown by the flow are also turned into ShowError events.
 */
package me.co.talderia.cosmetics.ui.user.delete

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.DeleteProfilePage

import profile.ProfileDataSource

class DeleteProfileViewModel(private val repository: ProfileDataSource) : ViewModel() {
    /**
     * A default Channel is a rendezvous channel, so send suspends until a collector takes the
     * event; each event reaches one collector and is never replayed.
     */
    private val eventBus = Channel<DeleteEvent>()
    val events = eventBus.receiveAsFlow()

    sealed class DeleteEvent {
        class ShowLoading(private val loading: Boolean) : DeleteEvent()
        class Deleted(val profilePage: DeleteProfilePage?) : DeleteEvent()
        class ShowError(val message: String?) : DeleteEvent()
    }

    fun loadPageData() = viewModelScope.launch {
        repository.deleteProfilePageData()
            .catch { exception ->
                eventBus.send(DeleteEvent.ShowError(exception.toString()))
            }
            .collect { result ->
                when (result) {
                    is Resource.Loading -> eventBus.send(DeleteEvent.ShowLoading(true))
                    is Resource.Success -> {
                        // A Success with a null payload sends no event. A payload whose error is
                        // set becomes ShowError rather than Deleted.
                        result.data?.let {
                            if (it.error != null) eventBus.send(DeleteEvent.ShowError(it.error!!))
                            else eventBus.send(DeleteEvent.Deleted(it.data))
                        }
                    }
                    is Resource.Error -> eventBus.send(DeleteEvent.ShowError(result.error))
                }
            }
    }
}
