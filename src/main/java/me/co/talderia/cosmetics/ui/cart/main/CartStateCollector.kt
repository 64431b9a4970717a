/*
 * Turns each CartViewModel event into UI work on a CartActivity: the progress bar is visible only
 * while the event is Loading, and each other event hides it and is sent to a toast, a snackbar, an
 * error message or one of the activity's bind functions.
 */
package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector
import app.ui.util.showSnackbar
import app.ui.util.showToast

internal class CartStateCollector(private val activity: CartActivity) : FlowCollector<CartViewModel.CartEvent> {

    override suspend fun emit(value: CartViewModel.CartEvent) {
        // Every event updates the progress bar, so any non-loading event hides it even when it
        // only carries a message.
        val loading = value is CartViewModel.CartEvent.Loading
        activity.showProgressBar(loading)
        if (!loading) {
            // CartUpdated draws the read-only completed layout and CartLoaded the editable one. A
            // Toast event with a null message shows "Server error".
            when (value) {
                is CartViewModel.CartEvent.Error -> value.error.showToast(activity)
                is CartViewModel.CartEvent.Toast -> activity.errorHandler.showErrorMessage(value.message ?: "Server error")
                is CartViewModel.CartEvent.ItemsLoaded -> CartActivity.onUnavailableItems(activity, value.list)
                is CartViewModel.CartEvent.CartUpdated -> CartActivity.applyCompletedCart(activity, value.cart)
                is CartViewModel.CartEvent.CartLoaded -> CartActivity.applyCart(activity, value.cart)
                is CartViewModel.CartEvent.ItemSelected -> CartActivity.onGroupDiscountChanged(activity, value.id)
                is CartViewModel.CartEvent.CountChanged -> value.count.showSnackbar(activity)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
