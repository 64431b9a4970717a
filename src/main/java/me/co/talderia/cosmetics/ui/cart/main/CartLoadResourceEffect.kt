/*
 * Collects the cart-load result stream and turns each Resource state into a CartEvent sent through
 * the view model's channel. Loading shows progress, Error results and server errors become Toasts,
 * and a returned cart becomes CartLoaded.
 */
package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.cart.Cart

class CartLoadResourceEffect(private val viewModel: CartViewModel) : FlowCollector<Resource<ResponseObject<Cart>>> {
    override suspend fun emit(value: Resource<ResponseObject<Cart>>) {
        when(value) {
            is Resource.Loading -> viewModel.channel.send(CartViewModel.CartEvent.Loading(true))
            is Resource.Error -> viewModel.channel.send(CartViewModel.CartEvent.Toast(value.error))
            is Resource.Success -> {
                value.data?.let {
                    // A server error inside a Success response wins, so the cart data is ignored
                    // even when it is present.
                    if(it.error != null) {
                        viewModel.channel.send(CartViewModel.CartEvent.Toast(it.error!!))
                    } else {
                        // A Success whose body or cart is null sends no event at all.
                        if(it.data != null) {
                            viewModel.channel.send(CartViewModel.CartEvent.CartLoaded(it.data!!))
                        }
                    }
                }
            }
        }
    }
}
