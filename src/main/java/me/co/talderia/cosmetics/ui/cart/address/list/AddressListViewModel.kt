/*
 * Turns address-list actions (load, delete, make default, select for the cart) into one stream of
 * UI events. Each action launches a coroutine in viewModelScope that collects a repository Flow of
 * Resource values. Loading, errors and successful results are mapped to AddressEvent subclasses
 * and sent through a single shared channel. The screen collects eventFlow to receive them.
 */
package me.co.talderia.cosmetics.ui.cart.address.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.cart.address.AddressDataSource
import app.cart.address.AddressType
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.cart.CartAddress

class AddressListViewModel(
    private val repository: AddressDataSource,
) : ViewModel() {

    //Event channel
    private val eventChannel = Channel<AddressEvent>()

    //Event flow
    val eventFlow: Flow<AddressEvent> = eventChannel.receiveAsFlow()


    fun deleteAddress(address: CartAddress) = viewModelScope.launch {
        // catch handles only exceptions thrown upstream by the repository flow. They are reported
        // as an ErrorEvent built from the throwable's toString text.
        repository.deleteAddress(address.id).catch {
            eventChannel.send(AddressEvent.ErrorEvent(it.toString()))

        }.collect { resource ->
            when (resource) {
                is Resource.Loading -> {
                    eventChannel.send(AddressEvent.LoadingEvent(true))
                }
                is Resource.Error -> {
                    eventChannel.send(AddressEvent.ErrorEvent(resource.error))
                }
                is Resource.Success -> {
                    // A Success whose data is null sends no event at all.
                    resource.data?.let { response ->
                        response.error?.let {
                            eventChannel.send(AddressEvent.ErrorEvent(it))
                            // Leaves only the lambda for this emission, so the flow keeps being
                            // collected. An error body inside a Success therefore ends with an
                            // ErrorEvent and no AddressDeletedEvent.
                            return@collect
                        }
                        // The event carries the caller's CartAddress, not anything from the
                        // response, so the screen can remove that exact item.
                        eventChannel.send(AddressEvent.AddressDeletedEvent(address))
                    }
                }
            }
        }
    }

    fun loadAddresses() = viewModelScope.launch {
        repository.getAddressList().catch {
            eventChannel.send(AddressEvent.ErrorEvent(it.toString()))

        }.collect { resource ->
            when (resource) {
                is Resource.Loading -> {
                    eventChannel.send(AddressEvent.LoadingEvent(true))
                }
                is Resource.Error -> {
                    eventChannel.send(AddressEvent.ErrorEvent(resource.error))
                }
                is Resource.Success -> {
                    resource.data?.let { response ->
                        response.error?.let {
                            eventChannel.send(AddressEvent.ErrorEvent(it))
                            return@collect
                        }
                        // The `!!` requires a success response without an error to carry a
                        // non-null address list.
                        eventChannel.send(AddressEvent.AddressesLoadedEvent(response.data!!))
                    }
                }
            }
        }
    }

    /**
     * page decides what happens after the repository reports success. It does not affect the
     * request itself.
     */
    fun makeAddressDefault(id: Int, page: AddressType) = viewModelScope.launch {
        repository.makeAddressDefault(id).catch {
            eventChannel.send(AddressEvent.ErrorEvent(it.toString()))

        }.collect { resource ->
            when (resource) {
                is Resource.Loading -> {
                    eventChannel.send(AddressEvent.LoadingEvent(true))
                }
                is Resource.Error -> {
                    eventChannel.send(AddressEvent.ErrorEvent(resource.error))
                }
                is Resource.Success -> {
                    resource.data?.let { response ->
                        response.error?.let {
                            eventChannel.send(AddressEvent.ErrorEvent(it))
                            return@collect
                        }
                        // For SINGLE_ITEM_ADDRESSES only SingleItemEvent is sent. For cart and
                        // profile pages the list is refetched, and loadAddresses launches its own
                        // coroutine, so the refreshed list arrives through later events.
                        when (page) {
                            AddressType.SINGLE_ITEM_ADDRESSES -> {
                                eventChannel.send(AddressEvent.SingleItemEvent)
                            }
                            AddressType.CART_ADDRESSES, AddressType.PROFILE_ADDRESSES -> {
                                loadAddresses()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Selects the address with the given id through the repository, then emits the Cart that the
     * response returns.
     */
    fun loadCart(id: Int) = viewModelScope.launch {
        repository.selectAddress(id).catch {
            eventChannel.send(AddressEvent.ErrorEvent(it.toString()))

        }.collect { resource ->
            when (resource) {
                is Resource.Loading -> {
                    eventChannel.send(AddressEvent.LoadingEvent(true))
                }
                is Resource.Error -> {
                    eventChannel.send(AddressEvent.ErrorEvent(resource.error))
                }
                is Resource.Success -> {
                    resource.data?.let { response ->
                        response.error?.let {
                            eventChannel.send(AddressEvent.ErrorEvent(it))
                            return@collect
                        }
                        val cart: Cart = response.data!!
                        eventChannel.send(AddressEvent.CartLoadedEvent(cart))
                    }
                }
            }
        }
    }

    /**
     * Every event the screen can receive. SingleItemEvent has no payload, so it is a single
     * object.
     */
    sealed class AddressEvent {
        class CartLoadedEvent(val cart: Cart) : AddressEvent()
        class LoadingEvent(val loading: Boolean) : AddressEvent()
        class ErrorEvent(val message: String?) : AddressEvent()
        object SingleItemEvent : AddressEvent()
        class AddressesLoadedEvent(val addresses: List<CartAddress>) : AddressEvent()
        class AddressDeletedEvent(val address: CartAddress) : AddressEvent()
    }
}
