/*
 * Runs the save, delete and background-loading calls for the card editing screen and turns each
 * repository result into a one-shot UiEvent. Each operation launches in viewModelScope, collects a
 * Flow of Resource from the repository and sends events into one shared private Channel, which the
 * screen reads through eventFlow, so events from overlapping calls interleave.
 */
package me.co.talderia.cosmetics.ui.myBfCards.editCard

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.data.HomeViewModel
import me.co.talderia.cosmetics.models.CardBackground
import okhttp3.MultipartBody

class EditCardViewModel(private val repository: HomeViewModel) : ViewModel() {
    /**
     * The channel has no buffer, so each send suspends the collecting coroutine until the screen
     * takes the event.
     */
    private val eventChannel = Channel<EditCardViewModel.UiEvent>()
    /**
     * receiveAsFlow hands each event to only one collector, so two observers would split the
     * events between them.
     */
    val eventFlow: Flow<EditCardViewModel.UiEvent> = eventChannel.receiveAsFlow()

    fun saveCard(id: Int ,name:String , image:MultipartBody.Part) = viewModelScope.launch {

        repository.saveCard(id,name,image)
            .catch {
                eventChannel.send(UiEvent.ShowError(it.toString()))
            }
            .collect {
                when (it) {
                    is Resource.Loading -> eventChannel.send(UiEvent.LoadingChanged(true))
                    is Resource.Error -> eventChannel.send(UiEvent.ShowError(it.error))
                    is Resource.Success -> {
                        if(it.data != null ){
                            // The reply string decides the outcome: exactly "success" sends Saved,
                            // while any other text, such as "invalid name", is shown as the error
                            // message.
                            it.data.data.let {
                                when (it) {
                                    "success" -> eventChannel.send(UiEvent.Saved)
                                    else -> eventChannel.send(UiEvent.ShowError(it))
                                }
                            }
                        }
                        else{
                            // A Success without a body is still reported as an error, with a null
                            // message.
                            eventChannel.send(UiEvent.ShowError(null))
                        }
                    }
                }
            }
    }

    fun loadCardBackgrounds() = viewModelScope.launch {
        repository.loadCardBackgrounds()
            .catch {
                eventChannel.send(UiEvent.ShowError(it.toString()))
            }
            .collect {
                when (it) {
                    is Resource.Loading -> eventChannel.send(UiEvent.LoadingChanged(true))
                    is Resource.Error -> eventChannel.send(UiEvent.ShowError(it.error))
                    is Resource.Success -> {
                        // Unlike save and delete, a Success with a null body sends no event here.
                        it.data?.let {
                            // The body's error field wins over its data, so a reply carrying both
                            // is reported as an error.
                            if (it.error != null) {
                                eventChannel.send(UiEvent.ShowError(it.error))
                            } else {
                                eventChannel.send(UiEvent.ItemsLoaded(it.data!!))
                            }
                        }
                    }
                }

            }
    }
    fun deleteCard(id: Int) = viewModelScope.launch {
        repository.deleteCard(id)
            .catch {
                eventChannel.send(UiEvent.ShowError(it.toString()))
            }
            .collect {
                when (it) {
                    is Resource.Loading -> eventChannel.send(UiEvent.LoadingChanged(true))
                    is Resource.Error -> eventChannel.send(UiEvent.ShowError(it.error))
                    is Resource.Success -> {
                        if(it.data != null ){
                            it.data.data.let {
                                // Same rule as saveCard, but "success" sends Completed rather than
                                // Saved, so the screen can tell a delete from a save.
                                when (it) {
                                    "success" -> eventChannel.send(UiEvent.Completed)

                                    else -> eventChannel.send(UiEvent.ShowError(it))
                                }
                            }
                        }
                        else{
                            eventChannel.send(UiEvent.ShowError(null))
                        }
                    }
                }
            }
    }

    // One-shot events sent to the edit card screen
    sealed class UiEvent {
        class ItemsLoaded(val items:List<CardBackground>) : UiEvent()
        object Saved : EditCardViewModel.UiEvent()
        class ShowError(val message: String?) : EditCardViewModel.UiEvent()
        /**
         * The flag is private, so the screen can match this event's type but cannot read the
         * loading value.
         */
        class LoadingChanged(private val loading: Boolean) : EditCardViewModel.UiEvent()
        object Completed : EditCardViewModel.UiEvent()
    }
}
