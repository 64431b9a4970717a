package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.cart.Cart

/**
 * Maps each Resource to cart events on the view model's channel. A null response or null cart
 * sends no event.
 */
internal class ReorderResourceCollector(private val viewModel : CartViewModel) : FlowCollector<Resource<*>> {

    override suspend fun emit(value: Resource<*>) {
        handleResource(value)
    }

    private suspend fun handleResource(resource: Resource<*>) {
        when(resource) {
            is Resource.Loading -> viewModel.channel.send(CartViewModel.CartEvent.Loading(true))

            is Resource.Success<*> -> {
                val response = resource.data as ResponseObject<*>?
                if (response != null) {
                    val error = response.error
                    // A server error takes precedence, and the cart data is not read.
                    if (error != null) {
                        viewModel.channel.send(CartViewModel.CartEvent.Toast(error))
                    } else {

                        val cart = response.data as Cart?
                        if (cart != null) {
                            // The cart is sent before its flash message, which goes out as an
                            // Error rather than a Toast.
                            viewModel.channel.send(CartViewModel.CartEvent.CartLoaded(cart))
                            val flashMessage = cart.flashMessage
                            if (flashMessage != null) {
                                viewModel.channel.send(CartViewModel.CartEvent.Error(flashMessage))
                            }
                        }

                    }
                }
            }

            is Resource.Error ->  viewModel.channel.send(CartViewModel.CartEvent.Toast(resource.error))

        }
    }
}
