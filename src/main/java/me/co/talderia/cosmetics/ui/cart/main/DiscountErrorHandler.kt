/*
 * Reports a failed discount request by sending the exception's text as a Toast event through the
 * view model's channel.
 */
package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector

class DiscountErrorHandler(private val vModel: CartViewModel) : suspend (FlowCollector<*>, Throwable) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable) {
        // The channel is rendezvous, so this send suspends until something collecting events
        // receives it.
        vModel.channel.send(CartViewModel.CartEvent.Toast(cause.toString()))
    }
}
