/*
 * Sends a delivery type choice (type plus optional date and time) to the cart repository inside
 * viewModelScope. It turns each Resource the repository flow emits into a CartEvent and pushes it
 * through a channel that the screen collects as cartFlow. Loading maps to LoadingEvent(true), and
 * any error maps to CartLoadedEvent with its message. A successful body with a cart maps to
 * CartUpdatedEvent.
 */
package me.co.talderia.cosmetics.ui.cart.delivery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.requests.CartDeliveryTypeRequest
import repository.CartRepository

class CartDeliveryViewModel(private val repository: CartRepository) : ViewModel() {
    /**
     * Channel() has the default rendezvous capacity, so each send suspends until the collector
     * takes the event. receiveAsFlow hands each event to only one collector.
     */
    private val _cartUpdate = Channel<CartEvent>()
    val cartFlow = _cartUpdate.receiveAsFlow()

    fun setDeliveryType(
        type: String,
        date: String?,
        time: String?
    ) = viewModelScope.launch {
        val stateFlow = repository.setDeliveryType(
            CartDeliveryTypeRequest(
                type,
                date,
                time
            )
        ).catch {
            // An exception thrown upstream becomes an error event carrying the throwable's
            // toString(), and the flow then completes.
            _cartUpdate.send(CartEvent.CartLoadedEvent(it.toString()))
        }

        stateFlow.collect {
            when (it) {
                is Resource.Error -> {
                    _cartUpdate.send(CartEvent.CartLoadedEvent(it.error))
                }

                is Resource.Loading -> {
                    _cartUpdate.send(CartEvent.LoadingEvent(true))
                }

                is Resource.Success -> {
                    val data = it.data
                    // A Success whose data is null sends no event at all, so a shown progress bar
                    // stays visible.
                    if (data != null) {
                        // An error in the body wins over its data. With neither an error nor
                        // data.data, CartLoadedEvent(null) is sent.
                        data.error?.let { error ->
                            _cartUpdate.send(CartEvent.CartLoadedEvent(error))
                        } ?: kotlin.run {
                            _cartUpdate.send(data.data?.let { CartEvent.CartUpdatedEvent(it) } ?: CartEvent.CartLoadedEvent(null))
                        }
                    }
                }
            }
        }
    }

    sealed class CartEvent {
        class CartUpdatedEvent(val cart: Cart) : CartEvent()
        /**
         * Despite its name, this event carries an error message. A null message means the body
         * held neither an error nor a cart.
         */
        class CartLoadedEvent(val error: String?) : CartEvent()
        class LoadingEvent(val loading: Boolean) : CartEvent()
    }
}
