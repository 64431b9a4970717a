/*
 * Shows the call-center screen by asking the view model for the config and then mirroring its
 * event stream while the screen is started. A Loading event turns the progress bar on and any
 * other event turns it off. Success fills the title from the config, and Error shows its message.
 * The button dials the support number the view model saved on its last successful load.
 */
package me.co.talderia.cosmetics.ui.call_center

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ButtonImageBinding
import me.co.talderia.cosmetics.models.config.ConfigResponse
import app.ui.util.openDialer

class CallCenterActivity : CallCenterBaseActivity() {
    private val viewModel: CallCenterViewModel by viewModels()
    private lateinit var binding: ButtonImageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ButtonImageBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initHeader(false)

        loadConfig()

        binding.button.setOnClickListener {
            openDialer(viewModel.supportPhoneNumber)
        }
        // Collection pauses while the activity is stopped, so the view model's sends wait until it
        // resumes.
        lifecycleScope.launchWhenStarted {
            viewModel.eventsFlow.collect {
                val loading = it is CallCenterViewModel.UiState.Loading
                showProgressBar(loading)

                if (!loading) {
                    when (it) {
                        is CallCenterViewModel.UiState.Success -> {
                            bindConfig(it.data)
                        }

                        is CallCenterViewModel.UiState.Error -> {
                            // Error(null), sent when a response carries neither an error nor data,
                            // falls back to this text.
                            errorHandler.showErrorMessage(it.message ?: "Server error")
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    private fun loadConfig() {
        // Re-run the request when the user asks to retry
        retryAction = Runnable { loadConfig() }
        viewModel.loadConfig()
    }

    private fun bindConfig(config: ConfigResponse) {
        val howCanWeHelp = config.howCanWeHelp[0]

        binding.titleTxt.text = howCanWeHelp.getTxt(this)
        binding.titleTxt.setOnClickListener {
            howCanWeHelp.makeAction(this)
        }
    }
}
