/*
 * Backs an address edit form in the cart flow. It checks the typed fields and then adds or updates
 * a cart address through the repository, or selects an address for the cart. Each repository flow
 * is collected inside viewModelScope, and each Resource state becomes an AddressEditEvent that
 * goes out on a single channel. Field errors are written to separate LiveData fields so each input
 * can show its own message, while one-off outcomes such as loading, errors and results go through
 * events.
 */
package me.co.talderia.cosmetics.ui.cart.address.edit

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.ValidationResult
import app.data.cart.CartDataSource
import com.google.android.gms.location.LocationRequest
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.cart.CartAddress
import me.co.talderia.cosmetics.models.requests.CartAddressRequest

class AddressEditViewModel(private val repository: CartDataSource) : ViewModel() {

    /**
     * One-off outcomes for the screen. The screen receives them by collecting events, and each one
     * is delivered once rather than replayed.
     */
    sealed class AddressEditEvent {
        class AddressLoaded(val address: CartAddress) : AddressEditEvent()
        class AddressUpdated(val newAddress: CartAddress) : AddressEditEvent()
        class CartLoaded( val cart: Cart) : AddressEditEvent()
        class ShowError( val error: String?) : AddressEditEvent()
        class SetLoading( val loading: Boolean) : AddressEditEvent()
        class ShowMessage( @StringRes val messageRes: Int) : AddressEditEvent()
    }

    /**
     * Asks for high-accuracy updates about once a second (1000 ms) and only after a move of at
     * least 1 metre. No method in this class reads it.
     */
    val locationRequest = LocationRequest.create().apply {
        interval = 1000
        fastestInterval = 1000
        priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        smallestDisplacement = 1f
    }

    /**
     * Each field holds the value that saveAddress copies out of ValidationResult for its position:
     * R.string.field_required for a failed check, and 0 when the check passed.
     */
    val firstNameError = MutableLiveData<Int?>()
    val lastNameError = MutableLiveData<Int?>()
    val addressError = MutableLiveData<Int?>()
    val phoneError = MutableLiveData<Int?>()
    val cityError = MutableLiveData<Int?>()

    /**
     * With the default capacity this channel has no buffer, so each send suspends the launching
     * coroutine until a collector of events takes the event.
     */
    private val eventChannel = Channel<AddressEditEvent>()
    val events = eventChannel.receiveAsFlow()

    private fun validateFields(
        firstName: String,
        lastName: String,
        address: String,
        typedPhoneNumber: String,
        cityId: String
    ): ValidationResult {
        // Whitespace alone counts as empty. For example, "  " trims to "" and gets
        // R.string.field_required.
        val firstNameError = if (firstName.trim().isEmpty()) {
            R.string.field_required
        } else {
            0
        }
        val lastNameError = if (lastName.trim().isEmpty()) {
            R.string.field_required
        } else {
            0
        }
        val addressError = if (address.trim().isEmpty()) {
            R.string.field_required
        } else {
            0
        }

        val typedPhoneError = if (typedPhoneNumber.trim().isEmpty()) {
            R.string.field_required
        } else {
            0
        }
        // The city check is an exact match against "0000" with no trimming, so an empty cityId
        // passes it.
        val cityIdError = if (cityId == "0000") {
            R.string.field_required
        } else {
            0
        }


        // The order of this array sets the indices that saveAddress reads: 0 first name, 1 last
        // name, 2 address, 3 phone, 4 city. Reordering it would show errors under the wrong
        // fields.
        return ValidationResult(
            arrayOf(
                firstNameError,
                lastNameError,
                addressError,
                typedPhoneError,
                cityIdError
            )
        )
    }

