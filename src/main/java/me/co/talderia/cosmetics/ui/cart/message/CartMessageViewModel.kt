/*
 * Sends a delivery message through the data source and turns the resulting resource stream into
 * one-shot UI events on a channel. The activity collects eventFlow. Each sendMessage call starts a
 * coroutine in viewModelScope, so the request is cancelled when the view model is cleared.
 */
package me.co.talderia.cosmetics.ui.cart.message

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import delivery.DeliveryDataSource
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.cart.Cart

class CartMessageViewModel(private val repository: DeliveryDataSource) : ViewModel() {
    sealed class UiEvent{
        class CartReceived(private val cart: Cart) : UiEvent()
        class ShowError(val message: String?) : UiEvent()
        class Loading(private val loading: Boolean) : UiEvent()
    }
    /**
     * A default Channel() is rendezvous, so each send suspends until the collector takes the
     * event.
     */
    private val events = Channel<UiEvent>()
    val eventFlow = events.receiveAsFlow()

    fun sendMessage(message: String) = viewModelScope.launch {
        // Exceptions thrown upstream become ShowError carrying the exception's string form;
        // emitted resources are mapped by collector.
        repository.addDeliveryMessage(message)
            .catch { events.send(UiEvent.ShowError(it.toString())) }.collect { collector(it) }
    }

    private suspend fun collector(resource: Resource<*>){
        when(resource){
            is Resource.Error -> events.send(UiEvent.ShowError(resource.error))
            is Resource.Loading -> events.send(UiEvent.Loading(true))
            is Resource.Success<*> -> {
                // A null payload sends no event at all.
                val response = resource.data as ResponseObject<*>?
                response?.let{
                    val error = it.error
                    // A response error takes precedence, and only without one is the data read as
                    // a Cart.
                    if (error != null) events.send(UiEvent.ShowError(error))
                    else {
                        val cart = response.data as Cart
                        events.send(UiEvent.CartReceived(cart))
                    }
                }
            }
        }
    }

}
