/*
 * Turns shopping-list actions (load items, remove items, add to cart, rename, delete, create) into
 * repository flow calls, and maps each emitted Resource to a ShoppingListState event on one
 * channel. The UI reads these events through getEventFlow. Rename and create check the trimmed
 * name first; a blank name sets the state LiveData and emits a message instead of calling the
 * repository. Exceptions thrown by a repository flow are caught and turned into ErrorState
 * carrying the exception's toString text. All work runs in viewModelScope, so it is cancelled when
 * the ViewModel is cleared.
 */
package me.co.talderia.cosmetics.ui.favorites.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.item.Item
import me.co.talderia.cosmetics.models.requests.CreateShoppingListRequest
import me.co.talderia.cosmetics.models.requests.RemoveItemsFromShoppingListRequest
import me.co.talderia.cosmetics.models.requests.RenameShoppingListRequest
import app.core.ValidationResult
import app.shoppinglist.ShoppingListDataSource

class ShoppingListViewModel(private val repository: ShoppingListDataSource) : ViewModel() {

    /**
     * Written only by rename and create when validation fails, with getErrorCode(0); nothing here
     * resets it after a later valid name.
     */
    val state = MutableLiveData<Int>()
    /**
     * A default Channel is a rendezvous channel, so each send suspends the launching coroutine
     * until a collector takes the event.
     */
    private val eventChannel = Channel<ShoppingListState>()
    /**
     * receiveAsFlow hands each event to only one collector, so two observers would split the
     * events rather than both see them.
     */
    private val eventFlow = eventChannel.receiveAsFlow()

    fun loadShoppingList(shoppingListId: Int) = viewModelScope.launch {
        repository.getItemsFromFavoriteList(shoppingListId)
                .catch { e ->
                    eventChannel.send(ShoppingListState.ErrorState(e.toString()))
                }.collect { result ->
                    when (result) {
                        is Resource.Success -> {
                            // The lambda parameter shadows the outer result, so the list is read
                            // from the data object's own data property; a Success with null data
                            // sends nothing.
                            result.data?.let { result ->
                                eventChannel.send(ShoppingListState.ItemsLoaded(result.data!!))
                            }
                        }
                        is Resource.Loading -> eventChannel.send(ShoppingListState.Loading(true))
                        is Resource.Error -> eventChannel.send(ShoppingListState.ErrorState(result.error))
                    }
                }
    }

    fun removeItems(shoppingListId: Int, itemsToDelete: ArrayList<Item>) {
        // Ids are copied in list order, so itemsId[i] is the db_id of itemsToDelete[i].
        val itemsId = IntArray(itemsToDelete.size)
        itemsToDelete.forEachIndexed { i, it -> itemsId[i] = it.db_id }
        viewModelScope.launch {
            repository.removeItemsFromShoppingList(RemoveItemsFromShoppingListRequest(shoppingListId, itemsId))
                    .catch { e ->
                        eventChannel.send(ShoppingListState.ErrorState(e.toString()))
                    }.collect { result ->
                        when (result) {
                            is Resource.Success -> {
                                // On success the original Item list is sent back rather than the
                                // ids, so the UI can drop exactly those entries.
                                result.data?.let { result ->
                                    eventChannel.send(ShoppingListState.ItemsToDelete(itemsToDelete))
                                }
                            }
                            is Resource.Loading -> eventChannel.send(ShoppingListState.Loading(true))
                            is Resource.Error -> eventChannel.send(ShoppingListState.ErrorState(result.error))
                        }
                    }
        }
    }

    fun addToCart(itemId: Int) = viewModelScope.launch {
        // The quantity is fixed at 1 for every call.
        repository.addItemToCart(itemId, 1)
                .catch { e ->
                    eventChannel.send(ShoppingListState.ErrorState(e.toString()))
                }.collect { result ->
                    when (result) {
                        is Resource.Loading -> eventChannel.send(ShoppingListState.Loading(true))
                        is Resource.Success -> {
                            // Unlike the other actions, success here does not check result.data
                            // before emitting.
                            eventChannel.send(ShoppingListState.ItemAddedToCart)
                        }
                        is Resource.Error -> eventChannel.send(ShoppingListState.ErrorState(result.error))
                    }
                }
    }

