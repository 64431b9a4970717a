package me.co.talderia.cosmetics.ui.cart.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.item.Item
import me.co.talderia.cosmetics.models.requests.CartDiscountRequest
import me.co.talderia.cosmetics.models.requests.RemoveItemFromFavsRequest
import app.cart2.CartDataSource
import ui.home.feed.CartItemState

/**
 * Every public call launches its own coroutine in viewModelScope, so concurrent calls are not
 * ordered against each other, and all are cancelled when the ViewModel is cleared.
 */
class CartViewModel(private val repository: CartDataSource) : ViewModel() {
    /**
     * With the default rendezvous capacity, each send suspends until a collector takes the event,
     * so events wait for a collector rather than being buffered or dropped.
     */
    internal val channel = Channel<CartEvent>()
    /**
     * receiveAsFlow fans out, so with several collectors each event reaches only one of them.
     */
    val events = channel.receiveAsFlow()
    internal val items = mutableListOf<CartItemState>()

    sealed class CartEvent {
        class ItemSelected(val id: String) : CartEvent()
        class CartLoaded(val cart: Cart) : CartEvent()
        class CartUpdated(val cart: Cart) : CartEvent()
        class ItemsLoaded(val list: List<CartItemState>) : CartEvent()
        // Toast allows a null message, while Error always carries text.
        class Toast(val message: String?) : CartEvent()
        class Error(val error: String) : CartEvent()
        class Loading(private val loading: Boolean) : CartEvent()
        class CountChanged(val count: Int) : CartEvent()
    }

    private fun addToFavorites(id: Int) = viewModelScope.launch {
        // catch only sees exceptions from the repository flow upstream of it; anything thrown
        // inside the collector bypasses it and fails the coroutine.
        repository.addItemToFavorites(id)
            .catch(CartCheckoutErrorHandler(this@CartViewModel))
            .collect(ResourceCollector(this@CartViewModel, id))
    }

    private fun removeFromFavorites(id: Int) = viewModelScope.launch {
        // The single id is wrapped in a one-element array for the request.
        repository.removeItemFromFavorites(RemoveItemFromFavsRequest(intArrayOf(id)))
            .catch { ItemsUpdateErrorEffect(this@CartViewModel).create(this, it) }
            .collect(ItemsUpdateResourceEffect(this@CartViewModel, id))
    }

    /**
     *
     * Apply Discount getting id and discount value,
     * set discount to request object and passing it to repository
     * getting flow object and collecting it
     *
     */
    fun applyDiscount(id: Int?, productDiscount: Double?) = viewModelScope.launch {
        // Both values may be null and go into the request unchanged; the same discount is also
        // handed to the collector.
        repository.activateCartDiscount(CartDiscountRequest(id, productDiscount))
            .catch(DiscountErrorHandler(this@CartViewModel))
            .collect(CartDiscountCollector(this@CartViewModel, productDiscount))
    }

    /**
     *
     * Activates the group discount with the given id
     * getting flow object and collecting it
     *
     */
    fun activateGroupDiscount(id: String) = viewModelScope.launch {
        repository.activateGroupDiscount(id)
            .catch(CartErrorHandler(this@CartViewModel))
            .collect(CartMessageCollector(this@CartViewModel, id))
    }

    /**
     *
     * Update item quantity function sending item and quantity
     * to repository getting flow object and collecting it
     *
     */
    fun updateQuantity(itemId: Int, quantity: Int) = viewModelScope.launch {
        repository.addItemToCart(itemId, quantity)
            .catch(CartRetryErrorHandler(this@CartViewModel))
            .collect(CartSubmitCollector(this@CartViewModel, quantity))
    }

    /**
     *
     * Deactivates the cart discount
     * getting flow object and collecting it
     *
     */
    fun deactivateCartDiscount() = viewModelScope.launch {
        repository.deactivateCartDiscount()
            .catch { CartResultCollector.ErrorLogger(this@CartViewModel).resumeWithError(this, it) }
            .collect(CartResultCollector(this@CartViewModel))
    }

    /**
     *
     * Deactivates the group discount with the given id
     * getting flow object and collecting it
     *
     */
    fun deactivateGroupDiscount(id: String) = viewModelScope.launch {
        repository.deactivateGroupDiscount(id)
            .catch { CartRefreshCollector.ErrorLogger(this@CartViewModel).resumeWithError(this, it) }
            .collect(CartRefreshCollector(this@CartViewModel))
    }

    /**
     *
     * Fetch all items in the empty cart passing get all function
     * to repository getting flow object and collecting it
     *
     */
    fun loadSuggestedItems() = viewModelScope.launch {
        repository.getArticlesInEmptyCart()
            .catch { EmptyCartCategoryCollector.ErrorLogger(this@CartViewModel).resumeWithError(this, it) }
            .collect(EmptyCartCategoryCollector(this@CartViewModel))
    }

    /**
     *
     * Refresh cart function passing get to repository
     * getting flow object and collecting it
     *
     */
    fun refreshCart() = viewModelScope.launch {
        repository.getCart()
            .catch { CartLoadErrorEffect(this@CartViewModel).create(this, it) }
            .collect(CartLoadResourceEffect(this@CartViewModel))
    }

    /**
     *
     * Loads the order details for the given id
     * getting flow object and collecting it
     *
     */
    fun loadOrderDetails(id: Int) = viewModelScope.launch {
        repository.getOrderDetails(id)
            .catch { OrderLoadErrorEffect(this@CartViewModel).create(this, it) }
            .collect(OrderLoadResourceEffect(this@CartViewModel))
    }

    /**
     *
     * Set Item To Favourites or Remove By counter number
     * 0 will be add / above 0 will be remove
     *
     */
    fun toggleFavorite(item: Item) {
        // A count of zero or below, including a negative one, takes the addToFavorites branch.
        if (item.favorite_lists_count > 0) {
            removeFromFavorites(item.db_id)
        } else {
            addToFavorites(item.db_id)
        }
    }

    /**
     *
     * Removes unavailable items through the repository
     * getting flow object and collecting it
     *
     */
    fun removeUnavailableItems() = viewModelScope.launch {
        repository.removeUnavailableItems()
            .catch { CartSyncErrorEffect(this@CartViewModel).create(this, it) }
            .collect(CartSyncResourceEffect(this@CartViewModel))
    }

    /**
     *
     * Reorders the order with the given id
     * getting flow object and collecting it
     *
     */
    fun reorder(cartId: Int) = viewModelScope.launch {
        repository.reorder(cartId)
            .catch { ErrorCollector(this@CartViewModel).invoke(it) }
            .collect(ReorderResourceCollector(this@CartViewModel))
    }

}
