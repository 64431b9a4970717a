/*
 * Holds the shopping list actions for the UI: it checks list names locally, passes requests on to
 * ShoppingListItemRepository, and reports name errors through a separate LiveData.
 */
package app.shoppinglist2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ValidationResult
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.models.requests.CreateShoppingListRequest
import me.co.talderia.cosmetics.models.requests.ShoppingListItemRequest

class ShoppingListViewModel(application: Application) : AndroidViewModel(application) {

    private var itemRepository: ShoppingListItemRepository = ShoppingListItemRepository()

    /**
     * Carries string resource ids for field errors, which the fragment shows on the name input.
     */
    val errors = MutableLiveData<Int>()

    private fun validateName(name: String): ValidationResult {
        // Trimming makes a name of only spaces, such as "   ", count as length 0 and get
        // error_list_name. Any other name gets the single code 0.
        val errorCodes = arrayOf(if (name.trim().length == 0) R.string.error_list_name else 0)
        return ValidationResult(errorCodes)
    }

    fun createList(listName: String): LiveData<Resource<Int>> {
        val result = validateName(listName)
        // On invalid input no request is made: the field error is posted and a LiveData already
        // holding a validation error is returned, so observers get it at once.
        if (!result.isValid()) {
            errors.value = result.getErrorCode(0)
            val liveData = MutableLiveData<Resource<Int>>()
            liveData.value = Resource.validationError<Int>(R.string.error_check_highlighted_fields)
            return liveData
        }
        return itemRepository.createShoppingList(CreateShoppingListRequest(listName))
    }

    fun addItem(listId: Int, productId: Int): LiveData<Resource<Boolean>> {
        return itemRepository.addItem(ShoppingListItemRequest(listId, productId))
    }

}
