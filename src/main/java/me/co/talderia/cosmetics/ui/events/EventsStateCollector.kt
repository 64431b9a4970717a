/*
 * Applies view model events to the list screen. LoadingState only shows the progress bar. An error
 * shows its message, or a fixed fallback when the message is null. SimilarProductsLoaded replaces
 * the list adapter with a new EventsAdapter over its items. Every other event only calls
 * showProgressBar(false).
 */
package me.co.talderia.cosmetics.ui.events

import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.ui.events.EventViewModel.UiEvent
import me.co.talderia.cosmetics.ui.events.EventViewModel.UiEvent.ErrorMessage
import me.co.talderia.cosmetics.ui.events.EventViewModel.UiEvent.LoadingState
import me.co.talderia.cosmetics.ui.events.EventViewModel.UiEvent.SimilarProductsLoaded

class EventsStateCollector(
    private val activity: EventsActivity,
) : FlowCollector<UiEvent> {

    override suspend fun emit(value: UiEvent) {
        with(activity) {
            val loading = value is LoadingState
            showProgressBar(loading)

            if (loading) return@with

            when (value) {
                is ErrorMessage -> errorHandler.showErrorMessage(value.error ?: "Server error")
                is SimilarProductsLoaded -> binding.recyclerView.adapter =
                    EventsAdapter(value.similarProducts, this)

                else -> {}
            }
        }
    }
}
