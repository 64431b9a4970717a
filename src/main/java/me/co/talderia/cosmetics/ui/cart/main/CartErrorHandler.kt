package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector

// Catch block of a cart flow: reports the failure as a toast.
class CartErrorHandler internal constructor(private val presenter: CartViewModel) :
    suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, value: Throwable) {

        // The toast text is the throwable's toString, which includes its class name.
        presenter.channel.send(CartViewModel.CartEvent.Toast(value.toString()))
    }

}
