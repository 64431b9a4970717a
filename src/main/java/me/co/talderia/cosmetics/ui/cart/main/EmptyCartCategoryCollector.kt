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
                viewModel.channel.send(CartViewModel.CartEvent.Loading(true))
            }

            is Resource.Error -> {
                viewModel.channel.send(CartViewModel.CartEvent.Toast(resource.error))
            }

            is Resource.Success -> {
                val response = resource.data
                // A null body sends nothing. Null data with no error also sends nothing.
                response?.let {
                    val error = response.error
                    if (error == null) {
                        response.data?.let { categories ->
                            viewModel.items.clear()
                            for (category in categories) {
                                // The numeric codes are stored as strings, and type, brand_logo
                                // and brand_intro are left empty.
                                val newItem = ItemsHolder(
                                    name = category.categoryDescription,
                                    type = "",
                                    category_id = category.mainCategoryCode.toString(),
                                    categoryCode = category.categoryCode.toString(),
                                    articles = category.articles,
                                    brand_logo = "",
                                    brand_intro = ""
                                )
                                viewModel.items.add(CartItemState.CartItemLoaded(newItem))
                            }
                            // One event with every category; toList() snapshots the list, since
                            // items is cleared and refilled by later updates.
                            viewModel.channel.send(CartViewModel.CartEvent.ItemsLoaded(viewModel.items.toList()))

                        }
                    } else {
                        viewModel.channel.send(CartViewModel.CartEvent.Toast(error))
                    }
                }
            }
        }
    }

    // Reports a failure of the flow as an error event
    class ErrorLogger(private val viewModel: CartViewModel) {
        suspend fun resumeWithError(
            collector: FlowCollector<Resource<ResponseList<EmptyCartCategory>>>,
            exception: Throwable
        ) {
            // Throwable.toString() gives the exception class name followed by its message, if
            // there is one.
            viewModel.channel.send(CartViewModel.CartEvent.Toast(exception.toString()))

        }

    }
}
