/*
 * Applies the result of an item update to the view model's cart entries. On success it rebuilds
 * every loaded entry: each article whose db_id equals itemId is copied with favorite_lists_count
 * reset to 0. Loading, empty and error entries are kept unchanged. The rebuilt list is sent as
 * ItemsLoaded and then replaces the contents of viewModel.items. Loading and Error results only
 * send progress or a Toast, and the success payload itself is never read.
 */
package me.co.talderia.cosmetics.ui.cart.main

import ui.home.feed.CartItemState
import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.item.Item

class ItemsUpdateResourceEffect(private val viewModel: CartViewModel, private val itemId: Int) :
    FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        when (value) {
            is Resource.Loading -> viewModel.channel.send(CartViewModel.CartEvent.Loading(true))
            is Resource.Error -> viewModel.channel.send(CartViewModel.CartEvent.Toast(value.error))
            is Resource.Success -> {
                // A fresh list is built instead of editing viewModel.items while looping over it,
                // so the entries keep their order and count.
                val newItems = mutableListOf<CartItemState>()
                for (item in viewModel.items) {
                    when (item) {
                        is CartItemState.CartItemLoaded -> {
                            val articles = mutableListOf<Item>()
                            for (article in item.holder.articles) {
                                if (article.db_id == itemId) {
                                    // The matched article stays in place with favorite_lists_count
                                    // set to 0 rather than being removed. Every holder is scanned, so
                                    // all matches are reset.
                                    articles.add(article.copy(favorite_lists_count = 0))
                                } else {
                                    articles.add(article)
                                }
                            }

                            val holder = item.holder.copy(
                                articles = articles
                            )

                            newItems.add(item.copy(holder = holder))
                        }
                        is CartItemState.CartItemLoading -> {
                            newItems.add(item)
                        }
                        is CartItemState.CartItemEmpty -> {
                            newItems.add(item)
                        }
                        is CartItemState.CartItemError -> {
                            newItems.add(item)
                        }
                    }
                }

                // The event is sent first. Then viewModel.items is cleared and refilled in place,
                // so the same mutable list instance now holds the rebuilt entries.
                viewModel.channel.send(CartViewModel.CartEvent.ItemsLoaded(newItems))
                viewModel.items.clear()
                viewModel.items.addAll(newItems)
            }
        }
    }
}
