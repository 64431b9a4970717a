/*
 * Checks a phone number locally before passing it to PhoneRepository to send a code, search users
 * or fetch users. When the check fails, the method posts the first error resource to errorMessage
 * and returns a LiveData already holding a validation-error Resource, so no repository call is
 * made; checkUser skips the check.
 */
package app.verification

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ValidationResult
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.models.responses.CodeResponse

class PhoneVerificationViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = PhoneRepository()
    val errorMessage = MutableLiveData<Int>()

    /**
     * Any number under 7 characters after trimming gets R.string.error_invalid_input: " 12345 "
     * trims to 5 and fails, while "5551234" has 7 and passes.
     */
    private fun validateInput(phoneNumber: String): ValidationResult {
        // 0 означает отсутствие ошибки
        val errors = arrayOf(if (phoneNumber.trim().length < 7) R.string.error_invalid_input else 0)
        return ValidationResult(errors)
    }

    /**
     * Only typedNumber is validated; the code is requested for phone, which is passed on
     * unchecked.
     */
    fun requestCode(typedNumber: String, phone: String): LiveData<Resource<CodeResponse>> {
        val validationResult = validateInput(typedNumber)
        if (!validationResult.isValid) {
            // Присваиваем первый ошибочный текст (код ресурса)
            errorMessage.value = validationResult.getErrorCode(0)
            // Assigning value directly must happen on the main thread, and observers of the
            // returned LiveData receive the error as soon as they subscribe.
            val liveData = MutableLiveData<Resource<CodeResponse>>()
            liveData.value = Resource.validationError(R.string.error_validation)
            return liveData
        }
        return repository.sendCode(phone)
    }

    fun searchUsers(phoneNumber: String): LiveData<Resource<Array<User>>> {
        val validationResult = validateInput(phoneNumber)
        if (!validationResult.isValid) {
            errorMessage.value = validationResult.getErrorCode(0)
            val liveData = MutableLiveData<Resource<Array<User>>>()
            liveData.value = Resource.validationError(R.string.error_validation)
            return liveData
        }
        return repository.searchUsers(phoneNumber)
    }

    fun fetchUsers(phoneNumber: String): LiveData<Resource<Array<User>>> {
        val validationResult = validateInput(phoneNumber)
        if (!validationResult.isValid) {
            errorMessage.value = validationResult.getErrorCode(0)
            val liveData = MutableLiveData<Resource<Array<User>>>()
            liveData.value = Resource.validationError(R.string.error_validation)
            return liveData
        }
        return repository.fetchUsers(phoneNumber)
    }

    fun checkUser(phoneNumber: String) = repository.checkUser(phoneNumber)
}
