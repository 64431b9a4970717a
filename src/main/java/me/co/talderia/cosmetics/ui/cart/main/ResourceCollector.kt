package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.item.Item
import ui.home.feed.CartItemState

// Resource flow collector: marks the item added to favourites in the cart categories
class ResourceCollector(
    private val viewModel: CartViewModel,
    private val dbId: Int
) : FlowCollector<Resource<ResponseObject<String>>> {
    override suspend fun emit(value: Resource<ResponseObject<String>>) {
        collectResource(value)
    }

    suspend fun collectResource(resource: Resource<ResponseObject<String>>) {
        when (resource) {
            is Resource.Loading -> {
                viewModel.channel.send(CartViewModel.CartEvent.Loading(true))
            }

            is Resource.Error -> {
                viewModel.channel.send(CartViewModel.CartEvent.Toast(resource.error))
            }

            is Resource.Success -> {
                // A Success without a body throws NullPointerException here.
                val responseObject = resource.data!!
                // Only the exact string "success" counts as success; any other string is sent on
                // as the error message.
                if (responseObject.data == "success") {
                    // Mark the changed item and propagate to cart child items
                    val itemHolder = mutableListOf<CartItemState>()
                    // The whole list is rebuilt in its original order. Only CartItemLoaded entries
                    // get new articles, and other states are kept as they are.
                    viewModel.items.forEach { item ->
                        if (item is CartItemState.CartItemLoaded) {
                            val childItems = mutableListOf<Item>()
                            item.holder.articles.forEach { articleItem ->
                                if (articleItem.db_id == dbId) {
                                    // Sets the count to 1, matching the "> 0" test in toggleFavorite.
                                    childItems.add(articleItem.copy(favorite_lists_count = 1))
                                } else {
                                    // add as it is
                                    childItems.add(articleItem)
                                }
                            }
                            // Every article whose db_id equals dbId gets favorite_lists_count 1,
                            // in every category. All other articles are copied across unchanged.
                            itemHolder.add(item.copy(holder = item.holder.copy(articles = childItems)))
                        } else {
                            itemHolder.add(item)
                        }

                    }
                    // The event carries itemHolder, a separate list, so clearing viewModel.items
                    // next does not empty what was sent.
                    viewModel.channel.send(CartViewModel.CartEvent.ItemsLoaded(itemHolder))
                    viewModel.items.clear()
                    viewModel.items.addAll(itemHolder)
                } else {
                    viewModel.channel.send(CartViewModel.CartEvent.Toast(responseObject.data))
                }
            }
        }
    }
}
