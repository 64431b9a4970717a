/*
 * Sends a throwable's string form to the cart view model's channel as a toast event.
 */
package me.co.talderia.cosmetics.ui.cart.main

internal class ErrorCollector(private val viewModel:CartViewModel){
    suspend fun invoke(it: Throwable) {
        viewModel.channel.send(CartViewModel.CartEvent.Toast(it.toString()))
    }
}
