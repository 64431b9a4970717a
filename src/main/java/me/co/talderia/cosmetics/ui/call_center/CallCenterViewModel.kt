/*
 * Loads the config from the data source and turns each Resource it emits into a UiState event for
 * the screen. Events go through an unbuffered Channel exposed as a flow, so each event reaches one
 * collector and every send suspends until it is received. A successful load also stores the
 * support phone number that the screen's dial button reads.
 */
package me.co.talderia.cosmetics.ui.call_center

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callcenter.ConfigDataSource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.config.ConfigResponse

class CallCenterViewModel(private val repository: ConfigDataSource): ViewModel() {
    private val _events = Channel<UiState>()
    val eventsFlow = _events.receiveAsFlow()
    var supportPhoneNumber: String = ""

    fun loadConfig() = viewModelScope.launch {
        repository.fetchConfig()
            .catch {
                _events.send(UiState.Error(it.toString()))
            }.collect {
                when (it) {
                    is Resource.Loading -> {
                        _events.send(UiState.Loading(true))
                    }

                    is Resource.Success -> {
                        // A Success whose data is null sends no event.
                        it.data?.let { data ->
                            data.error?.let { error ->
                                _events.send(UiState.Error(error))
                            } ?: run {
                                supportPhoneNumber = data.data?.supportPhoneNumber ?: ""

                                // With no error and no data.data, the number is stored as empty
                                // and Error(null) is sent.
                                _events.send(data.data?.let { UiState.Success(it) } ?: UiState.Error(null))
                            }
                        }
                    }

                    is Resource.Error -> _events.send(UiState.Error(it.error))
                }
            }
    }


    /**
     * The screen checks only which subtype arrived, so the Loading flag is not read there.
     */
    sealed class UiState {
        class Loading(val loading: Boolean): UiState()
        class Error(val message: String?): UiState()
        class Success(val data: ConfigResponse): UiState()
    }

}
