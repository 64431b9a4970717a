/*
 * Shows a screen of cards over a banner carousel. Each card opens another screen through
 * navigation calls on goTo, and tapping the background image closes the activity. loadHome
 * registers itself as the retry action and asks the view model to fetch. States collected from the
 * view model's flow drive the progress bar, the error message and the carousel slides.
 */
package me.co.talderia.cosmetics.ui.beauty_friend._bf

import app.navigation.catalogWithParams
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.HomeBannerBinding
import app.core.ApiConfig
import me.co.talderia.cosmetics.R

class BFActivity : BeautyFriendBaseActivity() {

    private lateinit var binding: HomeBannerBinding
    private val viewModel: BFViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HomeBannerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupWindow(false)

        binding.backgroundImage.setOnClickListener {
            finish()
        }

        binding.rightCard.setOnClickListener {
            goTo.showAddUser(false)
        }

        binding.bottomCard.setOnClickListener {
            goTo.catalogWithParams(actionFilter = "Beauty Friend")
        }

        binding.lastCard.setOnClickListener {
            goTo.showPartners()
        }

        binding.leftCard.setOnClickListener {
            // The page path is appended directly to the pages base URL, with no separator added
            // here.
            goTo.showWebPage(getString(R.string.beauty_friend), ApiConfig.getPagesUrl() + "program")
        }

        loadHome()

        // launchWhenStarted pauses collection below STARTED. Because the flow comes from a
        // rendezvous channel, the view model's sends wait until the screen is started again.
        lifecycleScope.launchWhenStarted {
            viewModel.stateFlow.collect { state ->
                showProgressBar(state is BFViewModel.UiState.Loading)
                when (state) {
                    is BFViewModel.UiState.Loading -> {}
                    is BFViewModel.UiState.Error -> errorHandler.showErrorMessage(state.message ?: "Server error")
                    is BFViewModel.UiState.Loaded -> {
                        binding.bannerCarousel.setSlides(state.home.slides, lifecycle)
                    }
                }
            }
        }
    }

    private fun loadHome() {
        // Registering itself as the retry means a retry repeats this same fetch.
        setRetryAction { loadHome() }
        viewModel.fetchHome()
    }

}
