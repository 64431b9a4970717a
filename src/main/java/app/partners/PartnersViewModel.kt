/*
 * Turns repository results into UI states and passes them to the screen through a channel.
 * fetchPartners collects the repository flow in the view model scope, maps each resource to a
 * state and sends it, and the fragment reads the states from getEvents.
 */
package app.partners

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.Partners

class PartnersViewModel(private val repository: PartnersRepository): ViewModel() {

    /**
     * This is a default rendezvous channel: each send suspends until a collector takes the state,
     * and each state reaches only one collector.
     */
    private val eventChannel = Channel<PartnersUiState>()
    private val eventFlow = eventChannel.receiveAsFlow()

    fun getEvents(): Flow<PartnersUiState> = eventFlow

    fun fetchPartners(): Job {
        return viewModelScope.launch {
            val event = repository.loadPartners()
            // catch only handles exceptions thrown upstream in the repository flow, turning them
            // into ErrorState with the exception's text.
            event.catch { e ->
                eventChannel.send(PartnersUiState.ErrorState(e.toString()))
            }.collect { resource ->
               when(resource){
                   is Resource.Loading -> eventChannel.send(PartnersUiState.LoadingState(true))
                   is Resource.Error -> eventChannel.send(PartnersUiState.ErrorState(resource.error))
                   is Resource.Success -> {
                       val responseObject = resource.data

                       // A Success whose data is null sends no state at all, so the screen keeps
                       // the Loading state sent before it.
                       responseObject?.let {
                           if (it.error != null )
                               // A non-null server error takes priority; otherwise missing data
                               // sends ErrorState(null).
                               eventChannel.send(PartnersUiState.ErrorState(it.error))
                           else eventChannel.send(responseObject.data?.let { partners -> PartnersUiState.LoadedState(partners = partners) } ?: PartnersUiState.ErrorState(null))
                       }
                   }
               }
            }
        }
    }

    sealed class PartnersUiState{
        class LoadingState(val loading: Boolean): PartnersUiState()
        class ErrorState(val message: String?): PartnersUiState()
        class LoadedState(val partners: Partners): PartnersUiState()
    }

}
