/*
 * Backs the registration form by passing phone and barcode lookups straight to the user
 * repository, validating form input and building the new User. createUser checks five fields and
 * writes per-field error codes into the error LiveData the form observes. Only when every field
 * passes does it return a User, built locally with no network call. Field errors are set only when
 * validation fails, so they are not cleared by a later successful attempt.
 */
package app.register

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.core.AppPreferences
import app.core.ValidationResult
import app.core2.UserRemoteRepository
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.old.generics.Resource
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.models.responses.CodeResponse

class RegisterViewModel(application: Application) : AndroidViewModel(application) {

	private var repository: UserRemoteRepository = BaseFragmentWrapper()

	// Validation error per form field
	val nameError = MutableLiveData<Int?>()
	val surnameError = MutableLiveData<Int?>()
	val phoneNumberError = MutableLiveData<Int?>()
	val birthdayError = MutableLiveData<Int?>()
	val cities = MutableLiveData<Int?>()

	fun sendCode(phoneNumber: String): LiveData<Resource<CodeResponse>> {
		return repository.requestSmsCode(phoneNumber)
	}

	// Card owner of a scanned or typed barcode
	fun lookupUser(barcode: String): LiveData<Resource<Array<User>>> {
		return repository.lookupUser(barcode)
	}

	// One error string per field, 0 when the field is valid
	private fun validateFields(
		name: String,
		surname: String,
		phoneNumber: String,
		birthday: String,
		placeId: String
	): ValidationResult {
		// The order matters: createUser reads indices 0 to 4 back as the name, surname, phone,
		// birthday and place errors. Trimming with it <= ' ' also strips control characters, so a
		// field holding only whitespace counts as empty.
		val errorCodes = arrayOf(
			if (name.trim { it <= ' ' }.isEmpty()) R.string.error_required else 0,
			if (surname.trim { it <= ' ' }.isEmpty()) R.string.error_required else 0,
			if (phoneNumber.trim { it <= ' ' }.isEmpty()) R.string.error_required else 0,
			if (birthday.trim { it <= ' ' }.isEmpty()) R.string.error_required else 0,
			if (placeId == "0000") R.string.error_required else 0
		)
		return ValidationResult(errorCodes)
	}

	// App users with this phone number
	fun checkUser(phoneNumber: String): LiveData<Resource<Array<User>>> {
		return repository.findUserByPhone(phoneNumber)
	}

	// Loyalty-card holders with this phone number
	fun fetchUser(phoneNumber: String): LiveData<Resource<Array<User>>> {
		return repository.findCosmeticsUser(phoneNumber)
	}

	fun createUser(
		id: Int?, middleName: String?, barcode: String, name: String,
		surname: String, email: String, phoneNumber: String, typedNumber: String,
		birthday: String, gender: String, placeID: String,
		city: String, address: String, status: Int, role: Int,
	): LiveData<Resource<User?>> {
		val result = MutableLiveData<Resource<User?>>()

		// The phone check uses typedNumber rather than phoneNumber, and a placeID equal to "0000"
		// fails the place check.
		val validationResult = validateFields(name, surname, typedNumber, birthday, placeID)

		if (!validationResult.isValid) {
			// Set individual field errors
			nameError.setValue(validationResult.getErrorCode(0))
			surnameError.setValue(validationResult.getErrorCode(1))
			phoneNumberError.setValue(validationResult.getErrorCode(2))
			birthdayError.setValue(validationResult.getErrorCode(3))
			// The place error goes into cities, which holds that field's error code.
			cities.setValue(validationResult.getErrorCode(4))

			result.setValue(Resource.validationError(R.string.error_invalid_form_data))
			return result
		}

		var _city: String? = placeID
		var _email = email
		// An empty email is replaced with "/" before the User is built.
		if (_email.isEmpty()) {
			_email = "/"
		}

		// The User is built here and returned as a success; this method sends nothing to the
		// repository.
		val user = User(
			id, middleName, null, name, surname, _email, phoneNumber,
			birthday, gender, _city, city, address, barcode,
			status, role, 1, AppPreferences.instance.getPreferenceValue(), 0, null
		)

		result.setValue(Resource.success(user))
		return result
	}

	fun updateProfile(user: User): LiveData<Resource<User>> {
		// placeId must be non-null, because !! throws a NullPointerException before the repository
		// is called.
		user.city = user.placeId!!
		return repository.updateProfile(user)
	}


}
