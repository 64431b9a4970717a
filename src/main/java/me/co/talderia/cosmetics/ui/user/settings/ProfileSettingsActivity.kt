/*
 * Shows the profile settings options and wires them to navigation once the user's profile has
 * loaded. onCreate inflates the layout and starts collecting the view model's state. Each onResume
 * asks the view model to reload, so every return to the screen yields fresh states. Loading
 * toggles the progress bar, Loaded sets the three option click listeners for the current user, and
 * Failed shows an error message.
 */
package me.co.talderia.cosmetics.ui.user.settings

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ProfileOptionsBinding2
import kotlinx.coroutines.launch

class ProfileSettingsActivity : SettingsBaseActivity() {

    private lateinit var binding: ProfileOptionsBinding2
    private val viewModel: ProfileSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProfileOptionsBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        applyElevation()
        configureWindow(true)

        // Collection starts in onCreate, so it is already running when onResume triggers the first
        // load.
        lifecycleScope.launch {
            viewModel.state.collect { state ->
                showProgressBar(state is ProfileSettingsViewModel.UiState.Loading)
                when (state) {
                    is ProfileSettingsViewModel.UiState.Loaded -> {
                        // These listeners capture state.user and are replaced on each Loaded; none
                        // is set here before the first Loaded.
                        binding.option3.setOnClickListener { goTo.showEditProfile(state.user) }
                        binding.option2.setOnClickListener { goTo.showDeleteUser(state.user) }
                        binding.option1.setOnClickListener { goTo.showChangePassword() }
                    }

                    is ProfileSettingsViewModel.UiState.Failed -> {
                        // A null message falls back to this fixed text.
                        val errorMessage = state.message ?: "Server error"
                        errorHandler.showErrorMessage(errorMessage)
                    }
                    is ProfileSettingsViewModel.UiState.Loading -> Unit
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume refreshes the user, for example after returning from editing
        // the profile.
        viewModel.loadProfile()
    }
}
