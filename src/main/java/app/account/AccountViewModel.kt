/*
 * Passes account registration, lookup, code verification and keychain requests to
 * AccountRepository. Only verifyCode checks its input first: an invalid code posts its error
 * resource to validationError and returns a LiveData already holding a validation-error Resource,
 * so the repository is not called.
 */
package app.account

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ValidationResult
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.models.KeyChainRequest
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.models.requests.CheckCodeRequest

/**
 * The nullable parameter is asserted with !!, so passing null throws before the ViewModel exists.
 */
class AccountViewModel(application: Application?) : AndroidViewModel(application!!) {

    private var repository: AccountRepository = AccountRepository()
    val validationError = MutableLiveData<Int>()

    /**
     * Builds a one-slot array: " 12345 " trims to 5 characters, so the slot holds
     * R.string.error_invalid_input, while "123456" leaves it at 0.
     */
    private fun validateCode(code: String): ValidationResult {
        // 0 означает отсутствие ошибки
        val errors = arrayOf(if (code.trim().length != 6) R.string.error_invalid_input else 0)
        return ValidationResult(errors)
    }

    fun registerAppUser(request: User) = repository.registerAppUser(request)
    fun loadUserByPhone(phoneNumber: String) = repository.loadUserByPhone(phoneNumber)

    fun verifyCode(code: String, phoneNumber: String): LiveData<Resource<Boolean>> {
        val result = validateCode(code)
        if (!result.isValid) {
            validationError.value = result.getErrorCode(0)
            return MutableLiveData<Resource<Boolean>>().apply {
                value = Resource.validationError(R.string.error_validation)
            }
        }
        return repository.verifyCode(CheckCodeRequest(code, phoneNumber))
    }

    fun checkBarcode(barcode: String, phoneNumber: String) = repository.checkBarcode(barcode, phoneNumber)

    /**
     * Writes placeId into the given User's city before forwarding it, so the caller's object is
     * changed; a null placeId throws at !! and nothing is sent.
     */
    fun registerKeychainUser(request: User) =
        repository.registerKeychainUser(request.apply { city = placeId!! })

    fun registerUser(request: User) = repository.registerUser(request)

    fun addKeyChain(request: KeyChainRequest) = repository.addKeyChain(request)
}
