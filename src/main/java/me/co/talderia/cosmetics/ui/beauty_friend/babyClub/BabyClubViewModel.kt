/*
 * Loads a baby club record and saves a baby birthday through the repository, turning each emitted
 * Resource state into a one-shot event for the screen. Both operations run in viewModelScope and
 * collect a repository flow: Loading, Error and Success map to loading, error and result events,
 * and a thrown exception becomes an error event. The birthday is checked before saving. Its field
 * error code is held in LiveData, while all other feedback goes through the single event channel.
 */
package me.co.talderia.cosmetics.ui.beauty_friend.babyClub

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.BabyClub
import repository.BabyClubRepository
import app.core.ValidationResult

class BabyClubViewModel(
    private val repository: BabyClubRepository,
) : ViewModel() {

    sealed class BabyClubEvent {
        class ClubLoaded(val club: BabyClub) : BabyClubEvent()
        class ShowError(val message: String?) : BabyClubEvent()
        class SetLoading(val loading: Boolean) : BabyClubEvent()
        class ShowResId(val resId: Int) : BabyClubEvent()
        class ShowMessage(val message: String) : BabyClubEvent()
    }

    // An empty birthday yields an error string resource, otherwise 0
    private fun validateBirthday(birthday: String): ValidationResult =
        ValidationResult(
            if (birthday.isEmpty()) R.string.customer_enter_baby_birthday else 0
        )

    val birthdayError = MutableLiveData<Int>()

    /**
     * A default Channel is rendezvous, so each send suspends until the screen collects eventFlow,
     * and each event reaches only one collector.
     */
    private val _events = Channel<BabyClubEvent>()
    val eventFlow = _events.receiveAsFlow()

    /**
     * A Success whose response is null sends no event; otherwise the club inside it is delivered
     * as ClubLoaded.
     */
    fun loadClub() = viewModelScope.launch {
        repository.getClub()
            .catch { _events.send(BabyClubEvent.ShowError(it.toString())) }
            .collect { resource ->
                when (resource) {
                    is Resource.Loading -> _events.send(BabyClubEvent.SetLoading(true))
                    is Resource.Error -> _events.send(BabyClubEvent.ShowError(resource.error))
                    is Resource.Success -> resource.data?.let { response ->
                        _events.send(BabyClubEvent.ClubLoaded(response.data!!))
                    }
                }
            }
    }

    fun saveBirthday(birthday: String) = viewModelScope.launch {
        val validation = validateBirthday(birthday)
        if (!validation.isValid) {
            // Invalid input stops here before any repository call, setting the field error and
            // showing a general form message.
            birthdayError.value = validation.getErrorCode(0)
            _events.send(BabyClubEvent.ShowResId(R.string.please_fix_form))
            return@launch
        }
        // Reset so that an earlier error shown on the field clears once the birthday passes.
        birthdayError.value = 0

        repository.saveBirthday(birthday)
            .catch { _events.send(BabyClubEvent.ShowError(it.toString())) }
            .collect { resource ->
                when (resource) {
                    is Resource.Loading -> _events.send(BabyClubEvent.SetLoading(true))
                    is Resource.Error -> _events.send(BabyClubEvent.ShowError(resource.error))
                    is Resource.Success -> resource.data?.let { response ->
                        _events.send(BabyClubEvent.ShowMessage(response.data!!))
                    }
                }
            }
    }
}
