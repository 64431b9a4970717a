/*
 * Checks user input before handing account requests to `UserRepositoryImpl`. When a check fails,
 * the error's resource id is posted to `validationError` and the caller gets a LiveData that
 * already holds a validation-error `Resource`, so the repository is never called. When the check
 * passes, the repository's own LiveData is returned unchanged. Both validators leave the error id
 * at 0 when the input passes.
 */
package app.account2

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ValidationResult
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.models.requests.SetPasswordRequest

class AccountViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = UserRepositoryImpl()

    val validationError = MutableLiveData<Int>()


    fun addExistingUser(user: User?): LiveData<Resource<User>> {
        // A null user throws a NullPointerException here, before the repository is reached.
        return repository.addExistingUser(user!!)
    }

    fun findMatch(
        name: String, surname: String, barcode: String, email: String, phoneNumber: String, dob: String
    ): LiveData<Resource<Array<User>>> {
        // The joined name has no separator and is only used for this emptiness check; the
        // repository still receives the separate fields. For example, empty name and surname with
        // email "a@b" validate as "a@b".
        var fullName = name + surname
        if (TextUtils.isEmpty(fullName)) {
            fullName = email
        }
        // Falls back to the date of birth when neither a name nor an e-mail is given
        val nameRes = validateName(if (TextUtils.isEmpty(fullName)) dob else fullName)
        if (!nameRes.isValid) {
            // LiveData.setValue must run on the main thread, so these methods are meant to be
            // called from the UI.
            validationError.value = nameRes.getErrorCode(0)
            val statusMutableLiveData = MutableLiveData<Resource<Array<User>>>()
            // The returned resource carries a generic message, while the specific reason goes out
            // through `validationError`.
            statusMutableLiveData.value = Resource.validationError<Any?>(R.string.error_occurred) as Resource<Array<User>>
            return statusMutableLiveData
        }
        return repository.findMatch(name, surname, barcode, email, phoneNumber, dob)
    }


    fun setPassword(
        userId: Int, password: String
    ): LiveData<Resource<Boolean>> {
        val res = validatePassword(password)
        if (!res.isValid) {
            validationError.value = res.getErrorCode(0)
            val statusMutableLiveData = MutableLiveData<Resource<Boolean>>()
            statusMutableLiveData.value = Resource.validationError<Any?>(R.string.password_is_required) as Resource<Boolean>
            return statusMutableLiveData
        }
        val request = SetPasswordRequest(userId, password)
        return repository.setPassword(request)
    }


    private fun validatePassword(password: String): ValidationResult {
        var errorResId = 0
        // The trim drops spaces and control characters, so "   " counts as missing.
        if (password.trim { it <= ' ' }.length < 1) {
            errorResId = R.string.password_is_required
        }
        return ValidationResult(errorResId)
    }


    private fun validateName(name: String): ValidationResult {
        var errorResId = 0
        if (name.trim { it <= ' ' }.length == 0) {
            errorResId = R.string.name_is_required
        }
        return ValidationResult(errorResId)
    }


}