    fun renameShoppingList(shoppingListId: Int, newName: String) = viewModelScope.launch {
        val validation = validateName(newName)
        // A failed check returns before any repository call, so no Loading or ErrorState follows
        // the message.
        if (!validation.isValid()) {
            // viewModelScope runs on the main dispatcher, which allows setting value directly
            // instead of postValue.
            state.value = validation.getErrorCode(0)
            eventChannel.send(ShoppingListState.ShowMessage(R.string.validation_incorrect_values))
            return@launch
        }
        // The name is sent as given, untrimmed; trimming is only used for the empty check.
        repository.renameShoppingList(RenameShoppingListRequest(shoppingListId, newName))
                .catch { e ->
                    eventChannel.send(ShoppingListState.ErrorState(e.toString()))
                }.collect { result ->
                    when (result) {
                        is Resource.Loading -> eventChannel.send(ShoppingListState.Loading(true))
                        is Resource.Success -> {
                            result.data?.let {
                                // The event carries the requested newName, not anything read from
                                // the response.
                                eventChannel.send(ShoppingListState.RenameShoppingListSuccess(newName))
                            }
                        }
                        is Resource.Error -> eventChannel.send(ShoppingListState.ErrorState(result.error))
                    }
                }
    }

    fun deleteShoppingList(shoppingListId: Int) = viewModelScope.launch {
        repository.removeShoppingList(shoppingListId)
                .catch { e ->
                    eventChannel.send(ShoppingListState.ErrorState(e.toString()))
                }.collect { result ->
                    when (result) {
                        is Resource.Loading -> eventChannel.send(ShoppingListState.Loading(true))
                        is Resource.Success -> {
                            // A Success with null data emits nothing, so the UI gets no completion
                            // event in that case.
                            result.data?.let {
                                eventChannel.send(ShoppingListState.RemoveShoppingListSuccess)
                            }
                        }
                        is Resource.Error -> eventChannel.send(ShoppingListState.ErrorState(result.error))
                    }
                }
    }

    fun createShoppingList(name: String) = viewModelScope.launch {
        val validation = validateName(name)
        if (!validation.isValid()) {
            state.value = validation.getErrorCode(0)
            eventChannel.send(ShoppingListState.ShowMessage(R.string.validation_incorrect_values))
            return@launch
        }
        // As with rename, the untrimmed name goes to the request.
        repository.createShoppingList(CreateShoppingListRequest(name))
                .catch { e ->
                    eventChannel.send(ShoppingListState.ErrorState(e.toString()))
                }.collect { result ->
                    when (result) {
                        is Resource.Loading -> eventChannel.send(ShoppingListState.Loading(true))
                        is Resource.Success -> {
                            result.data?.let {
                                eventChannel.send(ShoppingListState.CreateNewShoppingListSuccess)
                            }
                        }
                        is Resource.Error -> eventChannel.send(ShoppingListState.ErrorState(result.error))
                    }
                }
    }

    // region: Validations
    private fun validateName(nameString: String): ValidationResult {
        // Trimming makes a whitespace-only name count as empty: "   " becomes "" and gets
        // validation_name_require, while "Gifts" gets 0.
        val name = nameString.trim()

        // A code of 0 marks the name as valid; any other value is the string resource of the
        // failure.
        return ValidationResult(
                if (name.isEmpty()) R.string.validation_name_require else 0,
        )
    }
    // endregion

    fun getEventFlow(): Flow<ShoppingListState> {
        // Returns the same flow instance on every call, all backed by the one channel.
        return eventFlow
    }

    /**
     * Every event the ViewModel emits; consumers branch on the subtype.
     */
    sealed class ShoppingListState {
        data object CreateNewShoppingListSuccess : ShoppingListState()
        data object ItemAddedToCart : ShoppingListState()
        class ItemsToDelete(val itemsToDelete: ArrayList<Item>) : ShoppingListState()
        data object RemoveShoppingListSuccess : ShoppingListState()
        class RenameShoppingListSuccess(val name: String) : ShoppingListState()
        /**
         * Holds either an exception's toString text or the error from Resource.Error, which may be
         * null.
         */
        class ErrorState(val error: String?) : ShoppingListState()
        class ItemsLoaded(val items: List<Item>) : ShoppingListState()
        /**
         * Every send in this class passes true, and the flag is private, so consumers can only
         * react to the type itself.
         */
        class Loading(private val loading: Boolean) : ShoppingListState()
        class ShowMessage(val messageRes: Int) : ShoppingListState()
    }
}
