/*
 * Loads catalog data from CosmeticsDataSource and reports every result to the UI as a
 * CatalogEvent. The data covers main categories, subcategories, paged items, actions, favorites
 * and the cart. Each loader launches a coroutine in viewModelScope and collects a Resource flow,
 * turning Loading, Success and Error into events; exceptions thrown by the flow become
 * ErrorMessage with the throwable's text. Paging state advances on each successful item page and
 * restarts when a search is reset. The local favoriteIds and cartIds lists are used by
 * refreshItems and markItemInCart to rebuild the flags on the accumulated items.
 */
package me.co.talderia.cosmetics.ui.catalog.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cosmetics.data.CosmeticsDataSource
import app.ui.FeatureFlags
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.Actions
import me.co.talderia.cosmetics.models.cart.CartAddress
import me.co.talderia.cosmetics.models.categories.Label
import me.co.talderia.cosmetics.models.categories.MainCategory
import me.co.talderia.cosmetics.models.categories.Subcategory
import me.co.talderia.cosmetics.models.item.Item
import me.co.talderia.cosmetics.models.requests.RemoveItemFromFavsRequest

/**
 * Holds all catalog state in memory and sends every outcome through one event channel, so the UI
 * learns results only by collecting events.
 */
class CatalogViewModel(
    private val repository: CosmeticsDataSource
) : ViewModel(){

    /**
     * Next page number to request: starts at 1, rises only after a page with data arrives, and
     * goes back to 1 on a reset search.
     */
    private var page = 1
    /**
     * Total item count the backend reported for the current filters; canLoadMore compares the held
     * item count against it.
     */
    private var totalItems = 0
    /**
     * Recomputed after each received page; allLoaded can force it to false before the next
     * request.
     */
    private var hasMorePages = false
    /**
     * Set to true by resetFilters before ResetFilters is sent, so a UI reading isResetting on
     * receipt sees true.
     */
    private var resetting = false
    fun isResetting() = resetting
    // The search whose page is still awaited; a reset search cancels it.
    private var searchJob: Job? = null

    // =========================
    // STATE
    // =========================

    private val mainCategories = mutableListOf<MainCategory>()
    /**
     * Items from every page loaded since the last reset, in arrival order; markItemInCart and
     * refreshItems replace its contents with updated copies.
     */
    private val allItems = mutableListOf<Item>()
    /**
     * db_id values of favorite items; it changes only after the backend confirms an add or remove,
     * or when loadUserData reloads the list.
     */
    private val favoriteIds = mutableListOf<Int>()
    /**
     * db_id values of cart items, rebuilt by loadCart and appended by addToCart; its size is the
     * count in CartCountChanged.
     */
    private val cartIds = mutableListOf<Int>()

    /**
     * With the default capacity the channel is a rendezvous, so each send suspends the sending
     * coroutine until a collector takes the event.
     */
    private val _events = Channel<CatalogEvent>()
    /**
     * receiveAsFlow hands each event to one collector only; with several collectors they share the
     * events rather than each receiving all of them.
     */
    val events = _events.receiveAsFlow()

    // =========================
    // EVENTS
    // =========================

    sealed class CatalogEvent {

        // Sent after every successful config load, even when the config holds no categories, in
        // which case it carries the list from before.
        class MainCategoriesLoaded(
            val categories: List<MainCategory>?
        ) : CatalogEvent()

        // items is a copy of all pages so far; delivery holds the reset flag of the search that
        // produced the page.
        class ItemsPageLoaded(
            val items: List<Item>,
            val total: Int,
            val cartAddress: CartAddress?,
            val delivery: Boolean
        ) : CatalogEvent()

        class SubcategoriesLoaded(
            val subcategories: List<Subcategory>
        ) : CatalogEvent()

        class ActionsLoaded(
            val actions: Actions
        ) : CatalogEvent()

        // count includes both available and unavailable cart articles.
        class CartCountChanged(
            val count: Int
        ) : CatalogEvent()

        // error is the Resource.Error text, a throwable's toString, a backend error text, or null.
        class ErrorMessage(
            val error: String?
        ) : CatalogEvent()

        class FlashMessage(
            val message: String
        ) : CatalogEvent()

        // Every send in this class passes true.
        class LoadingChanged(
            val loading: Boolean
        ) : CatalogEvent()

        data object ItemAddedToCart : CatalogEvent()

        data object ResetFilters : CatalogEvent()

        // Carries the full rebuilt item list after cart or favorite flags change.
        class ItemsUpdated(
            val items: List<Item>
        ) : CatalogEvent()
    }

    // =========================
    // BACKEND
    // =========================

    fun searchItems(
        name: String,
        brand: String,
        mainCategoryCode: String,
        categoryCode: String,
        subCategoryCode: String,
        actionFilter: String,
        numberOfPointsBf: String,
        order: String,
        minPrice: String,
        maxPrice: String,
        labels: List<Label>,
        reset: Boolean,
        allLoaded:Boolean
    ) = viewModelScope.launch {
        // A reset search restarts paging from the first page with an empty list.
        if (reset) {
            // A page still awaited for the earlier filters would be added to the new list.
            searchJob?.cancel()
            page = 1
            totalItems = 0
            allItems.clear()
        }
        // Records this coroutine so a later reset can cancel it; any search, reset or not,
        // replaces the stored job.
        searchJob = coroutineContext[Job]
        // hasMorePages is computed again when this request's page arrives.
        if(allLoaded) hasMorePages=false

        // Labels are joined with commas and the trailing comma dropped: labels a and b give "a,b";
        // an empty list sends an empty string.
        var labelsString = ""

        if (labels.isNotEmpty()) {
            labels.forEach {
                labelsString += "${it.label},"
            }
            labelsString = labelsString.dropLast(1)
        }

        // catch handles only failures of the repository flow; an exception thrown inside the
        // collect block ends the coroutine instead.
        repository.getArticles(
            page = page,
            name = name,
            brand = brand,
            mainCategoryCode = mainCategoryCode,
            categoryCode = categoryCode,
            subCategoryCode = subCategoryCode,
            actionFilter = actionFilter,
            numberOfPointsBf = numberOfPointsBf,
            order = order,
            minPrice = minPrice,
            maxPrice = maxPrice,
            labels = labelsString
        ).catch { t ->
            _events.send(
                CatalogEvent.ErrorMessage(
                    t.toString()
                )
            )
        }.collect { result ->

            when (result) {
                is Resource.Loading -> {
                    _events.send(
                        CatalogEvent.LoadingChanged(true)
                    )
                }

                is Resource.Success<*> -> {
                    // A success without data is ignored: page stays the same and no event is sent.
                    result.data?.data?.let { newItems ->
                        page++
                        totalItems = newItems.total
                        allItems.addAll(newItems.data)

                        // With total 45 and pages of 20, after two pages 40 < 45 gives true; the
                        // third page of 5 makes 45 and gives false.
                        hasMorePages = allItems.size < totalItems

                        // toList sends a copy, so later pages appended to allItems do not change
                        // the list the UI received.
                        _events.send(
                            CatalogEvent.ItemsPageLoaded(
                                items = allItems.toList(),
                                total = newItems.total,
                                cartAddress = newItems.delivery,
                                delivery = reset
                            )
                        )
                    }
                }

                is Resource.Error -> {
                    _events.send(
                        CatalogEvent.ErrorMessage(
                            result.error
                        )
                    )
                }
            }
        }
    }

    /**
     * Counts items across all pages loaded since the last reset.
     */
    fun itemCountOf(): Int = allItems.size

    fun getLabelsForCategory(
        mainCategoryCode: String
    ): List<Label> {

        // Uses the first main category with the matching code; if categories have not loaded, the
        // code is unknown or its labels are null, the result is empty.
        return mainCategories
            .firstOrNull { it.mainCategoryCode == mainCategoryCode }
            ?.labels
            ?: emptyList()
    }

    fun loadSubcategories(
        mainCategoryCode: String
    ) = viewModelScope.launch {

        // Every outcome, including success, reaches the UI only as an event.
        repository.getSubcategories(
            mainCategoryCode
        ).catch { t ->
            _events.send(
                CatalogEvent.ErrorMessage(
                    t.toString()
                )
            )
        }.collect { result ->

            when (result) {

                is Resource.Loading -> {
                    _events.send(
                        CatalogEvent.LoadingChanged(true)
                    )
                }

                is Resource.Success<*> -> {
                    // A success with null data or a null list sends ErrorMessage(null).
                    val subcategories = result.data?.data ?: return@collect _events.send(CatalogEvent.ErrorMessage(null))
                    _events.send(
                        CatalogEvent.SubcategoriesLoaded(
                            subcategories
                        )
                    )
                }

                is Resource.Error -> {
                    _events.send(
                        CatalogEvent.ErrorMessage(
                            result.error
                        )
                    )
                }
            }
        }
    }

    /**
     * Chooses the branch from the local favoriteIds; because that list changes only on backend
     * confirmation, calls made before the answer arrives take the same branch.
     */
    fun toggleFavorite(item: Item) {
        if (favoriteIds.contains(item.db_id)) {
            removeFromFavorites(item.db_id)
        } else {
            addToFavorites(item.db_id)
        }
    }

    /**
     * Adds on the backend, then records the id locally and rebuilds the item flags.
     */
    private fun addToFavorites(
        itemId: Int
    ) = viewModelScope.launch {
        repository.addItemToFavorites(
            itemId
        ).catch { t ->
            _events.send(
                CatalogEvent.ErrorMessage(
                    t.toString()
                )
            )
        }.collect {
            when (it) {

                is Resource.Loading -> {
                    _events.send(
                        CatalogEvent.LoadingChanged(
                            true
                        )
                    )
                }

                is Resource.Success<*> -> {
                    val response = it.data!!
                    // The backend answers "success" or an error text
                    if (response.data == "success") {
                        // The id is stored only after the backend confirms, so favoriteIds follows
                        // the server.
                        favoriteIds.add(
                            itemId
                        )
                        // Rebuilds both the favorite and the cart flag on every held item, not
                        // just this one.
                        refreshItems()
                    } else {
                        _events.send(
                            CatalogEvent.ErrorMessage(
                                response.data
                            )
                        )
                    }
                }

                is Resource.Error -> {
                    _events.send(
                        CatalogEvent.ErrorMessage(
                            it.error
                        )
                    )
                }
            }
        }
    }

    private fun removeFromFavorites(
        itemId: Int
    ) = viewModelScope.launch {
        // The request takes an array of ids; here it holds just the one item.
        repository.removeItemFromFavorites(
            RemoveItemFromFavsRequest(
                intArrayOf(
                    itemId
                )
            )
        ).catch { t ->
            _events.send(
                CatalogEvent.ErrorMessage(
                    t.toString()
                )
            )
        }.collect {
            when (it) {

                is Resource.Loading -> {
                    _events.send(
                        CatalogEvent.LoadingChanged(
                            true
                        )
                    )
                }

                is Resource.Success<*> -> {
                    // Any success removes the id, whatever the response holds; removeAll drops
                    // every copy of it.
                    favoriteIds.removeAll { id ->
                        id == itemId
                    }

                    refreshItems()
                }

                is Resource.Error -> {
                    _events.send(
                        CatalogEvent.ErrorMessage(
                            it.error
                        )
                    )
                }
            }
        }
    }

    /**
     * Logged out, no favorites or cart are fetched: refresh rebuilds flags from the lists already
     * held, otherwise actions are loaded. Logged in, favorites are fetched first, then the cart
     * and, unless refreshing, the actions.
     */
    fun loadUserData(
        refresh: Boolean
    ) = viewModelScope.launch {
        if (!FeatureFlags.isLoggedIn()) {
            if (refresh) {
                refreshItems()
            } else {
                loadActions()
            }
            return@launch
        }
        repository.getFavorites()
            .catch { t ->
                _events.send(
                    CatalogEvent.ErrorMessage(
                        t.toString()
                    )
                )
            }
            .collect {
                when (it) {
                    is Resource.Loading -> {
                        _events.send(
                            CatalogEvent.LoadingChanged(
                                loading = true
                            )
                        )
                    }
                    is Resource.Success<*> -> {
                        // Null data keeps the earlier favorites, yet the cart is still loaded.
                        it.data?.data?.let { favorites ->
                            favoriteIds.clear()
                            favorites.forEach { item ->
                                favoriteIds.add(
                                    item.db_id
                                )
                            }
                        }
                        // loadCart starts its own coroutine; with refresh it calls refreshItems
                        // once the cart arrives, after favoriteIds has been rebuilt here.
                        loadCart(refresh)
                        if (!refresh) {
                            // Runs alongside the cart load, so ActionsLoaded and CartCountChanged
                            // can arrive in either order.
                            loadActions()
                        }
                    }
                    is Resource.Error -> {
                        _events.send(
                            CatalogEvent.ErrorMessage(
                                it.error
                            )
                        )
                    }
                }
            }
    }

    /**
     * Always adds a quantity of 1.
     */
    fun addToCart(
        itemId: Int
    ) = viewModelScope.launch {
        repository.addItemToCart(
            itemId,
            1
        ).catch { t ->
            _events.send(
                CatalogEvent.ErrorMessage(
                    t.toString()
                )
            )
        }.collect {
            when (it) {

                is Resource.Loading -> {
                    _events.send(
                        CatalogEvent.LoadingChanged(
                            true
                        )
                    )
                }

                is Resource.Success<*> -> {
                    // A success without data sends nothing and leaves cartIds unchanged.
                    val response = it.data ?: return@collect
                    if (response.error != null) {
                        _events.send(
                            CatalogEvent.ErrorMessage(
                                response.error
                            )
                        )
                        return@collect
                    }
                    // A flash message is shown instead of a confirmation, and the item is not
                    // recorded as in the cart.
                    if (response.data?.flashMessage != null) {
                        _events.send(
                            CatalogEvent.FlashMessage(
                                response.data!!.flashMessage!!
                            )
                        )
                        return@collect
                    }
                    cartIds.add(
                        itemId
                    )
                    _events.send(
                        CatalogEvent.ItemAddedToCart
                    )
                    // Sets the flag on the matching item only, unlike refreshItems, which rebuilds
                    // flags on all items.
                    markItemInCart(
                        itemId
                    )
                }

                is Resource.Error -> {
                    _events.send(
                        CatalogEvent.ErrorMessage(
                            it.error
                        )
                    )
                }
            }
        }
    }

    /**
     * Called by loadUserData when it is not refreshing; the UI can also call it directly.
     */
    fun loadActions() = viewModelScope.launch {

        repository.getActions()
            .catch { t ->
                _events.send(
                    CatalogEvent.ErrorMessage(
                        t.toString()
                    )
                )
            }
            .collect {
                when (it) {
                    is Resource.Loading -> {
                        _events.send(
                            CatalogEvent.LoadingChanged(
                                loading = true
                            )
                        )
                    }
                    is Resource.Success<*> -> {
                        _events.send(
                            CatalogEvent.ActionsLoaded(
                                actions = it.data!!
                            )
                        )
                    }
                    is Resource.Error -> {
                        _events.send(
                            CatalogEvent.ErrorMessage(
                                it.error
                            )
                        )
                    }
                }
            }
    }

    /**
     * Requests the cart and rebuilds cartIds from it.
     */
    fun loadCart(
        refresh:Boolean
    )=viewModelScope.launch {
        // Logged out, no request is made and no event is sent.
        if (!FeatureFlags.isLoggedIn())
            return@launch
        repository.getCart()
            .catch { t ->
                _events.send(
                    CatalogEvent.ErrorMessage(
                        t.toString()
                    )
                )
            }
            .collect {
                when (it) {
                    is Resource.Loading -> {
                        _events.send(
                            CatalogEvent.LoadingChanged(
                                loading = true
                            )
                        )
                    }
                    is Resource.Success<*> -> {
                        // A success without data or with an error text is ignored, and cartIds
                        // keeps its earlier contents.
                        val response = it.data ?: return@collect
                        if (response.error != null)
                            return@collect

                        // Cleared before the data check, so a response with null data leaves
                        // cartIds empty without sending CartCountChanged.
                        cartIds.clear()
                        response.data?.let {
                            it.allAvailableArticles.forEach {
                                cartIds.add(
                                    it.db_id
                                )
                            }
                            // Unavailable articles count as in the cart too: 2 available and 1
                            // unavailable give a count of 3.
                            it.unavailableArticles.forEach {
                                cartIds.add(
                                    it.db_id
                                )
                            }

                            _events.send(
                                CatalogEvent.CartCountChanged(
                                    cartIds.size
                                )
                            )

                            // Item flags are rebuilt only after cartIds is complete.
                            if(refresh){
                                refreshItems()
                            }
                        }
                    }
                    is Resource.Error -> {
                        _events.send(
                            CatalogEvent.ErrorMessage(
                                it.error
                            )
                        )
                    }
                }
            }
    }

    fun loadMainCategories() = viewModelScope.launch {
        // The main categories are read from the config response.
        repository.getConfig().catch {
            _events.send(
                CatalogEvent.ErrorMessage(
                    it.toString()
                )
            )
        }.collect {
            when (it) {

                is Resource.Loading -> {
                    _events.send(
                        CatalogEvent.LoadingChanged(
                            loading = true
                        )
                    )
                }

                is Resource.Success<*> -> {
                    val config =
                        it.data

                    // Null categories keep the earlier list instead of clearing it.
                    config?.data?.mainCategories?.let {
                        mainCategories.clear()
                        mainCategories.addAll(
                            it
                        )
                    }
                    _events.send(
                        CatalogEvent.MainCategoriesLoaded(
                            categories = mainCategories
                        )
                    )
                }

                is Resource.Error -> {
                    _events.send(
                        CatalogEvent.ErrorMessage(
                            it.error
                        )
                    )
                }
            }
        }
    }

    /**
     * Only sends ResetFilters and sets the flag; paging state changes only when a reset search
     * follows.
     */
    fun resetFilters() = viewModelScope.launch {
        resetting = true
        _events.send(
            CatalogEvent.ResetFilters
        )
    }

    /**
     * Copies every item with the given db_id, including matches on different pages, with
     * isAlreadyInCart set to true.
     */
    private fun markItemInCart(
        itemId: Int
    ) = viewModelScope.launch {

        // The map starts from allItems as it is when this coroutine starts. allItems is replaced
        // before anything suspends, so items added by a page that arrives afterwards are kept.
        val updatedItems =
            allItems.map { item ->

                if (item.db_id == itemId) {

                    // copy keeps every other field of the item.
                    item.copy(
                        isAlreadyInCart = true
                    )

                } else {

                    item
                }
            }

        allItems.clear()

        allItems.addAll(
            updatedItems
        )

        // The event is sent after allItems is replaced, so allItems already holds the new flags
        // while send waits for a collector.
        _events.send(
            CatalogEvent.ItemsUpdated(
                updatedItems
            )
        )
    }

    /**
     * Rebuilds both flags on every held item from the local lists: an item whose id is missing
     * from cartIds loses isAlreadyInCart.
     */
    private fun refreshItems() = viewModelScope.launch {

        // favorite_lists_count becomes 1 for an id in favoriteIds and 0 otherwise, replacing
        // whatever count the backend sent.
        val updated =
            allItems.map { item ->

                item.copy(
                    isAlreadyInCart = cartIds.contains(
                        item.db_id
                    ),
                    favorite_lists_count = if (favoriteIds.contains(
                        item.db_id
                    )) 1 else 0
                )
            }

        // The contents are replaced in place, so the list object stays the one searchItems appends
        // to.
        allItems.clear()

        allItems.addAll(
            updated
        )

        _events.send(
            CatalogEvent.ItemsUpdated(
                updated
            )
        )
    }

    /**
     * With 40 items held, total 45 and hasMorePages true, i = 39 gives false and i = 40 gives
     * true; once 45 items are held the result is false.
     */
    fun canLoadMore(i:Int):Boolean{
        return hasMorePages && i >= allItems.size && allItems.size < totalItems
    }
}
