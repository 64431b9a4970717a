/*
 * Backs an event screen. It loads events from a CartDataSource and keeps the first event's similar
 * products as a local item list, then updates that list when the user toggles a favorite or adds
 * to cart. Every repository flow is collected in viewModelScope, and each result becomes a UiEvent
 * sent through a channel that the UI reads from uiEvents. Loading results send LoadingState(true),
 * and errors send ErrorMessage. The favorite and cart flags only reach items that loadEvents has
 * already stored, because every update rebuilds its list by copying items.
 */
package me.co.talderia.cosmetics.ui.events

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cosmetics.cart.CartDataSource
import app.ui.FeatureFlags
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseList
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.Event
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.item.Item
import me.co.talderia.cosmetics.models.requests.RemoveItemFromFavsRequest

class EventViewModel(
	private val repository : CartDataSource
) : ViewModel() {

	sealed class UiEvent {
		class SimilarProductsLoaded(
			val similarProducts: List<me.co.talderia.cosmetics.models.Event>
		) : UiEvent()

		class ItemsLoaded(val items: List<Item>) : UiEvent()
		class ItemCount(val count : Int) : UiEvent()
		class ErrorMessage(val error : String?) : UiEvent()
		class FlashMessage(val message: String) : UiEvent()
		class LoadingState(private val loading : Boolean) : UiEvent()
		data object ShowEventError : UiEvent()
		data object ItemAddedToCart : UiEvent()
	}

	/**
	 * A rendezvous channel, so each send suspends its coroutine until the UI receives the event,
	 * and receiveAsFlow hands every event to a single collector.
	 */
	private val _uiEvents = Channel<UiEvent>()
	val uiEvents = _uiEvents.receiveAsFlow()
	/**
	 * Holds the similar products of the first loaded event, and the favorite and cart handlers
	 * rebuild it from here.
	 */
	private val items = mutableListOf<Item>()

	private fun addToFavorites(id : Int) = viewModelScope.launch {
		repository.addToFavorites(id)
			.catch { e ->
				_uiEvents.send(UiEvent.ErrorMessage(e.toString()))
			}.collect { result ->
				when (result) {
				is Resource.Loading -> _uiEvents.send(UiEvent.LoadingState(true))
				is Resource.Error -> _uiEvents.send(UiEvent.ErrorMessage(result.error))
				is Resource.Success -> {
					val response = result.data!!
					if (response.data == "success") {
						val copy = mutableListOf<Item>()
						items.forEachIndexed { index, item ->
							if (item.db_id == id) {
								// Sets the count to 1, which toggleFavorite reads as favorited.
								// For example, addToFavorites(7) turns the item with db_id 7 to
								// count 1, so the next toggle removes it.
								copy.add(item.copy(favorite_lists_count = 1))
							} else {
								copy.add(item)
							}
						}
						// items is replaced before the send suspends, so a reload that lands while the
						// event waits is kept. The collector gets its own list, not items.
						items.clear()
						items.addAll(copy)
						_uiEvents.send(UiEvent.ItemsLoaded(copy))
					} else {
						// Any payload other than "success" is the server's error text
						_uiEvents.send(UiEvent.ErrorMessage(response.data))
					}
				}
			}
		}
	}

	private fun removeFromFavorites(id : Int) = viewModelScope.launch {
		// The request carries a one-element id array, and any Success resets the count to 0
		// without checking the response payload.
		repository.removeFromFavorites(RemoveItemFromFavsRequest(intArrayOf(id)))
			.catch { e ->
				_uiEvents.send(UiEvent.ErrorMessage(e.toString()))
			}.collect { result ->
				when (result) {
				is Resource.Loading -> _uiEvents.send(UiEvent.LoadingState(true))
				is Resource.Error -> _uiEvents.send(UiEvent.ErrorMessage(result.error))
				is Resource.Success -> {
					val copy = mutableListOf<Item>()
					items.forEachIndexed { index, item ->
						if (item.db_id == id) {
							copy.add(item.copy(favorite_lists_count = 0))
						} else {
							copy.add(item)
						}
					}
					items.clear()
					items.addAll(copy)
					_uiEvents.send(UiEvent.ItemsLoaded(copy))
				}
			}
		}
	}

	fun addToCart(id : Int) = viewModelScope.launch {
		repository.addToCart(id, 1)
			.catch { e ->
				_uiEvents.send(UiEvent.ErrorMessage(e.toString()))
			}
			.collect { result ->
			when (result) {
				is Resource.Loading -> _uiEvents.send(UiEvent.LoadingState(true))
				is Resource.Error -> _uiEvents.send(UiEvent.ErrorMessage(result.error))
				is Resource.Success -> {
					// A success payload that is not a ResponseObject ends the collection step
					// without sending any event.
					val response = result.data as? ResponseObject<Cart> ?: return@collect
					if (response.error != null) {
						_uiEvents.send(UiEvent.ErrorMessage(response.error))
						return@collect
					} else {
						val cartData = response.data as? Cart
						// A flash message replaces ItemAddedToCart and returns before the item is
						// marked, so isAlreadyInCart stays unchanged in that case.
						if (cartData?.flashMessage != null) {
							_uiEvents.send(UiEvent.FlashMessage(cartData.flashMessage))
							return@collect
						} else {
							_uiEvents.send(UiEvent.ItemAddedToCart)
						}
					}
					val copy = mutableListOf<Item>()
					items.forEachIndexed { index, item ->
						if (item.db_id == id) {
							copy.add(item.copy(isAlreadyInCart = true))
						} else {
							copy.add(item)
						}
					}
					items.clear()
					items.addAll(copy)
					_uiEvents.send(UiEvent.ItemsLoaded(copy))
				}
			}
		}
	}

	fun loadEvents(id : String? = null,type : String) = viewModelScope.launch {
		repository.getEvents(id,type)
			.catch { e ->
				_uiEvents.send(UiEvent.ErrorMessage(e.toString()))
			}.collect { result ->
				when (result) {
				is Resource.Loading -> _uiEvents.send(UiEvent.LoadingState(true))
				is Resource.Error -> _uiEvents.send(UiEvent.ErrorMessage(result.error))
				is Resource.Success -> {
					val response = result.data as? ResponseList<Event> ?: return@collect
					if (response.error != null) {
						_uiEvents.send(UiEvent.ErrorMessage(response.error))
						return@collect
					}
					// Null data returns without any event, while an empty list sends
					// ShowEventError.
					val events = response.data ?: return@collect
					if(events.isEmpty()) {
						_uiEvents.send(UiEvent.ShowEventError)
						return@collect
					}
					// The events are sent before items is refilled, so the list changes only after
					// the collector takes this event. Only events[0]'s similar_products are
					// stored, and items stays empty if they are null.
					_uiEvents.send(UiEvent.SimilarProductsLoaded(events))
					items.clear()
					val mItems = events[0].similar_products
					if (mItems != null) {
						items.addAll(mItems)
					}
				}
			}

		}
	}
	fun refreshCartCount() = viewModelScope.launch {
		// When the user is logged out, no request is made and no event is sent.
		if(!FeatureFlags.isLoggedIn()) return@launch
		repository.getCart()
			.catch { e ->
				_uiEvents.send(UiEvent.ErrorMessage(e.toString()))
			}.collect { result ->
				when (result) {
					is Resource.Loading -> _uiEvents.send(UiEvent.LoadingState(true))
					is Resource.Error -> _uiEvents.send(UiEvent.ErrorMessage(result.error))
					is Resource.Success -> {
						val response = result.data as? ResponseObject<Cart> ?: return@collect
						if (response.error != null) {
							// An error in the cart response is dropped without sending a message.
							return@collect
						}
						// The count is every db_id from both lists, duplicates included. For
						// example, 3 available and 1 unavailable articles give ItemCount(4).
						val articles = mutableListOf<Int>()
						val data  = response.data ?: return@collect
						for (item in data.allAvailableArticles) {
							articles.add(item.db_id)
						}
						for(item in data.unavailableArticles){
							articles.add(item.db_id)
						}
						_uiEvents.send(UiEvent.ItemCount(articles.size))
					}
				}
			}
	}
	/**
	 * The choice comes from the passed item's own count, not from the copy in items. A count of 0
	 * adds the item to favorites, and any positive count removes it.
	 */
	fun toggleFavorite(item : Item) {
		if (item.favorite_lists_count > 0) {
			removeFromFavorites(item.db_id)
		} else {
			addToFavorites(item.db_id)
		}
	}
}
