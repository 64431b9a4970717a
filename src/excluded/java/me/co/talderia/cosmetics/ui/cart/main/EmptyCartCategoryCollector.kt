package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseList
import me.co.talderia.cosmetics.models.ItemsHolder
import me.co.talderia.cosmetics.models.cart.EmptyCartCategory
import ui.home.feed.CartItemState

// Collects empty cart categories and prepares the item list
class EmptyCartCategoryCollector(private val viewModel: CartViewModel) :
    FlowCollector<Resource<ResponseList<EmptyCartCategory>>> {
    override suspend fun emit(value: Resource<ResponseList<EmptyCartCategory>>) {
        handleEmptyCarts(value)
    }

    suspend fun handleEmptyCarts(resource: Resource<ResponseList<EmptyCartCategory>>) {
        when (resource) {
            is Resource.Loading -> {
                viewModel.channel.send(CartViewModel.CartEvent.LoadingEvent(true))
            }

            is Resource.Error -> {
                viewModel.channel.send(CartViewModel.CartEvent.ErrorEvent(resource.error))
            }

            is Resource.Success -> {
                val response = resource.data
                // A null body sends nothing. Null data with no error also sends nothing, and so
                // does an empty category list.
                response?.let {
                    val error = response.error
                    if (error == null) {
                        response.data?.let { categories ->
                            for (category in categories) {
                                // The numeric codes are stored as strings, and category_name,
                                // articles_type and articles_title are left empty.
                                val newItem = ItemsHolder(
                                    category_description = category.categoryDescription,
                                    category_name = "",
                                    category_number = category.mainCategoryCode.toString(),
                                    category_type = category.categoryCode.toString(),
                                    articles = category.articles,
                                    articles_type = "",
                                    articles_title = ""
                                )
                                // The list is cleared on each pass, so each ItemsEvent holds
                                // exactly one CartItemLoaded. After the loop, the list holds only
                                // the last category.
                                viewModel.items.clear()
                                viewModel.items.add(CartItemState.CartItemLoaded(newItem))
                                viewModel.channel.send(CartViewModel.CartEvent.ItemsEvent(viewModel.items))
                            }

                        }
                    } else {
                        viewModel.channel.send(CartViewModel.CartEvent.ErrorEvent(error))
                    }
                }
            }
        }
    }

    // Reports a failure of the flow as an error event
    private class ErrorLogger(private val viewModel: CartViewModel) {
        suspend fun resumeWithError(
            collector: FlowCollector<Resource<ResponseList<EmptyCartCategory>>>,
            exception: Throwable
        ) {
            // Throwable.toString() gives the exception class name followed by its message, if
            // there is one.
            viewModel.channel.send(CartViewModel.CartEvent.ErrorEvent(exception.toString()))

        }

    }
}
