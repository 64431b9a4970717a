/*
 * Turns AddressEditViewModel events into calls on CartEditAddressActivity. Every event first sets
 * the progress bar, showing it only for SetLoading. Any other event type hides the bar and then
 * reports an error, a message, a loaded address, a saved address or a loaded cart.
 */
package me.co.talderia.cosmetics.ui.cart.address.edit

import kotlinx.coroutines.flow.FlowCollector
import app.ui.util.showToast

class UiEventCollector(private val context: CartEditAddressActivity) :
    FlowCollector<AddressEditViewModel.AddressEditEvent> {
    override suspend fun emit(value: AddressEditViewModel.AddressEditEvent) {
        val isLoading = value is AddressEditViewModel.AddressEditEvent.SetLoading
        context.showProgressBar(isLoading)
        // A loading event needs no further handling once the bar is shown.
        if (isLoading) return
        when (value) {
            is AddressEditViewModel.AddressEditEvent.ShowError ->
                context.errorHandler.showErrorMessage(value.error ?: "Server error")
            is AddressEditViewModel.AddressEditEvent.AddressLoaded ->
                context.selectAddressOrFinish()
            is AddressEditViewModel.AddressEditEvent.AddressUpdated ->
                context.onAddressSaved(value.newAddress)
            is AddressEditViewModel.AddressEditEvent.ShowMessage ->
                value.messageRes.showToast(context)
            is AddressEditViewModel.AddressEditEvent.CartLoaded -> {
                // Result code 134 is returned to the caller before the screen closes.
                context.setResult(134)
                context.finish()
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
