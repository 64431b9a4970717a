/*
 * Turns each view model UI state into activity calls: the progress bar shows only while Loading, a
 * Success posts its payment page into the WebView, and an Error shows its message, or "Server
 * error" when it has none.
 */
package me.co.talderia.cosmetics.ui.cart.payment.web

import kotlinx.coroutines.flow.FlowCollector
import cart.payment.CartPaymentViewModel

internal class PaymentStateCollector(private val activity: CartPaymentWebActivity) : FlowCollector<CartPaymentViewModel.UiState> {

    override suspend fun emit(value: CartPaymentViewModel.UiState) {
        activity.showProgressBar(value is CartPaymentViewModel.UiState.Loading)

        when (value) {
            is CartPaymentViewModel.UiState.Success -> {
                activity.loadPaymentPage(value.cartPayment)
            }

            is CartPaymentViewModel.UiState.Error -> {
                activity.errorHandler.showErrorMessage(value.error ?: "Server error")
            }

            is CartPaymentViewModel.UiState.Loading -> {
                // nothing to do
            }
        }
    }
}
