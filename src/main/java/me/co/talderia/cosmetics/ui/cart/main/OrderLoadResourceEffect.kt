/*
 * Collects the order-load result stream and reports it as CartEvents on the view model's channel.
 * Loading shows progress, and Error results and server errors become Toasts. A returned order's
 * cart is sent as CartUpdated.
 */
package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.order.Order

class OrderLoadResourceEffect(private val viewModel: CartViewModel) :
    FlowCollector<Resource<ResponseObject<Order>>> {
    override suspend fun emit(value: Resource<ResponseObject<Order>>) {
        when (value) {
            is Resource.Loading -> viewModel.channel.send(CartViewModel.CartEvent.Loading(true))
            is Resource.Error -> viewModel.channel.send(CartViewModel.CartEvent.Toast(value.error))
            is Resource.Success -> {
                value.data?.let {
                    if (it.error != null) {
                        viewModel.channel.send(CartViewModel.CartEvent.Toast(it.error!!))
                    } else {
                        // A Success with no error and a null order sends nothing.
                        if (it.data != null) {
                            viewModel.channel.send(CartViewModel.CartEvent.CartUpdated(it.data!!.cart))

                            // flash message - error
                            if (it.data!!.cart.flashMessage != null) {
                                viewModel.channel.send(CartViewModel.CartEvent.Error(it.data!!.cart.flashMessage!!))
                            }
                        }
                    }
                }
            }
        }
    }
}
