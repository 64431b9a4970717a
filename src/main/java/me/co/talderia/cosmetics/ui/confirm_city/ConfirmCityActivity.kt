/*
 * Shows a city spinner, asks the view model for the user's city and saves the chosen one. Events
 * are collected while the screen is started. Loading shows the progress bar and any other event
 * hides it. An error goes to the error handler, Saved marks the city confirmed and closes the
 * screen, and CityConfirmed preselects the spinner. Before each view-model call the retry action
 * is set again, so a retry repeats the latest request.
 */
package me.co.talderia.cosmetics.ui.confirm_city

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.AppPreferences
import app.core.CityRepository
import app.ui.binding.ItemCitySpinnerBinding

class ConfirmCityActivity : ConfirmCityActivityBase() {


    private lateinit var binding: ItemCitySpinnerBinding
    private val viewModel : ConfirmCityViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ItemCitySpinnerBinding.inflate(layoutInflater)
        setContentView(binding.root)


        setupErrorHandler(false)

        loadUser()

        binding.arrowIcon.setOnClickListener { finish() }

        // The spinner's cityID is read when the button is clicked, not when the listener is set.
        binding.confirmButton.setOnClickListener { confirmCity(binding.citySpinner.cityID) }
        // The cities are set here in onCreate, before collection starts, so the list is filled
        // when selectCityById runs.
        binding.citySpinner.setCities(CityRepository.instance.getCities())

        AppPreferences.instance.load()

        lifecycleScope.launchWhenStarted {
            viewModel.events.collect{
                // Any event other than Loading hides the progress bar before it is handled.
                val isLoading =it is ConfirmCityViewModel.UiEvent.Loading
                showProgressBar(isLoading)

                if(isLoading) return@collect

                when(it) {
                    is ConfirmCityViewModel.UiEvent.ShowError -> {
                        // A null error message falls back to generic text.
                        errorHandler.showErrorMessage(it.error ?: "Server error")
                    }
                    is ConfirmCityViewModel.UiEvent.Saved -> {
                        // Confirmed once: the main screen stops asking
                        AppPreferences.instance.setCityConfirmed()
                        finish()
                    }
                    is ConfirmCityViewModel.UiEvent.Loading -> Unit
                    is ConfirmCityViewModel.UiEvent.CityConfirmed ->{
                        // Preselects the city that the user load reports.
                        binding.citySpinner.selectCityById(it.city)
                    }
                }
            }
        }
    }

    private fun loadUser() {
        setRetryAction(::loadUser)
        viewModel.loadUser()
    }

    private fun confirmCity(cityId: String) {
        // The lambda captures cityId, so a retry resends the same city even if the spinner has
        // changed since.
        setRetryAction { confirmCity(cityId) }
        viewModel.saveCity(cityId)
    }
}
