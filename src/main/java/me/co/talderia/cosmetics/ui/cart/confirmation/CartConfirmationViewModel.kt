/*
 * Loads a cart or an order, fetches the delivery types for the cart's city and submits a chosen
 * delivery type, turning each repository Flow of Resource values into one-shot events for the
 * screen. Each public method launches its own coroutine in viewModelScope and maps Loading, Error
 * and Success to a CartConfirmationState. A Success whose response carries an error also becomes
 * an ErrorState. Loading a cart fetches delivery types only while saveDeliveryCity is true. The
 * first successful fetch clears that flag and picks the EXPRESS type, so later cart loads skip the
 * fetch.
 */
package me.co.talderia.cosmetics.ui.cart.confirmation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.catch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.delivery.DeliveryType
import me.co.talderia.cosmetics.models.order.Order
import me.co.talderia.cosmetics.models.requests.CartDeliveryTypeRequest
import repository.CartRepository

class CartConfirmationViewModel(
    private val repository: CartRepository
) : ViewModel() {

    /**
     * Events sent to the screen. LoadingState and DeliveryTypesLoaded keep their values private,
     * so collectors can tell those kinds apart but cannot read the flag or the list.
     */
    sealed class CartConfirmationState {
        class LoadingState(private val loading: Boolean) : CartConfirmationState()
        class ErrorState(val message: String?) : CartConfirmationState()
        class CartLoaded(val cart: Cart) : CartConfirmationState()
        class DeliveryTypesLoaded(private val types: List<DeliveryType>) : CartConfirmationState()
        class OrderLoaded(val order: Order) : CartConfirmationState()
    }

    // While true, loading the cart also fetches the delivery types for its city
    var saveDeliveryCity = true

    /**
     * Set by fetchDeliveryTypesForCity to the first type whose deliveryType is "EXPRESS". It
     * becomes null when no type matches, replacing any earlier choice.
     */
    var selectedDeliveryType: DeliveryType? = null

    /**
     * A default Channel is a rendezvous channel, so every send suspends its coroutine until a
     * collector receives the event.
     */
    private val eventFlow = Channel<CartConfirmationState>()
    /**
     * receiveAsFlow hands each event to one collector only and replays nothing, so events sent
     * before collection starts wait in their suspended senders.
     */
    val events = eventFlow.receiveAsFlow()


    fun loadCart() = viewModelScope.launch {
        // catch only sees exceptions thrown upstream by the repository flow and reports them as an
        // ErrorState built from the exception's toString text.
        repository.getCart()
            .catch { eventFlow.send(CartConfirmationState.ErrorState(it.toString())) }
            .collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        eventFlow.send(CartConfirmationState.LoadingState(true))
                    }
                    is Resource.Error -> {
                        // The repository's error text is passed through as it stands and may be
                        // null.
                        eventFlow.send(CartConfirmationState.ErrorState(resource.error))
                    }
                    is Resource.Success -> {
                        resource.data?.let { response ->
                            response.error?.let {
                                eventFlow.send(CartConfirmationState.ErrorState(it))
                            } ?: run {
                                // A Success with no error is assumed to carry data, and the !!
                                // throws if it does not.
                                val cart = response.data!!

                                if (saveDeliveryCity) {
                                    // This runs in a separate coroutine, so its Loading and
                                    // DeliveryTypesLoaded events are not ordered relative to the
                                    // CartLoaded below. The cart's deliveryCity must be non-null
                                    // here.
                                    fetchDeliveryTypesForCity(cart.delivery.deliveryCity!!)
                                }

                                eventFlow.send(CartConfirmationState.CartLoaded(cart))
                            }
                        }
                    }
                }
            }
    }

    /**
     * Follows the same mapping as loadCart but emits OrderLoaded and triggers no further fetch.
     */
    fun loadOrder(orderId: Int) = viewModelScope.launch {
        repository.getOrder(orderId)
            .catch { eventFlow.send(CartConfirmationState.ErrorState(it.toString())) }
            .collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        eventFlow.send(CartConfirmationState.LoadingState(true))
                    }
                    is Resource.Error -> {
                        eventFlow.send(CartConfirmationState.ErrorState(resource.error))
                    }
                    is Resource.Success -> {
                        resource.data?.let { response ->
                            response.error?.let {
                                eventFlow.send(CartConfirmationState.ErrorState(it))
                            } ?: run {
                                val order = response.data!!
                                eventFlow.send(CartConfirmationState.OrderLoaded(order))
                            }
                        }
                    }
                }
            }
    }

    private fun fetchDeliveryTypesForCity(city: String) = viewModelScope.launch {
        repository.getDeliveryTypes(city)
            .catch { eventFlow.send(CartConfirmationState.ErrorState(it.toString())) }
            .collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        eventFlow.send(CartConfirmationState.LoadingState(true))
                    }
                    is Resource.Error -> {
                        eventFlow.send(CartConfirmationState.ErrorState(resource.error))
                    }
                    is Resource.Success -> {
                        resource.data?.let { response ->
                            response.error?.let {
                                eventFlow.send(CartConfirmationState.ErrorState(it))
                            } ?: run {
                                // The flag is cleared only on success, so a failed fetch is tried
                                // again on the next loadCart.
                                this@CartConfirmationViewModel.saveDeliveryCity = false
                                // For example, types [STANDARD, EXPRESS] select EXPRESS, while
                                // [STANDARD] selects null.
                                selectedDeliveryType = response.data?.firstOrNull {
                                    it.deliveryType == "EXPRESS"
                                }
                                eventFlow.send(CartConfirmationState.DeliveryTypesLoaded(response.data!!))
                            }
                        }
                    }
                }
            }
    }

    /**
     * Sends the type, city and zone as one request. The cart returned on success is emitted as
     * CartLoaded, so the screen refreshes just as after loadCart, but no delivery-type fetch
     * follows.
     */
    fun submitDeliveryType(
        type: String,
        city: String?,
        zone: String?
    ) = viewModelScope.launch {
        val request = CartDeliveryTypeRequest(
            type,
            city,
            zone
        )
        repository.submitDeliveryType(request)
            .catch { eventFlow.send(CartConfirmationState.ErrorState(it.toString())) }
            .collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        eventFlow.send(CartConfirmationState.LoadingState(true))
                    }
                    is Resource.Error -> {
                        eventFlow.send(CartConfirmationState.ErrorState(resource.error))
                    }
                    is Resource.Success -> {
                        resource.data?.let { response ->
                            response.error?.let {
                                eventFlow.send(CartConfirmationState.ErrorState(it))
                            } ?: run {
                                val cart = response.data!!
                                eventFlow.send(CartConfirmationState.CartLoaded(cart))
                            }
                        }
                    }
                }
            }
    }
}
