/*
 * Screen for writing a delivery message: it shows a text field, optionally prefilled from the
 * launching intent, with a send action in the toolbar. Sending hands the text to
 * CartMessageViewModel and then reacts to its events. A Loading event shows the progress bar, a
 * received cart closes the screen, and an error is shown through the inherited error handler.
 */
package me.co.talderia.cosmetics.ui.cart.message

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.binding.EditTextBinding
import app.ui.util.requestFocusAndShowKeyboard
import me.co.talderia.cosmetics.R

class CartMessageActivity : CartMessageBaseActivity(){
    /**
     * Scoped to this activity by viewModels(), so the same instance outlives configuration
     * changes.
     */
    private val viewModel : CartMessageViewModel by viewModels()
    private lateinit var binding : EditTextBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditTextBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding){
            setToolbarColor(R.color.md_green_400)
            val messageTitle = getString(R.string.delivery_message)
            setHeaderText(messageTitle)
            setupToolbar(true)
            with(editText){
                toolbarText.visibility = View.VISIBLE
                toolbarText.setTextColor(ContextCompat.getColor(this@CartMessageActivity,R.color.md_white_1000))
                toolbarText.text = getString(R.string.send)
                // The toolbar text acts as the send button and reads the field's current text at
                // click time.
                toolbarText.setOnClickListener { sendMessage(editText.text.toString()) }
            }
        }

        // When the intent carries a "message" extra, the field starts with it; otherwise the field
        // stays empty.
        val message = intent.getStringExtra("message")
        if (message != null) binding.editText.setText(message)

        binding.editText.requestFocusAndShowKeyboard()

        // Collects only while the activity is at least started. The channel-backed flow hands each
        // event to this single collector.
        lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect {
                // Any event other than Loading hides the progress bar: Loading followed by
                // ShowError shows the bar, then hides it.
                val isLoading = it is CartMessageViewModel.UiEvent.Loading
                showProgressBar(isLoading)
                if (!isLoading){
                    when(it){
                        is CartMessageViewModel.UiEvent.Loading -> {  }
                        is CartMessageViewModel.UiEvent.CartReceived -> finish()
                        is CartMessageViewModel.UiEvent.ShowError -> errorHandler.showErrorMessage(it.message ?: "Server error")
                    }
                }
            }
        }
    }


    private fun sendMessage(message: String){
        // Empty field text sends nothing.
        if (binding.editText.text.toString().isNotEmpty()){
            // Stores a retry that repeats this send with the same text, before the request starts.
            setRetryAction{ sendMessage(message)  }
            viewModel.sendMessage(message)
        }
    }
}
