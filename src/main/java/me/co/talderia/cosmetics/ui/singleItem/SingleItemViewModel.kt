/*
 * Loads one catalogue item, its favorite lists and the cart from the repository, and turns every
 * flow result into a UiEvent pushed through a single channel that the screen collects as
 * eventFlow. Each launch method starts its own viewModelScope coroutine, maps Loading, Error and
 * Success the same way, and routes exceptions from the flow to ShowError. A successful item load
 * stores the item in currentItem, and the favorite and add-to-cart paths later copy its nested
 * product lists and resend it as ItemUpdated. Those copying paths read currentItem, so they assume
 * launchLoadItem has already delivered an item.
 */
package me.co.talderia.cosmetics.ui.singleItem

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.cosmetics.datasource.CosmeticsDataSource
import app.ui.FeatureFlags
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.FavoritesList
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.item.Item
import me.co.talderia.cosmetics.models.requests.RemoveItemFromFavsRequest

class SingleItemViewModel(
    private val repository: CosmeticsDataSource,
) : ViewModel() {

    /**
     * Events are one-shot: the screen reacts to each as it arrives rather than reading a held
     * state.
     */
    sealed class UiEvent {
        class LoadingChanged(private val loading: Boolean) : UiEvent()
        class ItemLoaded(val item: Item) : UiEvent()
        class FavoriteListsLoaded(val favorite: Boolean, val lists: List<FavoritesList>) : UiEvent()
        class CartCountUpdated(val count: Int) : UiEvent()
        data object ItemAddedToCart : UiEvent()
        data object ItemAddedToFavorites : UiEvent()
        data object ItemRemovedFromFavorites : UiEvent()
        class ShowError(val message: String?) : UiEvent()
        class ShowMessage(val message: String) : UiEvent()
        class ItemUpdated(val item: Item) : UiEvent()
    }

    /**
     * Holds the last successfully loaded item and is replaced with edited copies; reading it
     * before the first successful load throws, because it is lateinit.
     */
    private lateinit var currentItem: Item
    var quantity = 1
    /**
     * Set as soon as a load starts, before any result, so it serves as the fallback id for
     * add-to-cart and both current-item favorite calls even if that load fails.
     */
    var currentItemId = 0
    /**
     * Refilled only by a successful cart load; a failed or empty cart response leaves the previous
     * ids in place.
     */
    val cartItemIds = mutableListOf<Int>()
    /**
     * A rendezvous channel: each send suspends until the collector takes the event, and
     * receiveAsFlow hands each event to a single collector.
     */
    private val eventChannel = Channel<UiEvent>()
    val eventFlow = eventChannel.receiveAsFlow()

    fun launchLoadItem(itemId: Int) = viewModelScope.launch {
        currentItemId = itemId
        repository.getSingleItem(itemId)
            .catch { eventChannel.send(UiEvent.ShowError(it.toString())) }
            .collect { result ->
                when (result) {
                    is Resource.Loading -> eventChannel.send(UiEvent.LoadingChanged(true))
                    is Resource.Error -> eventChannel.send(UiEvent.ShowError(result.error))
                    is Resource.Success -> {
                        // A Success carrying null data sends nothing and leaves currentItem
                        // unchanged.
                        result.data?.let {
                            currentItem = it
                            eventChannel.send(UiEvent.ItemLoaded(it))
                        }
                    }
                }
            }
    }

    /**
     * The favorite flag is not used for the request; it is passed back unchanged inside
     * FavoriteListsLoaded.
     */
    fun launchLoadFavoriteLists(favorite: Boolean) = viewModelScope.launch {
        repository.getShoppingLists()
            .catch { eventChannel.send(UiEvent.ShowError(it.toString())) }
            .collect { result ->
                when (result) {
                    is Resource.Loading -> eventChannel.send(UiEvent.LoadingChanged(true))
                    is Resource.Error -> eventChannel.send(UiEvent.ShowError(result.error))
                    is Resource.Success -> {
                        // An error string takes precedence. Otherwise missing lists send
                        // ShowError(null).
                        result.data?.let { response ->
                            response.error?.let { eventChannel.send(UiEvent.ShowError(it)) }
                                ?: eventChannel.send(response.data?.let { UiEvent.FavoriteListsLoaded(favorite, it) } ?: UiEvent.ShowError(null))
                        }
                    }
                }
            }
    }

    fun launchLoadCartItemIds() = viewModelScope.launch {
        // Logged-out users get no request and no event at all, so the cart count is simply not
        // updated.
        if (!FeatureFlags.isLoggedIn()) {
            return@launch
        }
        repository.getCart()
            .catch { eventChannel.send(UiEvent.ShowError(it.toString())) }
            .collect { result ->
                when (result) {
                    is Resource.Loading -> eventChannel.send(UiEvent.LoadingChanged(true))
                    is Resource.Error -> eventChannel.send(UiEvent.ShowError(result.error))
                    is Resource.Success -> {
                        result.data?.let { response ->
                            val cart = response.data
                            if (response.error != null || cart == null) {
                                // A count of -1 signals that the cart response carried an error
                                // or no cart. No ShowError is sent.
                                eventChannel.send(UiEvent.CartCountUpdated(-1))
                            } else {
                                // The count comes from numberOfAllArticles, not from the number of
                                // ids collected below.
                                eventChannel.send(UiEvent.CartCountUpdated(cart.numberOfAllArticles))
                                // Ids are replaced on each reload, so they match the current cart.
                                cartItemIds.clear()
                                // Both available and unavailable articles count as in the cart;
                                // for example two available and one unavailable article give three
                                // ids.
                                cart.allAvailableArticles.forEach { cartItemIds.add(it.db_id) }
                                cart.unavailableArticles.forEach { cartItemIds.add(it.db_id) }
                            }
                        }
                    }
                }
            }
    }

    fun launchAddToCart(itemId: Int?, quantity: Int?) = viewModelScope.launch {
        // A null itemId falls back to currentItemId and a null quantity to 1, so
        // launchAddToCart(null, null) adds one of the loaded item.
        repository.addToCart(itemId ?: currentItemId, quantity ?: 1)
            .catch { eventChannel.send(UiEvent.ShowError(it.toString())) }
            .collect { result ->
                when (result) {
                    is Resource.Loading -> eventChannel.send(UiEvent.LoadingChanged(true))
                    is Resource.Error -> eventChannel.send(UiEvent.ShowError(result.error))
                    is Resource.Success -> {
                        result.data?.let { response: ResponseObject<Cart> ->
                            if (response.error != null) {
                                // An error in a successful response is shown as a plain message,
                                // not through ShowError.
                                eventChannel.send(UiEvent.ShowMessage(response.error))
                            } else {
                                // A flash message is shown instead of the success path, so the
                                // cart is not refreshed and no list entry is marked.
                                response.data?.flashMessage?.let { message ->
                                    eventChannel.send(UiEvent.ShowMessage(message))
                                } ?: run {
                                    // no flash message: refresh the cart and mark the item in the item lists
                                    launchLoadCartItemIds()
                                    // The cart refresh above runs in its own coroutine and is not
                                    // awaited, so this event can reach the screen before the new
                                    // cart count does.
                                    eventChannel.send(UiEvent.ItemAddedToCart)
                                    // Only an explicit id, i.e. an item from one of the related
                                    // lists, is marked; adding the main item via the fallback id
                                    // leaves the lists alone.
                                    if (itemId != null) {
                                        launchMarkFavorite(itemId)
                                    }
                                }
                            }
                        }
                    }
                }
            }
    }

    /**
     * Any positive count counts as favorited: an entry with count 2 is removed, one with 0 is
     * added.
     */
    fun toggleFavorite(item: Item) {
        if (item.favorite_lists_count > 0) {
            launchRemoveFromFavorites(item.db_id)
        } else {
            launchAddToFavorites(item.db_id)
        }
    }

    fun launchAddCurrentItemToFavorites() = viewModelScope.launch {
        repository.addToFavorites(currentItemId)
            .catch { eventChannel.send(UiEvent.ShowError(it.toString())) }
            .collect { result ->
                when (result) {
                    is Resource.Loading -> eventChannel.send(UiEvent.LoadingChanged(true))
                    is Resource.Error -> eventChannel.send(UiEvent.ShowError(result.error))
                    is Resource.Success -> {
                        // The response body's data is compared with the literal "success"; any
                        // other payload is forwarded as the error message.
                        val response = result.data!!
                        if (response.data == "success") {
                            // Unlike the private add path, this only emits an event and does not
                            // edit currentItem's lists.
                            eventChannel.send(UiEvent.ItemAddedToFavorites)
                        } else {
                            eventChannel.send(UiEvent.ShowError(response.data as String?))
                        }
                    }
                }
            }
    }

    fun launchRemoveCurrentItemFromFavorites() = viewModelScope.launch {
        repository.removeFromFavorites(RemoveItemFromFavsRequest(intArrayOf(currentItemId)))
            .catch { eventChannel.send(UiEvent.ShowError(it.toString())) }
            .collect { result ->
                when (result) {
                    is Resource.Loading -> eventChannel.send(UiEvent.LoadingChanged(true))
                    is Resource.Error -> eventChannel.send(UiEvent.ShowError(result.error))
                    is Resource.Success -> {
                        // Every Success counts as removed; the response body is not inspected.
                        eventChannel.send(UiEvent.ItemRemovedFromFavorites)
                    }
                }
            }
    }

    private fun launchAddToFavorites(itemId: Int) = viewModelScope.launch {
        repository.addToFavorites(itemId)
            .catch { eventChannel.send(UiEvent.ShowError(it.toString())) }
            .collect { result ->
                when (result) {
                    is Resource.Loading -> eventChannel.send(UiEvent.LoadingChanged(true))
                    is Resource.Error -> eventChannel.send(UiEvent.ShowError(result.error))
                    is Resource.Success -> {
                        val response = result.data!!
                        if (response.data == "success") {
                            // Only after the server confirms is the matching list entry flipped,
                            // so the UI reflects a change the repository accepted.
                            launchSetFavorite(itemId, true)
                        } else {
                            eventChannel.send(UiEvent.ShowError(response.data as String?))
                        }
                    }
                }
            }
    }

    private fun launchRemoveFromFavorites(itemId: Int) = viewModelScope.launch {
        repository.removeFromFavorites(RemoveItemFromFavsRequest(intArrayOf(itemId)))
            .catch { eventChannel.send(UiEvent.ShowError(it.toString())) }
            .collect { result ->
                when (result) {
                    is Resource.Loading -> eventChannel.send(UiEvent.LoadingChanged(true))
                    is Resource.Error -> eventChannel.send(UiEvent.ShowError(result.error))
                    is Resource.Success -> launchSetFavorite(itemId, false)
                }
            }
    }

    /**
     * Marks the matching entries of all three lists as in the cart (after an add to cart). A list
     * that was null becomes empty.
     */
    private fun launchMarkFavorite(itemId: Int) = viewModelScope.launch {
        // Example: similar_products with ids 5 and 7 and itemId 7 yields 5 unchanged and a copy of
        // 7 flagged as in the cart.
        val updatedSimilar = currentItem.similar_products?.map {
            if (it.db_id == itemId) it.copy(isAlreadyInCart = true) else it
        }?.toMutableList() ?: mutableListOf()
        val updatedRelated = currentItem.products_with_same_number_of_dots?.map {
            if (it.db_id == itemId) it.copy(isAlreadyInCart = true) else it
        }?.toMutableList() ?: mutableListOf()
        val updatedBrand = currentItem.same_brand_articles?.map {
            if (it.db_id == itemId) it.copy(isAlreadyInCart = true) else it
        }?.toMutableList() ?: mutableListOf()

        // The read of currentItem and this reassignment have no suspension point between them, so
        // on viewModelScope's main dispatcher two such update coroutines cannot interleave
        // mid-update.
        currentItem = currentItem.copy(
            similar_products = updatedSimilar,
            products_with_same_number_of_dots = updatedRelated,
            same_brand_articles = updatedBrand,
        )
        eventChannel.send(UiEvent.ItemUpdated(currentItem))
    }

    private fun launchSetFavorite(itemId: Int, isFavorite: Boolean) = viewModelScope.launch {
        // The count is set to exactly 1 or 0, not the real number of lists, which is enough for
        // toggleFavorite's greater-than-zero check to pick the opposite action next time.
        val favoriteLists = if (isFavorite) 1 else 0
        val updatedSimilar = currentItem.similar_products?.map {
            if (it.db_id == itemId) it.copy(favorite_lists_count = favoriteLists) else it
        }?.toMutableList() ?: mutableListOf()
        val updatedRelated = currentItem.products_with_same_number_of_dots?.map {
            if (it.db_id == itemId) it.copy(favorite_lists_count = favoriteLists) else it
        }?.toMutableList() ?: mutableListOf()
        val updatedBrand = currentItem.same_brand_articles?.map {
            if (it.db_id == itemId) it.copy(favorite_lists_count = favoriteLists) else it
        }?.toMutableList() ?: mutableListOf()

        currentItem = currentItem.copy(
            similar_products = updatedSimilar,
            products_with_same_number_of_dots = updatedRelated,
            same_brand_articles = updatedBrand,
        )
        // Sends the whole updated item, so the screen redraws all three lists from this copy.
        eventChannel.send(UiEvent.ItemUpdated(currentItem))
    }

}
