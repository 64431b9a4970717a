/*
 * Drives a login screen: it checks the typed phone and password, asks the repository for config
 * and login results, and turns each Resource into a LoginEvent sent through a channel that the UI
 * collects as a Flow. Per-field errors go to two LiveData fields instead. A successful login
 * writes the user id and tokens to AppPreferences before the Idle event is sent.
 */
package login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.core.ValidationResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.config.ConfigResponse
import me.co.talderia.cosmetics.models.requests.LoginRequest

class LoginViewModel(private val repository: LoginRepository) : ViewModel() {

    /**
     * A default Channel has no buffer, so each send suspends the launching coroutine until a
     * collector takes the event. Without an active collector, fetchConfig or login stalls.
     * receiveAsFlow hands each event to only one collector.
     */
    private val eventChannel = Channel<LoginEvent>()
    val events: Flow<LoginEvent> = eventChannel.receiveAsFlow()

    /**
     * Holds a string resource id, or 0 when the field passed validation.
     */
    val phoneError = MutableLiveData<Int>()
    val passwordError = MutableLiveData<Int>()

    // One code per field, 0 when the field is valid
    private fun validateFields(phone: String, password: String): ValidationResult {
        // The trim predicate strips every char with code at or below space, so "  " or a lone tab
        // counts as empty and yields err_phone.
        val phoneError = if (phone.trim { it <= ' ' }.isEmpty()) R.string.err_phone else 0
        val passwordError = if (password.trim { it <= ' ' }.length < 1) R.string.err_password else 0

        return ValidationResult(arrayOf(phoneError, passwordError))
    }


    fun fetchConfig() = viewModelScope.launch {
        repository.fetchConfig()
            .catch { e -> eventChannel.send(LoginEvent.ErrorMessage(e.toString())) }
            .collect {
                // A non-null error wins over data. Null data with no error sends
                // ErrorMessage(null). Success with null it.data sends nothing.
                when (it) {
                    is Resource.Loading -> eventChannel.send(LoginEvent.Loading(true))
                    is Resource.Success -> it.data?.let { responseObject ->
                        responseObject.error?.let { error ->
                            eventChannel.send(LoginEvent.ErrorMessage(error))
                        } ?: eventChannel.send(responseObject.data?.let { data -> LoginEvent.ConfigLoaded(data as ConfigResponse) } ?: LoginEvent.ErrorMessage(null))
                    }

                    is Resource.Error -> eventChannel.send(LoginEvent.ErrorMessage(it.error))
                }
            }
    }

    /**
     * Only typedPhoneNumber is validated. The separate phoneNumber is what goes into the request.
     */
    fun login(typedPhoneNumber: String, phoneNumber: String, password: String) = viewModelScope.launch {
        val validationResult = validateFields(typedPhoneNumber, password)
        // When validation passes, both field errors are reset to 0 before any request.
        if (validationResult.isValid()) {
            phoneError.value = 0
            passwordError.value = 0
            // Mask 24 lets LoginRequest fill deviceId and token itself, as its defaults do.
            val loginRequest = LoginRequest(phoneNumber, password, "android", "", "", 24, null)
            repository.login(loginRequest)
                .catch { e -> eventChannel.send(LoginEvent.ErrorMessage(e.toString())) }
                .collect {
                    // Only the exact status "success" counts as success. Any other status string
                    // is sent as the error message.
                    when (it) {
                        is Resource.Loading ->
                            eventChannel.send(LoginEvent.Loading(true))
                        is Resource.Success -> it.data?.let { loginData ->
                            if (loginData.status == "success") {
                                // Preferences are written before Idle is sent, so a collector that
                                // reacts to Idle can already read the stored token.
                                AppPreferences.instance.saveUserId(loginData.userId.toString())
                                AppPreferences.instance.saveUserToken(loginData.accessToken)
                                AppPreferences.instance.saveRefreshToken(loginData.refreshToken)
                                AppPreferences.instance.setCityConfirmed()
                                eventChannel.send(LoginEvent.Idle)

                            } else {
                                eventChannel.send(LoginEvent.ErrorMessage(loginData.status))
                            }
                        }

                        is Resource.Error -> {
                            // Every Error is logged. Only the exact text "Unauthorized" maps to a
                            // resource message; anything else becomes LoginFailed.
                            AnalyticsTracker.logApiError("login", it.error)
                            if (it.error == "Unauthorized")
                                eventChannel.send(LoginEvent.ErrorResource(R.string.err_unauthorized))
                            else
                                eventChannel.send(LoginEvent.LoginFailed(it.error))
                        }
                    }
                }
        } else {
            // Indexes 0 and 1 follow the order of the array built in validateFields: phone first,
            // then password.
            phoneError.value = validationResult.getErrorCode(0)
            passwordError.value = validationResult.getErrorCode(1)
            eventChannel.send(LoginEvent.ErrorResource(R.string.err_general))
        }
    }

    sealed class LoginEvent {
        object Idle : LoginEvent()
        class ConfigLoaded(val data: ConfigResponse) : LoginEvent()
        /**
         * The flag is private, so collectors can only tell this event apart by its type. Only true
         * is sent here.
         */
        class Loading(private val loading: Boolean) : LoginEvent()
        class ErrorMessage(val message: String?) : LoginEvent()
        class ErrorResource(val code: Int) : LoginEvent()
        class LoginFailed(val message: String?) : LoginEvent()
    }
}
