/*
 * Turns each Resource of a cart response into CartEvents sent on the view model's channel: a
 * loading flag, a toast for errors, or the loaded cart. The nested ErrorLogger sends a flow
 * failure's text as a toast, so both paths reach the screen through the same channel.
 */
package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.cart.Cart

// Collects CartResult resource and dispatches cart events via viewModel.channel
class CartResultCollector(private val viewModel: CartViewModel) : FlowCollector<Resource<ResponseObject<Cart>>> {
    override suspend fun emit(value: Resource<ResponseObject<Cart>>) {
        handleResult(value)
    }

    suspend fun handleResult(resource: Resource<ResponseObject<Cart>>) {
        when (resource) {
            is Resource.Loading -> {
                viewModel.channel.send(CartViewModel.CartEvent.Loading(true))
            }

            is Resource.Error -> {
                viewModel.channel.send(CartViewModel.CartEvent.Toast(resource.error))
            }

            is Resource.Success -> {
                val observable = resource.data
                // A null body sends no event at all.
                if (observable != null) {
                    val error1 = observable.error
                    // A null error is taken to mean the body carries a cart.
                    if (error1 == null) {
                        val cart = observable.data!!
                        // The cart is sent before the added-to-cart message, the reverse of the
                        // refresh collector's order.
                        viewModel.channel.send(CartViewModel.CartEvent.CartLoaded(cart))
                        viewModel.channel.send(CartViewModel.CartEvent.CountChanged(R.string.addedToCart))
                    } else {
                        // Any server error wins, even if a cart is also present.
                        viewModel.channel.send(CartViewModel.CartEvent.Toast(error1))
                    }
                }
            }
        }
    }

    // Reports a failure of the flow as an error event
    class ErrorLogger(private val viewModel: CartViewModel) {
        suspend fun resumeWithError(
            collector: FlowCollector<Resource<ResponseObject<Cart>>>,
            exception: Throwable
        ) {
            // The toast shows the exception's toString, its class name followed by any message.
            viewModel.channel.send(CartViewModel.CartEvent.Toast(exception.toString()))

        }

    }
}
