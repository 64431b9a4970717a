package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector

class OrderLoadErrorEffect(private val viewModel: CartViewModel) {
    /**
     * Reports any thrown exception to the UI as a toast built from its toString().
     */
    suspend fun create(collector: FlowCollector<*>, exception: Throwable) {
        viewModel.channel.send(CartViewModel.CartEvent.Toast(exception.toString()))
    }
}
