/*
 * Collects the cart-sync result stream and turns each Resource state into a CartEvent sent through
 * the view model's channel. Loading shows progress, Error results and server errors become Toasts,
 * and a returned cart becomes CartLoaded. A Success with a null body sends nothing.
 */
package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.cart.Cart

class CartSyncResourceEffect(private val viewModel: CartViewModel) : FlowCollector<Resource<ResponseObject<Cart>>> {
    override suspend fun emit(value: Resource<ResponseObject<Cart>>) {
        when(value) {
            is Resource.Loading -> viewModel.channel.send(CartViewModel.CartEvent.Loading(true))
            is Resource.Error -> viewModel.channel.send(CartViewModel.CartEvent.Toast(value.error))
            is Resource.Success -> {
                value.data?.let {
                    if(it.error != null) {
                        viewModel.channel.send(CartViewModel.CartEvent.Toast(it.error!!))
                    } else {
                        // When the response has no error, the cart must be non-null here, because
                        // the !! assertion throws otherwise.
                        val cart = it.data!!
                        viewModel.channel.send(CartViewModel.CartEvent.CartLoaded(cart))
                    }
                }
            }
        }
    }
}
