package app.locations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.CityRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.api.Resource
import me.co.talderia.cosmetics.models.Location

/**
 * Turns repository results into one-shot UI events and keeps the last filtered list so
 * filterByCity can narrow it without a new fetch.
 */
class LocationViewModel(
        private val repository: LocationRepository
) : ViewModel() {

    /**
     * Holds only matched locations, with placeName set, as left by the latest successful load.
     */
    val locations = mutableListOf<Location>()

    private val events = Channel<LocationEvent>()
    /**
     * With receiveAsFlow each event reaches only one collector, and since the channel has no
     * buffer every send suspends until a collector takes it.
     */
    val eventFlow = events.receiveAsFlow()

    // Keeps only locations that belong to a known city and fills in the city name
    private fun filterLocations(newLocations: List<Location>) = viewModelScope.launch {
        locations.clear()
        // Cities form the outer loop, so results follow the city order; a location whose placeId
        // matches no city is dropped.
        for (city in CityRepository.instance.getCities()) {
            for (location in newLocations) {
                if (location.placeId == city.id) {
                    location.placeName = city.name
                    // This list is cleared before each pass, so each successful load replaces
                    // earlier results.
                    locations.add(location)
                }
            }
        }
        publishLocations()
    }

    fun loadLocations() = viewModelScope.launch {
        repository.fetchLocations()
                .catch {
                    // Only exceptions thrown upstream by fetchLocations land here, reported
                    // through their toString text.
                    events.send(LocationEvent.ShowError(it.toString()))
                }
                .collect {
                    when (it) {
                        is Resource.Loading -> {
                            events.send(LocationEvent.SetLoading(true))
                        }
                        is Resource.Error -> {
                            events.send(LocationEvent.ShowError(it.error))
                        }
                        is Resource.Success -> {
                            // A Success with null data sends nothing; an error string wins over
                            // data, and a response with neither sends ShowError(null).
                            it.data?.let { response ->
                                response.error?.let {
                                    events.send(LocationEvent.ShowError(it))
                                } ?: response.data?.let { filterLocations(it) }
                                ?: events.send(LocationEvent.ShowError(null))
                            }
                        }
                    }
                }
    }

    fun publishLocations() = viewModelScope.launch {
        // toList sends a copy, so the next clear in filterLocations does not empty lists already
        // sent.
        events.send(LocationEvent.ShowLocations(locations.toList()))
    }

    fun filterByCity(cityPosition: Int) = viewModelScope.launch {
        val list = mutableListOf<Location>()
        for (location in locations) {
            // Positions count from 1: cityPosition 3 matches placeId against getCities()[2].
            if (location.placeId == CityRepository.instance.getCities()[cityPosition - 1].id)
                list.add(location)
        }
        events.send(LocationEvent.ShowLocations(list))
    }

    sealed class LocationEvent {
        class ShowLocations(val locations: List<Location>) : LocationEvent()
        class ShowError(val message: String?) : LocationEvent()
        class SetLoading(private val loading: Boolean) : LocationEvent()
    }
}
