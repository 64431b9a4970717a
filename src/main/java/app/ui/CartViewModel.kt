/*
 * Turns the repository's cart and favorites flows into one-shot UI events sent through a single
 * channel. Each public method launches a coroutine in the view model scope and collects a Resource
 * flow from the repository. It maps Loading to LoadingEvent(true), Error to ErrorEvent and Success
 * to an event built from the response body. Exceptions thrown by the repository flow become
 * ErrorEvent with the exception's string form.
 */
package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseList
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.item.Item

class CartViewModel(private val repository: CartDataSource) : ViewModel() {

    /**
     * Events the screen reacts to once each. Only ErrorEvent can carry a null message.
     */
    sealed class UiEvent {
        class LoadingEvent(val loading: Boolean) : UiEvent()
        class ErrorEvent(val error: String?) : UiEvent()
        class CartItemsLoaded(val items: List<Item>) : UiEvent()
        class FlashEvent(val message: String) : UiEvent()
        data object ItemAddedToCart : UiEvent()
    }

    /**
     * With the default rendezvous capacity, each send suspends the collecting coroutine until the
     * UI receives the event.
     */
    private val eventChannel = Channel<UiEvent>()
    /**
     * Built with receiveAsFlow, so each event goes to just one collector even if several are
     * active.
     */
    val events = eventChannel.receiveAsFlow()

    // Adds a single unit of the given item to the cart
    fun addToCart(itemId: Int) = viewModelScope.launch {
        repository.addToCart(itemId, 1)
            .catch {
                    // The catch operator only handles failures from the upstream repository flow,
                    // not exceptions thrown inside collect.
                    cause -> eventChannel.send(UiEvent.ErrorEvent(cause.toString()))
            }.collect {
                res ->
                when(res) {
                    is Resource.Loading -> eventChannel.send(UiEvent.LoadingEvent(true))
                    is Resource.Error -> eventChannel.send((UiEvent.ErrorEvent(res.error)))
                    is Resource.Success -> {
                        val responseData: ResponseObject<Cart>? = res.data
                        // A null response or a null cart sends no event.
                        responseData?.data?.let { cart ->
                            cart.flashMessage?.let {
                                eventChannel.send(
                                    UiEvent.FlashEvent(
                                        it
                                    )
                                )
                            } ?: eventChannel.send(UiEvent.ItemAddedToCart)
                        }
                    }
                }
            }
    }

    fun loadFavorites() = viewModelScope.launch {
        repository.getFavorites()
            .catch {
                    cause -> eventChannel.send(UiEvent.ErrorEvent(cause.toString()))
            }
            .collect {
                res ->
                when(res) {
                    is Resource.Loading -> eventChannel.send((UiEvent.LoadingEvent(true)))
                    is Resource.Error -> eventChannel.send(UiEvent.ErrorEvent(res.error))
                    is Resource.Success -> {
                        // A null list response sends no event at all.
                        val responseList: ResponseList<Item>? = res.data
                        // An error string wins over the data; with neither error nor data,
                        // ErrorEvent(null) is sent.
                        responseList?.let { resList ->
                            resList.error?.let {
                                eventChannel.send(UiEvent.ErrorEvent(it))
                            } ?: eventChannel.send(resList.data?.let { UiEvent.CartItemsLoaded(it) } ?: UiEvent.ErrorEvent(null))
                        }
                    }
                }
            }
    }
}
