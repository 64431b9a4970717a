/*
 * Loads the user's profile through UserDataSource and lets a screen confirm or change the stored
 * city. Both loadUser and saveCity collect a repository flow of Resource states and turn each
 * state into a UiEvent sent on one channel, which the screen reads through events. loadUser must
 * succeed before saveCity is called, because it fills the user that saveCity copies.
 */
package me.co.talderia.cosmetics.ui.confirm_city

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.api._base.ResponseObject
import me.co.talderia.cosmetics.models.User
import user.data.UserDataSource

class ConfirmCityViewModel(private val repository: UserDataSource): ViewModel() {

    /**
     * Created without a capacity, so each send suspends until a collector of events takes the
     * event.
     */
    private val channel = Channel<UiEvent>()
    val events = channel.receiveAsFlow()

    /**
     * Set only by a successful load; saveCity reads it, and reading it before that throws.
     */
    private lateinit var user: User

    fun loadUser() = viewModelScope.launch {

        repository.fetchUserInfo().catch {
            channel.send(UiEvent.ShowError(it.toString()))
        }.collect {
            onUserResource(it)
        }
    }

    fun saveCity(id: String) = viewModelScope.launch {

        // Only the city changes; every other field comes from the loaded user.
        val newUser = user.copy(city = id)

        repository.updateUserInfo(newUser).catch {
            channel.send(UiEvent.ShowError(it.toString()))
        }.collect {
            onSaveResource(it)
        }

    }

    private suspend fun onUserResource(response: Resource<out ResponseObject<*>>) {
        when(response) {
            is Resource.Success -> {
                // A success with null data sends no event.
                response.data?.let {

                    // A success whose body carries an error message is shown as an error and
                    // returns before user is replaced.
                    it.error?.let { error ->
                        channel.send(UiEvent.ShowError(error))
                        return
                    }

                    user = it.data!! as User

                    channel.send(UiEvent.CityConfirmed(user.city))
                }
            }
            is Resource.Error -> channel.send(UiEvent.ShowError(response.error))
            is Resource.Loading -> channel.send(UiEvent.Loading(true))
        }
    }

    private suspend fun onSaveResource(response: Resource<out ResponseObject<*>>) {
        when(response) {
            is Resource.Success -> {
                response.data?.let {

                    it.error?.let { error ->
                        channel.send(UiEvent.ShowError(error))
                        return
                    }

                    channel.send(UiEvent.Saved)
                }
            }
            is Resource.Error -> channel.send(UiEvent.ShowError(response.error))
            is Resource.Loading -> channel.send(UiEvent.Loading(true))
        }
    }

    sealed class UiEvent {
        class Loading(private val loading: Boolean): UiEvent()
        class CityConfirmed(val city: String): UiEvent()
        class ShowError(val error: String?): UiEvent()
        object Saved: UiEvent()
    }

}
