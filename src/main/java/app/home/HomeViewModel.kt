/*
 * A view model for a home feed screen that turns repository flows into one-shot HomeEvent values
 * for the UI. Each action launches a coroutine in viewModelScope, collects a Resource flow from
 * the repository and maps Loading, Error and Success onto events. Exceptions thrown upstream
 * become ErrorShown through catch. The private items list holds the current feed entries:
 * applyHome rebuilds it from a Home response, and the favourite and cart-flag updates replace it
 * with copied entries and then resend the whole list.
 */
package app.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.FeatureFlags
import app.ui.util.DeliveryPriceFormatter
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.ResponseKeychainRequest
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.cart.CartMetadata
import me.co.talderia.cosmetics.models.item.Item
import me.co.talderia.cosmetics.models.requests.RemoveItemFromFavsRequest
import me.co.talderia.cosmetics.models.responses.Home
import ui.home.feed.CartItemState

/**
 * All work runs in coroutines on viewModelScope, so it is cancelled when the view model is
 * cleared. Every public method returns immediately, and results arrive only through events.
 */
class HomeViewModel(private val repository: CosmeticsDataSource) : ViewModel() {
    /**
     * Shared by every coroutine below. It is replaced as a whole (clear then addAll) so that each
     * later update maps over the latest flags. An update sees an empty list until applyHome has
     * run.
     */
    private val items = mutableListOf<CartItemState>()
    /**
     * Default capacity is rendezvous, so each send suspends its coroutine until a collector of
     * events takes the value.
     */
    private val eventChannel = Channel<HomeEvent>()
    /**
     * receiveAsFlow hands each event to a single collector. Two collectors would split the events
     * between them, not each receive all of them.
     */
    private val eventFlow = eventChannel.receiveAsFlow()

    /**
     * Exposed as Flow so callers can only read events, never send them.
     */
    val events: Flow<HomeEvent> get() = eventFlow

