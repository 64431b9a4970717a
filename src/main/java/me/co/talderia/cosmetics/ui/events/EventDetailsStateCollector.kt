/*
 * Turns each UI event from the view model into a change on the detail screen. Every event first
 * calls showProgressBar, with true only for LoadingState. Any other event then takes exactly one
 * branch: drawing the event, filling the related list, animating the cart, updating the cart count
 * or showing a message. It reaches the activity's internal members when each event arrives.
 */
package me.co.talderia.cosmetics.ui.events

import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.ui.events.EventViewModel.UiEvent
import me.co.talderia.cosmetics.ui.events.EventViewModel.UiEvent.ErrorMessage
import me.co.talderia.cosmetics.ui.events.EventViewModel.UiEvent.FlashMessage
import me.co.talderia.cosmetics.ui.events.EventViewModel.UiEvent.ItemAddedToCart
import me.co.talderia.cosmetics.ui.events.EventViewModel.UiEvent.ItemCount
import me.co.talderia.cosmetics.ui.events.EventViewModel.UiEvent.ItemsLoaded
import me.co.talderia.cosmetics.ui.events.EventViewModel.UiEvent.LoadingState
import me.co.talderia.cosmetics.ui.events.EventViewModel.UiEvent.ShowEventError
import me.co.talderia.cosmetics.ui.events.EventViewModel.UiEvent.SimilarProductsLoaded
import app.ui.util.showSnackbarAction
import app.ui.util.showToast

class EventDetailsStateCollector(
    private val activity: EventDetailsActivity,
) : FlowCollector<UiEvent> {

    override suspend fun emit(value: UiEvent) {
        with(activity) {
            val loading = value is LoadingState
            showProgressBar(loading)

            // Returning here means the LoadingState branch below is never reached, so a loading
            // event only toggles the spinner.
            if (loading) return@with

            // SimilarProductsLoaded draws only its first element as the event. An ErrorMessage
            // with a null error shows the fixed fallback text.
            when (value) {
                is ErrorMessage -> errorHandler.showErrorMessage(value.error ?: "Server error")
                is SimilarProductsLoaded -> renderEvent(value.similarProducts[0])
                is ItemsLoaded -> adapter.submitList(value.items)
                is ItemAddedToCart -> binding.addToCart.animateToCart(clickedView!!, window)
                is FlashMessage -> value.message.showSnackbarAction(this)
                is ItemCount -> binding.addToCart.setCartItemCount(value.count)
                is ShowEventError -> {
                    R.string.bossts.showToast(this)
                    // An event error shows the toast and then closes the screen.
                    finish()
                }
                // Already handled above
                is LoadingState -> Unit
            }
        }
    }
}
