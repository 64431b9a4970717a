/*
 * Shows a payment page in a WebView, reached by one of two paths. If the intent carries a
 * CartPayment, its page is posted at once; otherwise the gift dots count is read from the intent
 * and the view model submits the payment, and its state flow, collected through
 * PaymentStateCollector, posts the page when a Success state arrives. Each finished page URL is
 * compared with the payment's success and failure URLs, either moving on to the cart payment
 * screen or showing an error panel. Back navigation walks the WebView history before leaving the
 * screen.
 */
package me.co.talderia.cosmetics.ui.cart.payment.web

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.KeyEvent
import android.view.MenuItem
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import app.core.Logger
import app.ui.binding.WebViewBinding3

import cart.payment.CartPaymentViewModel

import kotlinx.coroutines.launch

import app.ui.util.getQueryParam

import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.cart.payment.CartPayment

import java.nio.charset.StandardCharsets

class CartPaymentWebActivity : CartPaymentWebBaseActivity() {

    private val viewModel: CartPaymentViewModel by viewModels()
    private lateinit var binding: WebViewBinding3
    /**
     * Passed to the next screen on success; read from the intent only when no CartPayment was
     * given, and may be replaced by the success URL's query value.
     */
    private var giftDots = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewBinding3.inflate(layoutInflater)
        setContentView(binding.root)

        setHeaderText(getString(R.string.activity_title_payment))
        showBackButton(true)

        // From API 33 the typed lookup is used; below it the untyped result is cast, so an extra
        // of another type gives null and leads to the submit path.
        val cartPayment = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra("INTENT_PAYMENT_DATA", CartPayment::class.java)
        } else {
            @Suppress("DEPRECATION")
             intent.getParcelableExtra<Parcelable>("INTENT_PAYMENT_DATA") as? CartPayment
        }

        if (cartPayment != null) {
            loadPaymentPage(cartPayment)
        } else {
            giftDots = intent.getIntExtra("INTENT_GIFT_DOTS", 0)
            submitPayment()
        }

        // Collection runs in the activity's lifecycle scope, so it ends when the activity is
        // destroyed.
        lifecycleScope.launch {
            viewModel.stateFlow.collect(PaymentStateCollector(this@CartPaymentWebActivity))
        }
    }

    private fun submitPayment() {
        // The retry action re-registers itself and repeats the submit with the same intent extras.
        setRetryAction {
            submitPayment()
        }
        // Missing extras default to false, cart id 0 and a null card token.
        viewModel.submitPayment(
            intent.getBooleanExtra("INTENT_SAVE_CARD", false),
            intent.getIntExtra("CART_ID", 0),
            intent.getStringExtra("INTENT_CARD_TOKEN")
        )
    }

    private fun showPaymentError(withDescription: String?) {
        binding.includedLayout.root.isVisible = true
        binding.includedLayout.icon.setImageResource(R.drawable.error_bomb)
        binding.includedLayout.messageText.text = getString(R.string.state_order_payment_error_message)
        // A null or empty description falls back to the generic message.
        binding.includedLayout.titleText.text = withDescription.takeIf { it.isNullOrEmpty().not() } ?: getString(R.string.something_went_wrong)
        binding.includedLayout.positiveButton.text = getString(R.string.action_close)
        binding.includedLayout.positiveButton.setOnClickListener {
            binding.includedLayout.root.isVisible = false
            // Closing the error panel ends the activity instead of returning to the WebView.
            finish()
        }
    }

    /**
     * Internal so PaymentStateCollector can call it with the CartPayment from a Success state.
     */
    internal fun loadPaymentPage(cartPayment: CartPayment) {
        binding.webView.settings.apply {
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = false
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                showProgressBar(false)

                Logger.log(url)

                // Prefix match, so a success URL with a query string still matches. A giftDots
                // value on it, which must parse as an integer, replaces the one from the intent.
                if (url.startsWith(cartPayment.successUrl)) {
                    url.getQueryParam("giftDots")?.let {
                        giftDots = it.toInt()
                    }
                    goTo.showCartPayment(giftDots, intent.getStringExtra("INTENT_CART_ADDRESS").orEmpty(), intent.getStringExtra("INTENT_CART_FAST_DELIVERY_DETAILS").orEmpty(), true)
                } else if (url.startsWith(cartPayment.failureUrl)) {
                    showPaymentError(url.getQueryParam("paymentFailureDescription"))
                }
            }

            // Every navigation loads in this same WebView and shows the progress bar, which
            // onPageFinished hides again.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                view.loadUrl(url)
                showProgressBar()
                return true
            }
        }

        // The form data is sent as the POST body, encoded as UTF-8 bytes.
        binding.webView.postUrl(cartPayment.paymentUrl, cartPayment.paymentFormData.formData.toByteArray(
            StandardCharsets.UTF_8)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.actionHomeAsUp -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * On key down, Back steps back in web history or finishes; other keys and actions get the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            return when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        finish()
                    }
                    true
                }

                else -> {
                    super.onKeyDown(keyCode, event)
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

}
