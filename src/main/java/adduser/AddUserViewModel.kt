package adduser

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.account.AccountRepository
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.models.KeyChainRequest

/**
 * Invites a keychain member by phone number for the main user whose id the caller passes.
 */
class AddUserViewModel : ViewModel() {

    private val repository = AccountRepository()

    // The phone field's error string resource, 0 when the field is valid
    val phoneError = MutableLiveData<Int>()

    /**
     * An empty typed number stops here with a validation error; otherwise the full number (with the
     * country prefix) is sent.
     */
    fun submitPhone(typedPhone: String, phoneNumber: String, mainUserId: String): LiveData<out Resource<*>> {
        val error = if (typedPhone.trim().isEmpty()) R.string.error_invalid_input else 0
        phoneError.value = error
        if (error != 0) {
            return MutableLiveData(Resource.validationError<Any>(R.string.please_fix_form))
        }
        return repository.addKeyChain(
            KeyChainRequest(phoneNumber = phoneNumber, mainUserId = mainUserId.toIntOrNull() ?: 0, invited = 1)
        )
    }
}
