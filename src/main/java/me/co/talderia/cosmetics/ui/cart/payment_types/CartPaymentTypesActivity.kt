/*
 * Shows the cart's payment options and turns each UiEvent from PaymentTypesViewModel's events flow
 * into a screen update or a goTo navigation. Row selections and the save-card checkbox go back to
 * the view model through the adapter's Listener callbacks. reload is called last in onCreate, once
 * the list, submit button and event collector are set up. The kiosk path leaves the app: it opens
 * a view intent carrying cart and user data when the kiosk app is installed, otherwise its store
 * page. A later onNewIntent with a five-segment URI reopens the cart summary from viewModel.cart.
 */
package me.co.talderia.cosmetics.ui.cart.payment_types

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.CityRepository
import app.ui.binding.ScrollListBinding
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.City
import me.co.talderia.cosmetics.models.PaymentCard
import me.co.talderia.cosmetics.models.User
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.payment_types.PaymentTypeObject
import payment.PaymentCardAdapter
import payment.PaymentTypeRepository
import app.ui.util.addDivider
import app.ui.util.isAppInstalled
import app.ui.util.openInStore
import app.ui.util.showToast
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

/**
 * Acts as the adapter's Listener, so option clicks and checkbox changes come back here and are
 * passed to the view model.
 */
class CartPaymentTypesActivity : CartPaymentTypesBaseActivity(), PaymentTypesAdapter.Listener {

    private lateinit var binding: ScrollListBinding
    private val viewModel by viewModels<PaymentTypesViewModel>()
    private val adapter = PaymentTypesAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setHeaderText(getString(R.string.titlePaymentTypes))

        setToolbarColor(R.color.white)
        applyElevation()

        showBackButton(true)

