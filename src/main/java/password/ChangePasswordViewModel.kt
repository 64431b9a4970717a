/*
 * Checks the three password inputs locally and, only when they pass, asks ChangePasswordRepository
 * to change the password. Problems with a field are published as string resource ids through the
 * three error LiveData fields, where 0 means no error. Each call returns its own LiveData, holding
 * either a local validation error or the repository's result.
 */
package password

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ValidationResult
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.models.requests.ChangePasswordRequest

class ChangePasswordViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: ChangePasswordRepository = ChangePasswordRepository()

    val oldPasswordError = MutableLiveData<Int>()
    val newPasswordError = MutableLiveData<Int>()
    val repeatPasswordError = MutableLiveData<Int>()

    // One error message id per field, 0 when the field is filled in
    private fun validatePasswords(password: String, newPassword: String, repeatedPassword: String): ValidationResult {
        // Every blank field gets password_cannot_be_blank, not just the first one, and no length
        // or content rules are checked here.
        return ValidationResult(
            if(password.isEmpty()) R.string.password_cannot_be_blank else 0,
            if(newPassword.isEmpty()) R.string.password_cannot_be_blank else 0,
            if(repeatedPassword.isEmpty()) R.string.password_cannot_be_blank else 0
        )
    }

    fun changePassword(oldPassword: String, newPassword: String, repeatNewPassword: String): LiveData<Resource<Boolean>> {
        val result = MutableLiveData<Resource<Boolean>>()
        val passwordPasswordsDoNotMatch = R.string.passwords_do_not_match
        val passwordIsSameAsPreviousOne = R.string.password_is_same

        val validation = validatePasswords(oldPassword, newPassword, repeatNewPassword)

        if (!validation.isValid) {
            oldPasswordError.value = validation.getErrorCode(0)
            newPasswordError.value = validation.getErrorCode(1)
            repeatPasswordError.value = validation.getErrorCode(2)
            // The value is set before returning, so an observer that attaches later still receives
            // this error.
            result.value = Resource.validationError(R.string.fix_errors)
            return result
        }


        // Clears errors left from an earlier attempt before the match checks, which only ever set
        // the repeat field.
        oldPasswordError.value = 0
        newPasswordError.value = 0
        repeatPasswordError.value = 0

        // The mismatch check comes first, so old "a", new "b" and repeat "a" reports
        // passwords_do_not_match, not password_is_same.
        if (newPassword != repeatNewPassword) {
            repeatPasswordError.value = passwordPasswordsDoNotMatch
            result.value = Resource.validationError(passwordPasswordsDoNotMatch)
            return result
        }

        // Reaching this line means repeatNewPassword equals newPassword, so this detects reuse of
        // the old password: old "abc", new "abc", repeat "abc" gives password_is_same.
        if (oldPassword == repeatNewPassword) {
            repeatPasswordError.value = passwordIsSameAsPreviousOne
            result.value = Resource.validationError(passwordIsSameAsPreviousOne)
            return result
        }

        // This is the only path that contacts the server; the caller receives the repository's
        // LiveData, and all three error fields stay at 0.
        return repository.changePassword(
            ChangePasswordRequest(
                oldPassword,
                newPassword,
                repeatNewPassword
            )
        )
    }

}
