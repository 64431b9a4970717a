package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector

// Catch block of a cart flow: reports the failure as a toast.
class CartRetryErrorHandler internal constructor(private val presenter: CartViewModel) :
    suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, value: Throwable) {
        // Shows the throwable's toString as a toast. Nothing here retries or resumes the flow.
        presenter.channel.send(CartViewModel.CartEvent.Toast(value.toString()))
    }

}