    /**
     * Returns the launched Job. The raw phoneNumber is not validated; only typedPhoneNumber is.
     */
    fun saveAddress(addressId: Int?, firstName:String, lastName:String, address:String, phoneNumber:String, typedPhoneNumber:String, cityId:String, isDefault:Boolean) =
        viewModelScope.launch {
            val validation = validateFields(firstName, lastName, address, typedPhoneNumber, cityId)

            // All five LiveData fields are rewritten, so a field fixed since the last attempt is
            // reset as well. No request is sent.
            if (validation.isValid().not()) {
                firstNameError.value = validation.getErrorCode(0)
                lastNameError.value = validation.getErrorCode(1)
                addressError.value = validation.getErrorCode(2)
                phoneError.value = validation.getErrorCode(3)
                cityError.value = validation.getErrorCode(4)
                eventChannel.send(AddressEditEvent.ShowMessage(R.string.please_fill_address_form))
                return@launch
            }
            // phoneNumber carries the prefix and typedPhoneNumber the number; the country is "MNE".
            val request = CartAddressRequest(
                firstName, lastName, address, phoneNumber, typedPhoneNumber, cityId, isDefault, "MNE"
            )

            // A null addressId means a new address, so addAddress is called; otherwise
            // updateAddress is called for that id.
            if (addressId == null)
                repository.addAddress(request)
                    .catch { eventChannel.send(AddressEditEvent.ShowError(it.toString())) }
                    .collect {
                        when (it) {
                            is Resource.Loading -> {
                                eventChannel.send(AddressEditEvent.SetLoading( true))
                            }
                            is Resource.Error -> eventChannel.send(
                                AddressEditEvent.ShowError(
                                    it.error
                                )
                            )
                            is Resource.Success -> {
                                // The wrapper can hold a server error even when the Resource
                                // succeeded, so error is checked before data is used. If the
                                // wrapper itself is null, no event is sent.
                                val data = it.data as ResponseObject<*>?
                                if (data != null) {
                                    val error = data.error
                                    if (error != null)
                                        eventChannel.send(AddressEditEvent.ShowError(error))
                                    else {
                                        eventChannel.send(
                                            AddressEditEvent.AddressUpdated(
                                                data.data!! as CartAddress
                                            )
                                        )
                                    }
                                }
                            }
                        }

                    }
            else
                repository.updateAddress(request, addressId)
                    .catch { eventChannel.send(AddressEditEvent.ShowError(it.toString())) }
                    .collect {
                        when (it) {
                            is Resource.Loading -> {
                                eventChannel.send(AddressEditEvent.SetLoading( true))
                            }
                            is Resource.Error -> eventChannel.send(
                                AddressEditEvent.ShowError(
                                    it.error
                                )
                            )
                            is Resource.Success -> {
                                // In the update branch a successful save is sent as AddressLoaded
                                // with the returned address.
                                val data = it.data as ResponseObject<*>?
                                if (data != null) {
                                    val error = data.error
                                    if (error != null)
                                        eventChannel.send(AddressEditEvent.ShowError(error))
                                    else {
                                        eventChannel.send(
                                            AddressEditEvent.AddressLoaded(
                                                data.data!! as CartAddress
                                            )
                                        )
                                    }
                                }
                            }
                        }
                    }
        }

    /**
     * Despite its name, this calls selectAddress with the given id and, on success, sends the
     * returned Cart as CartLoaded. Thrown exceptions are caught and sent as ShowError with their
     * toString text.
     */
    fun loadCart(id: Int) = viewModelScope.launch {
        repository.selectAddress(id)
            .catch { eventChannel.send(AddressEditEvent.ShowError(it.toString())) }
            .collect {
                when (it) {
                    is Resource.Loading -> eventChannel.send(AddressEditEvent.SetLoading( true))
                    is Resource.Error -> eventChannel.send(
                        AddressEditEvent.ShowError(
                            it.error
                        )
                    )
                    is Resource.Success -> {
                        // Same unwrapping as in saveAddress: a non-null error in the wrapper
                        // becomes ShowError, and otherwise the data is cast to Cart.
                        val data = it.data as ResponseObject<*>?
                        if (data != null) {
                            val error = data.error
                            if (error != null)
                                eventChannel.send(AddressEditEvent.ShowError(error))
                            else {
                                eventChannel.send(
                                    AddressEditEvent.CartLoaded(
                                        data.data!! as Cart
                                    )
                                )
                            }
                        }
                    }
                }

            }
    }
}
