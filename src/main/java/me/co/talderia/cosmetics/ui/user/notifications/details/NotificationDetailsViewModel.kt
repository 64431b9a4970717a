/*
 * Backs a notification detail screen by loading the notification and the cart count, toggling
 * favorites, adding items to the cart and reporting that the notification was opened. Each public
 * action launches a coroutine in viewModelScope that collects one repository flow and turns its
 * Resource states into UiEvents on a single channel. The shared items list is filled by
 * loadNotifications from the notification's similar products. The favorite and cart actions then
 * rebuild that list with one item changed, so an update before any notification has loaded emits
 * an empty list.
 */
package me.co.talderia.cosmetics.ui.user.notifications.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.ui.FeatureFlags
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.Notification
import me.co.talderia.cosmetics.models.NotificationEventRequest
import me.co.talderia.cosmetics.models.item.Item
import me.co.talderia.cosmetics.models.requests.RemoveItemFromFavsRequest
import cosmetics.remote.CosmeticsDataSource

class NotificationDetailsViewModel(private val repository: CosmeticsDataSource) : ViewModel() {

    /**
     * Mirrors the similar products last sent to the UI. Each update builds a new list, replaces
     * this list's contents with it, then emits it, so the receiver never holds this backing list.
     */
    private val items = mutableListOf<Item>()

    /**
     * Every outcome reaches the screen as one of these events; LoadingEvent keeps its flag private
     * and is only ever sent with true here, so receivers can act only on its type.
     */
    sealed class UiEvent() {
        class NotificationLoaded(val notification: Notification) : UiEvent()
        class LoadingEvent(private val loading: Boolean) : UiEvent()
        class ItemsLoaded(val list: List<Item>) : UiEvent()
        class CartCount(val count: Int) : UiEvent()

        data object ItemAddedToCart : UiEvent()
        class ErrorEvent(val message: String?) : UiEvent()
        class MessageEvent(val message: String) : UiEvent()
    }

    /**
     * A default Channel has no buffer, so each send suspends the sending coroutine until a
     * collector takes the event. receiveAsFlow hands each event to just one collector.
     */
    private val channel = Channel<UiEvent>()
    val events = channel.receiveAsFlow()

    /**
     * Returns the Job; when the user is not logged in it ends at once without sending any event.
     */
    fun loadCart() = viewModelScope.launch {
        if (!FeatureFlags.isLoggedIn()) return@launch
        // An exception thrown by the repository flow ends collection and is reported with its
        // toString text as the message.
        repository.getCart().catch {
            channel.send(UiEvent.ErrorEvent(it.toString()))
        }.collect { result ->
            when (result) {
                is Resource.Loading -> {
                    // Show a loading indicator
                    channel.send(UiEvent.LoadingEvent(loading = true))
                }

                is Resource.Success -> {
                    // A Success without a body ends handling of this emission without sending an
                    // event.
                    result.data ?: return@collect
                    // A body that carries an error sends nothing at all, so the cart count is left
                    // as it was.
                    if (result.data.error == null) {
                        // The count is every available plus every unavailable article, so 3
                        // available and 2 unavailable send CartCount(5). Repeated ids are counted
                        // each time.
                        val itemIds = mutableListOf<Int>()

                        result.data.data?.let { cart ->
                            cart.allAvailableArticles.forEach {
                                itemIds.add(it.db_id)
                            }
                            cart.unavailableArticles.forEach {
                                itemIds.add(it.db_id)
                            }

                            channel.send(UiEvent.CartCount(itemIds.size))
                        }
                    }
                }

                is Resource.Error -> {
                    channel.send(UiEvent.ErrorEvent(result.error))
                }
            }
        }
    }

    fun loadNotifications(id: Int, type: String) = viewModelScope.launch {
        repository.getNotification(id, type).catch {
            channel.send(UiEvent.ErrorEvent(it.toString()))
        }.collect { result ->
            when (result) {
                is Resource.Loading -> {
                    // Show a loading indicator
                    channel.send(UiEvent.LoadingEvent(loading = true))
                }

                is Resource.Success -> {
                    result.data ?: return@collect
                    if (result.data.error != null) {
                        channel.send(UiEvent.ErrorEvent(result.data.error))
                    } else {
                        // Clearing first makes a reload replace the previous similar products
                        // instead of appending to them; a null similar_products leaves the list
                        // empty.
                        this@NotificationDetailsViewModel.items.clear()
                        result.data.data?.similar_products?.let {
                            this@NotificationDetailsViewModel.items.addAll(it)
                        }
                        channel.send(UiEvent.NotificationLoaded(result.data.data!!))
                    }
                }

                is Resource.Error -> {
                    channel.send(UiEvent.ErrorEvent(result.error))
                }
            }
        }
    }

    /**
     * Chooses by the count on the item the caller passes, not on the copy held in items. A count
     * of 2 leads to removal and a count of 0 leads to adding, and either way the stored copy is
     * overwritten afterwards.
     */
    fun toggleFavorite(item: Item) {
        if (item.favorite_lists_count > 0) {
            removeFromFavorites(item.db_id)
            return
        }
        addToFavorites(item.db_id)
    }

