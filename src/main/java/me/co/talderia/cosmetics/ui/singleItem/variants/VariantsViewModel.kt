/*
 * Loads one item by its ID and reports the outcome as one-shot view states. loadItem collects the
 * data source's flow in the view model's scope, maps Loading, Error and Success to
 * VariantsViewState values, and sends them through a rendezvous channel that the activity reads
 * through eventFlow.
 */
package me.co.talderia.cosmetics.ui.singleItem.variants

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.items.SingleItemDataSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.item.Item

class VariantsViewModel(private val repository: SingleItemDataSource): ViewModel() {

    private val eventChannel: Channel<VariantsViewState> = Channel()
    val eventFlow: Flow<VariantsViewState> = eventChannel.receiveAsFlow()

    fun loadItem(id: Int) = viewModelScope.launch {
        repository.getSingleItem(id)
            .catch {
                eventChannel.send(VariantsViewState.VariantsErrorState(it.toString()))
            }
            .collect{ response->
                when(response){
                    is Resource.Loading -> eventChannel.send(VariantsViewState.VariantsLoadingState(true))
                    is Resource.Error -> eventChannel.send(VariantsViewState.VariantsErrorState(response.error))
                    is Resource.Success -> {
                        // A success with null data sends nothing, so that result never reaches the
                        // screen.
                        response.data?.let {
                            eventChannel.send(VariantsViewState.VariantsItemState(it))
                        }
                    }
                }
            }
    }

    sealed class VariantsViewState{
        class VariantsErrorState(val message: String?): VariantsViewState()
        class VariantsLoadingState(val loading: Boolean): VariantsViewState()
        class VariantsItemState(val item: Item): VariantsViewState()
    }
}