    /**
     * Always adds a quantity of 1. Loading sends LoadingChanged(true), and this class never sends
     * false.
     */
    fun addToCart(itemId: Int) = viewModelScope.launch {
        repository
            .addItemToCart(itemId, 1)
            .catch { eventChannel.send(HomeEvent.ErrorShown(it.toString())) }
            .collect { resource ->
                when (resource) {
                    is Resource.Loading -> eventChannel.send(HomeEvent.LoadingChanged(true))
                    is Resource.Error -> eventChannel.send(HomeEvent.ErrorShown(resource.error))
                    is Resource.Success -> {
                        // A Success with null data sends no event at all.
                        resource.data?.let { response ->
                            response.error?.let { errorText ->
                                eventChannel.send(HomeEvent.ErrorShown(errorText))
                            } ?: run {
                                // A null data gives a null cart and so no flash message, which
                                // falls through to the normal added-to-cart branch.
                                val cart = response.data as Cart?
                                val flashMessage = cart?.flashMessage

                                // A flash message takes priority: when one is present the item is
                                // not flagged and the cart count is not refreshed.
                                if (flashMessage != null) {
                                    eventChannel.send(HomeEvent.FlashMessageShown(flashMessage))
                                } else {
                                    eventChannel.send(HomeEvent.ItemAddedToCart)
                                    // Both calls launch their own coroutines, so this collector
                                    // does not wait for the flag update or the count request to
                                    // finish.
                                    updateItemFlags(itemId)
                                    loadCartCount()
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Does nothing for guests. Loading is ignored here, so a count refresh never sends a loading
     * event.
     */
    fun loadCartCount() = viewModelScope.launch {
        if (!FeatureFlags.isLoggedIn()) return@launch
        repository
            .getCartMetaData()
            .catch { eventChannel.send(HomeEvent.ErrorShown(it.toString())) }
            .collect { resource ->
                when (resource) {
                    is Resource.Loading -> Unit
                    is Resource.Error -> eventChannel.send(HomeEvent.ErrorShown(resource.error))
                    is Resource.Success -> {
                        resource.data?.let { response ->
                            if (response.error == null) {
                                // Non-null cast: a Success without error is expected to carry
                                // CartMetadata.
                                val meta = response.data as CartMetadata
                                eventChannel.send(HomeEvent.CartCountChanged(meta.articles_count))
                            } else {
                                // A server error is reported as a count of -1, not as ErrorShown,
                                // so the error text is not shown to the user.
                                eventChannel.send(HomeEvent.CartCountChanged(-1))
                            }
                        }
                    }
                }
            }
    }

    /**
     * The login state is read once per call, which decides whether the banners endpoint or the
     * guest endpoint is used.
     */
    fun loadItems() {
        if (FeatureFlags.isLoggedIn()) {
            loadAuthenticatedItems()
        } else {
            loadGuestItems()
        }
    }

    private fun loadAuthenticatedItems() = viewModelScope.launch {
        repository
            .getHomeBannersAndShortcuts()
            .catch { eventChannel.send(HomeEvent.ErrorShown(it.toString())) }
            .collect { resource ->
                when (resource) {
                    is Resource.Loading -> eventChannel.send(HomeEvent.LoadingChanged(true))
                    is Resource.Error -> eventChannel.send(HomeEvent.ErrorShown(resource.error))
                    is Resource.Success -> resource.data?.let { response ->
                        response.error?.let { errorText ->
                            eventChannel.send(HomeEvent.ErrorShown(errorText))
                        } ?: run {
                            // The cart count is requested in parallel before the home content is
                            // processed.
                            loadCartCount()
                            val home = response.data as Home
                            DeliveryPriceFormatter.format(home.freeDeliveryMessage)
                            // loadHome sends HomeLoaded and then rebuilds items from the same
                            // Home.
                            loadHome(home)
                        }
                    }
                }
            }
    }

    /**
     * The guest path does not request the cart count, which loadCartCount would skip anyway for
     * logged-out users.
     */
    private fun loadGuestItems() = viewModelScope.launch {
        repository
            .getHomeForNotLoggedInUsers()
            .catch { eventChannel.send(HomeEvent.ErrorShown(it.toString())) }
            .collect { resource ->
                when (resource) {
                    is Resource.Loading -> eventChannel.send(HomeEvent.LoadingChanged(true))
                    is Resource.Error -> eventChannel.send(HomeEvent.ErrorShown(resource.error))
                    is Resource.Success -> resource.data?.let { response ->
                        response.error?.let { errorText ->
                            eventChannel.send(HomeEvent.ErrorShown(errorText))
                        } ?: run {
                            loadHome(response.data as Home)
                        }
                    }
                }
            }
    }

    /**
     * A count above zero means the item is in at least one list. For example, 3 leads to a remove
     * and 0 leads to an add.
     */
    fun toggleFavorite(item: Item) {
        if (item.favorite_lists_count > 0) {
            removeFromFavorites(item.db_id)
        } else {
            addToFavorites(item.db_id)
        }
    }

    /**
     * The request carries the item id and the action text. The action is echoed back in
     * ActionTriggered only when the response data is exactly "success".
     */
    fun submitKeychainAction(itemId: Int, action: String) = viewModelScope.launch {
        repository
            .responseKeychainUser(ResponseKeychainRequest(itemId, action))
            .catch { eventChannel.send(HomeEvent.ErrorShown(it.toString())) }
            .collect { resource ->
                when (resource) {
                    is Resource.Loading -> eventChannel.send(HomeEvent.LoadingChanged(true))
                    is Resource.Error -> eventChannel.send(HomeEvent.ErrorShown(resource.error))
                    is Resource.Success -> resource.data?.let { response ->
                        if (response.data == "success") {
                            eventChannel.send(HomeEvent.ActionTriggered(action))
                        } else {
                            // Any other response data is treated as the error message to show.
                            eventChannel.send(HomeEvent.ErrorShown(response.data as String))
                        }
                    }
                }
            }
    }

    /**
     * On success only the local copies are changed; nothing is reloaded from the server.
     */
    private fun addToFavorites(itemId: Int) = viewModelScope.launch {
        repository
            .addItemToFavorites(itemId)
            .catch { eventChannel.send(HomeEvent.ErrorShown(it.toString())) }
            .collect { resource ->
                when (resource) {
                    is Resource.Loading -> eventChannel.send(HomeEvent.LoadingChanged(true))
                    is Resource.Error -> eventChannel.send(HomeEvent.ErrorShown(resource.error))
                    is Resource.Success -> {
                        val response = resource.data!!
                        if (response.data == "success") {
                            // The item is matched by db_id in both Loaded and Loading holders, and
                            // every match gets a count of 1. Empty and Error entries are kept as
                            // they are.
                            val updated = items.map { cartItem ->
                                when (cartItem) {
                                    is CartItemState.CartItemLoaded -> cartItem.copy(
                                        holder = cartItem.holder.copy(
                                            articles = cartItem.holder.articles.map { item ->
                                                if (item.db_id == itemId) {
                                                    item.copy(favorite_lists_count = 1)
                                                } else {
                                                    item
                                                }
                                            }
                                        )
                                    )

                                    is CartItemState.CartItemLoading -> cartItem.copy(
                                        holder = cartItem.holder.copy(
                                            articles = cartItem.holder.articles.map { item ->
                                                if (item.db_id == itemId) {
                                                    item.copy(favorite_lists_count = 1)
                                                } else {
                                                    item
                                                }
                                            }
                                        )
                                    )

                                    is CartItemState.CartItemEmpty -> cartItem
                                    is CartItemState.CartItemError -> cartItem
                                }
                            }
                            // Replaces the contents so that later updates, such as a removal,
                            // start from the new counts.
                            items.clear()
                            items.addAll(updated)
                            // Sends the new list rather than items itself, so the UI gets a list
                            // that later clears of items do not change.
                            eventChannel.send(HomeEvent.ItemListUpdated(updated))
                        } else {
                            eventChannel.send(HomeEvent.ErrorShown(response.data as String))
                        }
                    }
                }
            }
    }

    /**
     * The request takes an array of ids; here it always holds just one.
     */
    private fun removeFromFavorites(itemId: Int) = viewModelScope.launch {
        repository
            .removeItemFromFavorites(RemoveItemFromFavsRequest(intArrayOf(itemId)))
            .catch { eventChannel.send(HomeEvent.ErrorShown(it.toString())) }
            .collect { resource ->
                when (resource) {
                    is Resource.Loading -> eventChannel.send(HomeEvent.LoadingChanged(true))
                    is Resource.Error -> eventChannel.send(HomeEvent.ErrorShown(resource.error))
                    is Resource.Success -> {
                        val response = resource.data!!
                        if (response.data == "success") {
                            val updated = items.map { cartItem ->
                                when (cartItem) {
                                    is CartItemState.CartItemLoaded -> cartItem.copy(
                                        holder = cartItem.holder.copy(
                                            articles = cartItem.holder.articles.map { item ->
                                                if (item.db_id == itemId) {
                                                    // Set to 0 even when the item was in several lists,
                                                    // so the next toggleFavorite adds it again.
                                                    item.copy(favorite_lists_count = 0)
                                                } else {
                                                    item
                                                }
                                            }
                                        )
                                    )

                                    is CartItemState.CartItemLoading -> cartItem.copy(
                                        holder = cartItem.holder.copy(
                                            articles = cartItem.holder.articles.map { item ->
                                                if (item.db_id == itemId) {
                                                    item.copy(favorite_lists_count = 0)
                                                } else {
                                                    item
                                                }
                                            }
                                        )
                                    )

                                    is CartItemState.CartItemEmpty -> cartItem
                                    is CartItemState.CartItemError -> cartItem
                                }
                            }
                            items.clear()
                            items.addAll(updated)
                            eventChannel.send(HomeEvent.ItemListUpdated(updated))
                        } else {
                            eventChannel.send(HomeEvent.ErrorShown(response.data as String))
                        }
                    }
                }
            }
    }

    /**
     * Because the channel is rendezvous, applyHome starts only after a collector has taken
     * HomeLoaded, so the UI sees the Home before the item list.
     */
    private fun loadHome(home: Home) = viewModelScope.launch {
        eventChannel.send(HomeEvent.HomeLoaded(home))
        applyHome(home)
    }

    // Flags the item just added to the cart inside the brand sections
    private fun updateItemFlags(itemId: Int) = viewModelScope.launch {
        // Only CartItemLoading entries are rewritten. CartItemLoaded entries (category and
        // selected sections) stay unchanged even if they hold the same item.
        val updated = items.map { cartItem ->
            when (cartItem) {
                is CartItemState.CartItemLoaded -> cartItem
                is CartItemState.CartItemLoading -> cartItem.copy(
                    holder = cartItem.holder.copy(
                        articles = cartItem.holder.articles.map { item ->
                            if (item.db_id == itemId) {
                                item.copy(isAlreadyInCart = true)
                            } else {
                                item
                            }
                        }
                    )
                )
                is CartItemState.CartItemEmpty -> cartItem
                is CartItemState.CartItemError -> cartItem
            }
        }
        // The same replace-then-send pattern as the favourite updates keeps items and the sent
        // list in step.
        items.clear()
        items.addAll(updated)
        eventChannel.send(HomeEvent.ItemListUpdated(updated))
    }

    /**
     * Maps each section by its type: category or selected to Loaded, brand to Loading, giveaway to
     * Empty built from home.giveaway, and popular_categories to Error only when its categories
     * list is non-null and non-empty. Other types are dropped. For example, types category, brand,
     * video and popular_categories with an empty list give two entries: Loaded, then Loading.
     */
    private fun applyHome(home: Home) = viewModelScope.launch {
        // Clears before rebuilding, so loading the home again does not duplicate sections.
        items.clear()
        for (item in home.articles) {
            when (item.type) {
                "category", "selected" -> items.add(CartItemState.CartItemLoaded(item))
                "brand" -> items.add(CartItemState.CartItemLoading(item))
                "giveaway" -> items.add(CartItemState.CartItemEmpty(home.giveaway))
                "popular_categories" -> item.categories?.takeIf { it.isNotEmpty() }
                    ?.let { items.add(CartItemState.CartItemError(item)) }
            }
        }
        // toList takes a snapshot so the sent list does not change with later edits to items.
        eventChannel.send(HomeEvent.ItemListUpdated(items.toList()))
    }

    /**
     * Each event is a one-shot signal sent once through the channel.
     */
    sealed class HomeEvent {
        /**
         * Carries no data; it means the add succeeded without a flash message.
         */
        data object ItemAddedToCart : HomeEvent()
        class LoadingChanged(val loading: Boolean) : HomeEvent()
        /**
         * Holds either server error text or the toString of a caught exception.
         */
        class ErrorShown(val message: String?) : HomeEvent()
        class HomeLoaded(val home: Home) : HomeEvent()
        class ItemListUpdated(val list: List<CartItemState>) : HomeEvent()
        class ActionTriggered(val action: String) : HomeEvent()
        /**
         * A value of -1 marks a failed count request rather than an empty cart.
         */
        class CartCountChanged(val count: Int) : HomeEvent()
        class FlashMessageShown(val message: String) : HomeEvent()
    }
}