    /**
     * The server's answer decides success: only a body whose data equals "success" updates the
     * list.
     */
    private fun addToFavorites(item: Int) = viewModelScope.launch {
        repository.addItemToFavorites(item).catch {
            channel.send(UiEvent.ErrorEvent(it.toString()))
        }.collect { result ->
            when (result) {
                is Resource.Loading -> {
                    // Show a loading indicator
                    channel.send(UiEvent.LoadingEvent(loading = true))
                }

                is Resource.Success -> {
                    if (result.data!!.data == "success") {
                        // Successful response
                        val hashList = mutableListOf<Item>()
                        // Builds a new list in the same order with every item whose db_id matches
                        // set to favorite_lists_count = 1. If no item matches, the same items are
                        // emitted unchanged.
                        for (hash in items) {
                            if (hash.db_id == item) {
                                val newHash = hash.copy(
                                    favorite_lists_count = 1
                                )
                                hashList.add(newHash)
                            } else {
                                hashList.add(hash)
                            }
                        }
                        // addAll copies the elements into the backing list, so the list sent next
                        // and items do not share storage.
                        items.clear()
                        items.addAll(hashList)
                        channel.send(UiEvent.ItemsLoaded(hashList))
                    } else {
                        // The response body carries the error text
                        channel.send(UiEvent.ErrorEvent(result.data.data))
                    }
                }

                is Resource.Error -> {
                    channel.send(UiEvent.ErrorEvent(result.error))
                }
            }
        }
    }

    /**
     * The id goes out as a one-element array. Any Success counts as removed without looking at the
     * body, and matching items get favorite_lists_count = 0.
     */
    private fun removeFromFavorites(item: Int) = viewModelScope.launch {
        val request = RemoveItemFromFavsRequest(article_id = intArrayOf(item))
        repository.removeItemFromFavorites(request).catch {
            channel.send(UiEvent.ErrorEvent(it.toString()))
        }.collect { result ->
            when (result) {
                is Resource.Loading -> {
                    // Show a loading indicator
                    channel.send(UiEvent.LoadingEvent(loading = true))
                }

                is Resource.Success -> {
                    // Successful response
                    val hashList = mutableListOf<Item>()
                    for (hash in items) {
                        if (hash.db_id == item) {
                            val newHash = hash.copy(
                                favorite_lists_count = 0
                            )
                            hashList.add(newHash)
                        } else {
                            hashList.add(hash)
                        }
                    }
                    items.clear()
                    items.addAll(hashList)
                    channel.send(UiEvent.ItemsLoaded(hashList))
                }

                is Resource.Error -> {
                    channel.send(UiEvent.ErrorEvent(result.error))
                }
            }
        }
    }

    /**
     * Always asks for a quantity of 1.
     */
    fun addToCart(item: Int) = viewModelScope.launch {
        repository.addItemToCart(item, 1).catch {
            channel.send(UiEvent.ErrorEvent(it.toString()))
        }.collect { result ->
            when (result) {
                is Resource.Loading -> {
                    // Show a loading indicator
                    channel.send(UiEvent.LoadingEvent(loading = true))
                }

                is Resource.Success -> {
                    // The checks run in order: a body error stops with ErrorEvent, then a flash
                    // message stops with MessageEvent, and only then does the item count as added.
                    result.data ?: return@collect
                    // Successful response
                    if (result.data.error != null) {
                        channel.send(UiEvent.ErrorEvent(result.data.error))
                        return@collect
                    }
                    // A flash message is shown instead of the added event, and isAlreadyInCart is left
                    // unchanged for the item.
                    if (result.data.data?.flashMessage != null) {
                        channel.send(UiEvent.MessageEvent(result.data.data.flashMessage))
                        return@collect
                    }
                    // This event is sent before the list update. Because the channel has no
                    // buffer, the updated list goes out only after a collector has taken this
                    // event.
                    channel.send(UiEvent.ItemAddedToCart)
                    // Marks every item whose db_id matches as isAlreadyInCart = true and keeps all
                    // other items and their order.
                    val hashList = mutableListOf<Item>()
                    for (hash in items) {
                        if (hash.db_id == item) {
                            val newHash = hash.copy(
                                isAlreadyInCart = true
                            )
                            hashList.add(newHash)
                        } else {
                            hashList.add(hash)
                        }
                    }
                    items.clear()
                    items.addAll(hashList)
                    channel.send(UiEvent.ItemsLoaded(hashList))
                }

                is Resource.Error -> {
                    channel.send(UiEvent.ErrorEvent(result.error))
                }
            }
        }
    }

    /**
     * Reports an "opened" event for the notification id; only loading and errors reach the screen.
     */
    fun markOpened(id: Int) = viewModelScope.launch {
        repository.sendNotificationEvent(
            NotificationEventRequest(
                notificationId = id,
                eventType = "opened"
            )
        ).catch {
            channel.send(UiEvent.ErrorEvent(it.toString()))
        }.collect { result ->
            when (result) {
                is Resource.Loading -> {
                    // Show a loading indicator
                    channel.send(UiEvent.LoadingEvent(loading = true))
                }

                is Resource.Success -> {
                    // A Success with a missing body or no error sends nothing.
                    if (result.data?.error != null) {
                        channel.send(UiEvent.ErrorEvent(result.data.error))

                    }
                    // Successful response
                }

                is Resource.Error -> {
                    channel.send(UiEvent.ErrorEvent(result.error))
                }
            }
        }
    }
}
