/*
 * Validates input for a three-step password reset (request a code, check the code, set a new
 * password) before handing each step to AccountRepository. Each step either returns its own
 * LiveData already holding a validation-error Resource or returns the repository's LiveData. The
 * validators build a ValidationResult from string resource ids, using 0 for a field that passes.
 * The failing ids are copied into primaryError and secondaryError for the UI to observe.
 */
package app.passwordreset

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.ValidationResult
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.models.requests.CheckCodeRequest
import me.co.talderia.cosmetics.models.requests.ResetPasswordRequest
import me.co.talderia.cosmetics.models.responses.CodeResponse

class PasswordResetViewModel(
        application: Application
) : AndroidViewModel(application) {

    private val repository = AccountRepository()
    /**
     * Holds the error id for the first field of whichever step ran last, or 0 once that step's
     * input passes. secondaryError is written only by resetPassword, for the confirmation field.
     */
    val primaryError = MutableLiveData<Int>()
    val secondaryError = MutableLiveData<Int>()

    fun requestCode(typedNumber: String, phone: String): LiveData<Resource<CodeResponse>> {
        // Failing input gets a fresh LiveData set synchronously, so observers see the validation
        // error at once and no repository call is made.
        val failurePlaceHolder = MutableLiveData<Resource<CodeResponse>>()
        // The length check runs on typedNumber, while the repository receives phone.
        val phoneValidationResult = validatePhoneNumber(typedNumber)
        if (!phoneValidationResult.isValid) {
            primaryError.value = phoneValidationResult.getErrorCode(0)
            failurePlaceHolder.value = Resource.validationError(R.string.failed_to_request_otp_message)
            return failurePlaceHolder
        }
        primaryError.value = 0
        return repository.requestCode(phone)
    }

    fun verifyCode(code: String, phoneNumber: String): LiveData<Resource<Boolean>> {
        val codeValidationResult = validateCode(code)
        if (!codeValidationResult.isValid) {
            primaryError.value = codeValidationResult.getErrorCode(0)
            val placeHolder = MutableLiveData<Resource<Boolean>>()
            placeHolder.value = Resource.validationError(R.string.failed_to_request_otp_message)
            return placeHolder
        }
        primaryError.value = 0
        return repository.checkCode(CheckCodeRequest(code, phoneNumber))
    }

    fun resetPassword(phoneNumber: String, newPassword: String, repeatNewPassword: String)
            : LiveData<Resource<Boolean>> {
        val failurePlaceHolder = MutableLiveData<Resource<Boolean>>()
        val passwordsValidationResult = validatePasswords(newPassword, repeatNewPassword)
        if (!passwordsValidationResult.isValid) {
            // Indexes 0 and 1 follow the argument order in validatePasswords, so an empty field
            // carries text_cannot_be_empty and a filled one carries 0.
            primaryError.value = passwordsValidationResult
                    .getErrorCode(0)
            secondaryError.value = passwordsValidationResult
                    .getErrorCode(1)
            failurePlaceHolder.value =
                    Resource.validationError(R.string.failed_to_request_otp_message)
            return failurePlaceHolder
        }
        // Reached only when both fields are non-empty, so their earlier errors are cleared.
        primaryError.value = 0
        secondaryError.value = 0
        // Mismatch is checked only after both fields are non-empty. For example, "abc" and "abd"
        // pass validatePasswords but fail here, and only the confirmation field is flagged.
        if (newPassword != repeatNewPassword) {
            secondaryError.value = R.string.passwords_do_not_match_text
            failurePlaceHolder.value = Resource.validationError(R.string.passwords_do_not_match_text)
            return failurePlaceHolder
        }
        return repository.resetPassword(ResetPasswordRequest(phoneNumber, newPassword, repeatNewPassword))
    }

    private fun validatePhoneNumber(phoneNumber: String): ValidationResult {
        var errorCode = 0
        // The predicate strips leading and trailing characters with codes at or below space, so
        // control characters go too. For example, "  12345 " trims to 5 characters, which is below
        // 7, so it fails.
        if (phoneNumber.trim { it <= ' ' }.length < 7) {
            errorCode = R.string.invalid_invalid_input_text
        }
        return ValidationResult(errorCode)
    }

    private fun validateCode(code: String): ValidationResult {
        var errorCode = 0
        // The code must be exactly six characters after trimming: "123456" passes, while "12345"
        // and "1234567" fail. The characters themselves are not checked.
        if (code.trim { it <= ' ' }.length != 6) {
            errorCode = R.string.invalid_invalid_input_text
        }
        return ValidationResult(errorCode)
    }

    private fun validatePasswords(password: String, passwordConfirmation: String)
            : ValidationResult {
        // Only emptiness is checked, with no trimming, so a password of a single space passes.
        val passwordError = if (password.isEmpty()) R.string.text_cannot_be_empty else 0
        val passwordConfirmationError =
                if (passwordConfirmation.isEmpty()) R.string.text_cannot_be_empty else 0
        return ValidationResult(passwordError, passwordConfirmationError)
    }
}
