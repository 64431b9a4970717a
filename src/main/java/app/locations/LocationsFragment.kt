/*
 * Shows a list of locations that can be filtered by a city spinner, and opens a map when a
 * location is tapped. Spinner choices go to the view model, and the view model's events come back
 * through a collector that toggles the progress bar, shows errors or refreshes the list. Loading
 * starts the first time the fragment becomes visible to the user while the view model holds no
 * locations.
 */
package app.locations

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.util.addItemSpacing
import app.ui.util.openMap
import app.core.CityRepository
import app.locations.LocationViewModel.LocationEvent
import app.ui.binding.CitySpinnerBinding
import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.Location

class LocationsFragment : BaseFragment(R.layout.city_spinner), LocationAdapter.LocationListener {

    /**
     * Set in onViewCreated and cleared in onDestroyView; viewBinding throws if it is read outside
     * that window.
     */
    private var binding : CitySpinnerBinding? = null
    private val adapter = LocationAdapter(this)
    private val viewModel: LocationViewModel by viewModels()
    private val viewBinding: CitySpinnerBinding
        get() = binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding = CitySpinnerBinding.bind(view)
        viewBinding.list.apply {
            addItemSpacing(requireActivity(), R.dimen.act_spacing)
            adapter = this@LocationsFragment.adapter
        }
        with(viewBinding.citySpinner) {

            setCities(CityRepository.instance.cities)

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Position 0 or below republishes the full list; any other index goes to
                    // filterByCity unchanged, so picking the third entry calls filterByCity(2).
                    if (position <= 0) {
                        viewModel.publishLocations()
                    } else {
                        viewModel.filterByCity(position)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        }
        // Collection is tied to the view lifecycle, so it pauses below STARTED and ends when the
        // view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect(StateCollector())
        }
    }

    private inner class StateCollector : FlowCollector<LocationEvent> {
        override suspend fun emit(state: LocationEvent) {
            // Every event other than SetLoading hides the progress bar before it is handled.
            val isLoading = state is LocationEvent.SetLoading

            showProgressBar(isLoading)

            if (!isLoading) {

                when (state) {

                    is LocationEvent.ShowError -> {
                        errorHandler.showErrorMessage(state.message ?: "Server error")
                    }

                    is LocationEvent.ShowLocations -> {
                        updateLocationList(state.locations)
                    }

                    is LocationEvent.SetLoading -> Unit
                }
            }
        }
    }

    private fun loadLocations () {
        postToActivity {
            loadLocations()
        }
        viewModel.loadLocations()
    }

    private fun updateLocationList(list: List<Location>) {
        viewBinding.noData.isVisible = list.isEmpty()
        viewBinding.list.isVisible = list.isNotEmpty()
        // Passes a fresh copy, so the adapter gets a new list instance rather than one that the
        // caller may later change.
        adapter.submitList(list.toList())
    }

    /**
     * Fetches only on becoming visible and only while the view model has no locations, so later
     * visits reuse what was already loaded.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (viewModel.locations.isEmpty()) {
                loadLocations()
            }
        }
    }

    override fun onLocationClick(location: Location) {
        // Hands the tapped location's coordinates to the activity's map helper.
        requireActivity().openMap(location.latitude, location.longitude)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }
}
