package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector

// Catch block of a cart flow: reports the failure as a toast.
class CartCheckoutErrorHandler internal constructor(private val presenter: CartViewModel) :
    suspend (FlowCollector<*>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<*>, value: Throwable) {

        // The toast text is the throwable's toString, so the exception class name is shown too.
        presenter.channel.send(CartViewModel.CartEvent.Toast(value.toString()))

    }

}