        binding.list.adapter = adapter
        binding.list.addDivider(this)
        binding.submitButton.setOnClickListener {
            viewModel.notifySelectedType()
        }
        // Collects only while the activity is at least started; the progress bar is shown for
        // LoadingState and hidden for every other event before the when picks a handler.
        lifecycleScope.launchWhenStarted {
            viewModel.events.collect { event ->
                showProgressBar(event is PaymentTypesViewModel.UiEvent.LoadingState)
                when (event) {
                    is PaymentTypesViewModel.UiEvent.LoadingState -> {
                    }

                    is PaymentTypesViewModel.UiEvent.ErrorMessage -> {
                        // A null message falls back to a fixed text.
                        errorHandler.showErrorMessage(event.message ?: "Server error")
                    }

                    is PaymentTypesViewModel.UiEvent.CartLoaded -> {
                        showCartSummary(event.cart)
                    }

                    is PaymentTypesViewModel.UiEvent.UserLoaded -> {
                        openKioskApp(event.user)
                    }

                    is PaymentTypesViewModel.UiEvent.CardsLoaded -> {
                        showExpiredCards(event.cards)
                    }

                    is PaymentTypesViewModel.UiEvent.TypesLoaded -> {
                        updateSubmitVisibility(event.types)
                    }

                    is PaymentTypesViewModel.UiEvent.CardPaymentReady -> {
                        startPayment(event)
                    }

                    is PaymentTypesViewModel.UiEvent.PaymentSucceeded -> {
                        showGiftDialog(event)
                    }

                    is PaymentTypesViewModel.UiEvent.PaymentConfirm -> {
                        // The error, if any, only produces a toast; navigation to the payment
                        // screen happens either way, and a null cart gives 0 gift dots and an
                        // empty address and details.
                        event.error?.showToast(this@CartPaymentTypesActivity)
                        goTo.showPayment(
                            event.data,
                            event.cart?.giftDots ?: 0,
                            event.cart?.delivery?.formattedAddress ?: "",
                            event.cart?.delivery?.details ?: ""
                        )
                    }
                }
            }
        }
        reload()
    }

    /**
     * Registers itself as the retry action before loading, so each retry sets up the same retry
     * again for the next failure.
     */
    private fun reload() {
        setRetryAction {
            reload()
        }
        viewModel.loadPaymentTypes()
    }

    override fun onPaymentTypeSelected(type: PaymentTypeObject) {
        viewModel.selectPaymentType(type)
    }

    override fun onCheckedChanged(checked: Boolean) {
        viewModel.setSaveCard(checked)
    }

    /**
     * With the kiosk app installed, builds two underscore-separated payloads and opens them as one
     * encoded view URI; without it, opens the app's store page. Nothing is opened when
     * viewModel.cart is null.
     */
    private fun openKioskApp(user: User) {
        if (isAppInstalled(KIOSK_PACKAGE_NAME)) {
            // Starts from a fixed default City and takes the repository city whose id equals
            // user.city; the loop does not stop at a match, so with duplicate ids the last match
            // wins.
            var selectedCity =
                City("ME-16", "Podgorica", "81000")
            CityRepository.instance.cities.forEach { city ->
                if (city.id == user.city) {
                    selectedCity = city
                }
            }

            // Only the phone, address, city and zip part goes through the slash replacement. The
            // device id, email and name are joined unchanged.
            // Qualified: inside an Activity a bare getDeviceId() is Context.getDeviceId(), an Int.
            val deviceLocalKioskId = app.ui.util.getDeviceId()

            // Format: LocalKioskInputId_EMAIL_ClientName_AdditionalInfo
            // Additional info: phone number, address, city name and postal code, with slashes replaced by dashes
            val qr =
                deviceLocalKioskId + "_" + user.email + "_" + user.name + " " + user.surname + "_" +
                        "${user.phoneNumber}_${user.address} ${selectedCity.name}_${selectedCity.zip_code}".replace("/", "-")

            val cart = viewModel.cart
            if (cart != null) {
                // The total is passed to PaymentTypeRepository.toCents as its string form.
                val amount = PaymentTypeRepository.toCents(cart.totalDue.toString())

                // Format: CartId_Amount_SellerName_SellerDescription_PaymentMethod
                val totalQr =
                    "${cart.cartId}_${amount}_Cosmetics_cosmetics_dpay"

                // The two payloads are joined by "~" and passed through Uri.encode, which also
                // escapes any "/", so they form a single path segment.
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://www.2bi.me/kiosk/" + Uri.encode(totalQr + "~" + qr)
                        )
                    )
                )
            }
        } else {
            openInStore(KIOSK_PACKAGE_NAME)
        }
    }

    private fun showGiftDialog(event: PaymentTypesViewModel.UiEvent.PaymentSucceeded) {
        goTo.showCartPayment(
            event.paymentSuccess.giftDots,
            event.paymentSuccess.deliveryAddress,
            event.paymentSuccess.deliveryTime,
            true
        )
    }

    /**
     * Takes the save-card choice and payment id from the event, and the cart id, gift dots and
     * delivery data from its cart.
     */
    private fun startPayment(event: PaymentTypesViewModel.UiEvent.CardPaymentReady) {
        goTo.showSavedCardPayment(
            event.saveCard,
            event.cart.cartId,
            event.paymentId,
            event.cart.giftDots,
            event.cart.delivery.formattedAddress,
            event.cart.delivery.details
        )
    }

    /**
     * Does nothing for a null cart; otherwise opens the cart payment screen with the last flag
     * false, where showGiftDialog passes true.
     */
    private fun showCartSummary(cart: Cart?) {
        if (cart != null) {
            goTo.showCartPayment(
                cart.giftDots,
                cart.delivery.formattedAddress,
                cart.delivery.details,
                false
            )
        }
    }

    private fun showExpiredCards(cards: List<PaymentCard>) {
        // Hides the whole card container when the list is empty.
        binding.container.visibility = if (cards.isEmpty()) View.GONE else View.VISIBLE
        binding.secondList.adapter = PaymentCardAdapter(cards)
        // Clears every decoration before possibly adding one, so repeated CardsLoaded events do
        // not stack dividers; a divider is added only for two or more cards.
        while (binding.secondList.itemDecorationCount > 0) binding.secondList.removeItemDecorationAt(0)
        if (cards.size > 1) {
            binding.secondList.addDivider(this, R.drawable.retailer_space)
        }
    }

    /**
     * Submits the list first. The submit button is shown only while some type is selected, so it
     * is gone when nothing is selected or the list is empty.
     */
    private fun updateSubmitVisibility(types: List<PaymentTypeObject>) {
        adapter.submitList(types)
        val isAnyEnabled = types.any { it.selected }
        binding.submitButton.visibility = if (isAnyEnabled) View.VISIBLE else View.GONE
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent?.action

        try {
            // When the intent has no data, toString gives "null", which splits into one segment
            // and shows nothing.
            val uri = URLDecoder.decode(intent?.data.toString(), "UTF-8")
            val segments = uri.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Only a URI of exactly five segments reopens the cart summary.
            if (segments.size == 5) {
                showCartSummary(viewModel.cart)
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Package that openKioskApp checks for installation and opens in the store.
         */
        private const val KIOSK_PACKAGE_NAME = "me.dvabi.digitalnikiosk"
    }
}
