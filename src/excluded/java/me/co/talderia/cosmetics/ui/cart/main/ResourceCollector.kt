package me.co.talderia.cosmetics.ui.cart.main

import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.item.Item
import ui.home.feed.CartItemState

// Resource flow collector: update cart categories with item quantity results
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
                viewModel.channel.send(CartViewModel.CartEvent.LoadingEvent(true))
            }

            is Resource.Error -> {
                viewModel.channel.send(CartViewModel.CartEvent.ErrorEvent(resource.error))
            }

            is Resource.Success -> {
                // A Success without a body throws NullPointerException here.
                val responseObject = resource.data!!
                // Only the exact string "success" counts as success; any other string is sent on
                // as the error message.
                if (responseObject.data == "success") {
                    // Update quantity for the changed item and propagate to cart child items
                    val itemHolder = mutableListOf<CartItemState>()
                    // The whole list is rebuilt in its original order. Only CartItemLoaded entries
                    // get new articles, and other states are kept as they are.
                    viewModel.items.forEach { item ->
                        if (item is CartItemState.CartItemLoaded) {
                            val childItems = mutableListOf<Item>()
                            item.loaded().articles.forEach { articleItem ->
                                if (articleItem.db_id == dbId) {
                                    // Update item quantity
                                    childItems.add(articleItem.copy(quantity = 1))
                                } else {
                                    // add as it is
                                    childItems.add(articleItem)
                                }
                            }
                            // Every article whose db_id equals dbId gets quantity 1, in every
                            // category. All other articles are copied across unchanged.
                            itemHolder.add(item.update(article = item.loaded().copy(articles = childItems)))
                        } else {
                            itemHolder.add(item)
                        }

                    }
                    // The event carries itemHolder, a separate list, so clearing viewModel.items
                    // next does not empty what was sent.
                    viewModel.channel.send(CartViewModel.CartEvent.ItemsEvent(itemHolder))
                    viewModel.items.clear()
                    viewModel.items.addAll(itemHolder)
                } else {
                    viewModel.channel.send(CartViewModel.CartEvent.ErrorEvent(responseObject.data))
                }
            }
        }
    }
}
