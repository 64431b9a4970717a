/*
 * Turns a thrown exception into a Toast event on the view model's channel, using its toString
 * text.
 */
package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector

class ItemsUpdateErrorEffect(private val viewModel: CartViewModel) {
    suspend fun create(collector: FlowCollector<*>, exception: Throwable) {
        viewModel.channel.send(CartViewModel.CartEvent.Toast(exception.toString()))
    }
}
