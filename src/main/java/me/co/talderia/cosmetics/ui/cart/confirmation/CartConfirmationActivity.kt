/*
 * Shows a checkout confirmation screen for either the current cart or, when the launching intent
 * carries a nonzero CART_ID, an already placed order. onResume asks the view model to load one of
 * the two, and the state flow collected in onCreate routes each result to bindCart or bindOrder.
 * Those bind methods fill the shared views and cache the address id, payment method, delivery
 * message and delivery type in fields. The cached fields then drive the click handlers: delivery
 * option taps send a delivery type through the view model, and the action button walks through
 * unfinished checkout steps in a fixed order. Each load or delivery request first registers itself
 * as the retry action.
 */
package me.co.talderia.cosmetics.ui.cart.confirmation

import app.navigation.singleItemPage
import adapters.AdditionalDiscountAdapter
import adapters.AdditionalFeesAdapter
import adapters.RebateDiscountAdapter
import app.cart.address.AddressType
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.ApiConfig
import app.ui.binding.ToolbarListBinding
import app.ui.util.DeliveryPriceFormatter
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.cart.CartItem
import me.co.talderia.cosmetics.models.cart.TYPE
import me.co.talderia.cosmetics.models.order.Order
import me.co.talderia.cosmetics.ui.cart.confirmation.CartConfirmationViewModel.CartConfirmationState
import app.ui.util.PriceFormatter
import app.ui.util.applyStyle
import app.ui.util.colorizeTextAccent
import app.ui.util.setupToolbar
import app.ui.util.showToast

class CartConfirmationActivity : CartConfirmationActivityBase(), CartConfirmationAdapter.OnConfirmationItemSelectedListener {

    /**
     * Assigned in onCreate before anything else touches it; every bind method and click handler
     * reaches the views through it.
     */
    private lateinit var binding: ToolbarListBinding
    /**
     * Stays null until a bound cart or order carries an address id; proceedToCheckout reads null
     * as no address chosen yet.
     */
    private var deliveryAddressId: Int? = null
    private var paymentMethod: String? = null
    private var deliveryMessage: String? = null
    /**
     * Set only by bindDeliveryState or bindOrder; the delivery click handlers compare it with
     * "EXPRESS" or "H48" so an already selected type is not sent again.
     */
    private var deliveryType: String? = null

    private val viewModel: CartConfirmationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ToolbarListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar(binding.toolbar)
        setupToolbarOptions(false)
        // Built once here, independent of any loaded cart or order.
        setupTermsText()

        binding.cartDetails.setOnClickListener {
            onCartDetailsClicked()
        }

        binding.addressChange.setOnClickListener {
            onAddressChangeClicked()
        }

        binding.actionButton.setOnClickListener {
            proceedToCheckout()
        }

        lifecycleScope.launchWhenCreated {
            viewModel.events.collect { state ->
                val isLoading = state is CartConfirmationState.LoadingState

                // Every state updates the progress bar, but a loading state stops here, so the
                // LoadingState branch below only keeps the when exhaustive.
                showProgressBar(isLoading)
                if (isLoading) return@collect

                when (state) {
                    is CartConfirmationState.CartLoaded -> bindCart(state.cart)
                    is CartConfirmationState.OrderLoaded -> bindOrder(state.order)
                    is CartConfirmationState.ErrorState -> {
                        // A null message falls back to the fixed "Server error" text.
                        errorHandler.showErrorMessage(
                            state.message ?: "Server error"
                        )
                    }

                    is CartConfirmationState.DeliveryTypesLoaded -> {

                    }

                    is CartConfirmationState.LoadingState -> Unit
                }
            }
        }
    }

    /**
     * Loading runs on every resume, not once, so coming back from any screen opened here triggers
     * a fresh load and bind.
     */
    override fun onResume() {
        super.onResume()

        // A missing extra yields 0, which selects the cart path; any other value is loaded as an
        // order id.
        val orderId = this.intent.getIntExtra("CART_ID", 0)

        if (orderId != 0) loadCartById(orderId)
        else loadCart()
    }

    /**
     * The fields are stored first because bindDeliveryState, the address text and the click
     * listeners read them.
     */
    private fun bindCart(cart: Cart) = binding.apply {
        // Store values
        paymentMethod = cart.paymentMethod
        deliveryMessage = cart.delivery.deliveryMessage
        // When the cart has no address id, the previously stored id is kept rather than cleared.
        cart.delivery.deliveryAddressId?.let { deliveryAddressId = it.toInt() }

        bindDeliveryState(cart)
        textEighth.text = DeliveryPriceFormatter.format()
        // The payment method string is compared with the TYPE values' toString forms; null or any
        // other value falls to the cash label.
        actionButton.setText(
            when (paymentMethod) {
                TYPE.ONLINE.toString() -> R.string.cart_pay_online
                TYPE.DELIVERY.toString() -> R.string.cart_pay_delivery
                else -> R.string.cart_pay_cash
            }
        )

        textFourteenth.text =
            if (deliveryMessage.isNullOrBlank()) getString(
                R.string.cart_delivery_choice_caption
            )
            else deliveryMessage

        textFourteenth.setOnClickListener { onDeliveryMessageClicked() }

        // The formatted address appears only when an address id is known; otherwise the select
        // prompt is shown even if formattedAddress has a value.
        textFirst.text =
            deliveryAddressId?.let { cart.delivery.formattedAddress }
                ?: getString(R.string.cart_address_select_caption_first)

        // Dots are shown signed: spent 20 gives "-20", collected 5 gives "+5".
        textNinth.text = "-${cart.spentDots}"
        textSeventh.text = "+${cart.collectedDots}"

        textFourth.text = getString(
            R.string.cart_confirmation_product_count,
            cart.numberOfAvailableArticles
        )

        textTwentyFirst.text = getString(
            R.string.cart_confirmation_total_product_count,
            cart.numberOfAvailableArticles
        )

        textTwentySecond.text = PriceFormatter.format(cart.fullPrice)
        textEighteenth.text = PriceFormatter.format(cart.delivery.deliveryPrice)
        textTwentyFourth.text = PriceFormatter.format(cart.subDiscount)
        textTwentySixth.text = PriceFormatter.format(cart.totalDue)
        textSeventeenth.text = PriceFormatter.format(cart.discountedPrice)

        // Articles scroll horizontally; the activity is passed as listener, so item taps arrive at
        // onItemSelected.
        recyclerFourth.layoutManager =
            LinearLayoutManager(this@CartConfirmationActivity, LinearLayoutManager.HORIZONTAL, false)
        recyclerFourth.adapter =
            CartConfirmationAdapter(cart.allAvailableArticles, this@CartConfirmationActivity)

        // When the notice is null, the view is left exactly as it was.
        val additionalNotice = cart.delivery.deliveryInfoText
        if (additionalNotice != null) {
            deliveryInfo.text = additionalNotice
            deliveryInfo.applyStyle(
                leftIcon = R.drawable.ic_info_with_alpha,
                colorText = R.color.colorPrimary,
                backgroundDrawable = R.color.colorPrimaryAlpha,
                rounded = true
            )
        }
        val additionalFees = cart.additionalFees
        if (additionalFees != null) {
            recyclerThird.adapter = AdditionalFeesAdapter(additionalFees)
        }
        // Discounts are split by type code: "A" entries go to additionalDiscountsA and "R" to
        // recyclerSecond, while any other code is shown in neither. Types [A, R, X] give one entry
        // per list, and X is dropped.
        if (cart.additionalDiscounts.isNotEmpty()) {
            val additionalDiscounts = cart.additionalDiscounts.filter { it.type == "A" }
            val rebates = cart.additionalDiscounts.filter { it.type == "R" }
            additionalDiscountsA.adapter = AdditionalDiscountAdapter(additionalDiscounts)
            recyclerSecond.adapter = RebateDiscountAdapter(rebates)
            if (additionalDiscounts.isNotEmpty()) {
                // The expand toggle is wired only when at least one "A" discount exists.
                linearSecond.setOnClickListener { toggleAdditionalDiscounts() }
            }
        }
    }

    private fun onFastDeliveryClicked(cart: Cart) {
        // Unavailable express shows the notice instead of sending any request.
        if (!cart.delivery.isExpressDeliveryAvailable) {
            binding.apply {
                fastDeliveryMessage.visibility = View.VISIBLE
                fastDeliveryMessage.text = cart.delivery.expressDeliveryNoticeText
            }

            return
        }

        // Express is requested unless it is already selected; if express is already selected,
        // nothing is sent.
        if (deliveryType != "EXPRESS") {
            requestDelivery("EXPRESS")
        }
    }

    /**
     * The retry action captures the same arguments, so a retry resends an identical request.
     */
    private fun requestDelivery(
        deliveryType: String,
        date: String? = null,
        timeslot: String? = null
    ) {
        setRetryAction {
            requestDelivery(deliveryType, date, timeslot)
        }

        viewModel.submitDeliveryType(deliveryType, date, timeslot)
    }

    private fun onH48DeliveryClicked() {
        // A null deliveryType counts as not selected, so H48 is sent.
        if (deliveryType != "H48") {
            requestDelivery("H48")
        }
    }

    /**
     * Wired only in bindDeliveryState's EXPRESS branch; the non-null assertion throws if the view
     * model's selectedDeliveryType is null at that moment.
     */
    private fun onExpressUpdateClicked() = goTo.showFastDelivery(viewModel.selectedDeliveryType!!)

    private fun onDeliveryMessageClicked() = goTo.showCartMessage(deliveryMessage)

    private fun onCartDetailsClicked() = goTo.showCart()

    private fun onAddressChangeClicked() {
        goTo.cartAddressList(AddressType.CART_ADDRESSES, deliveryAddressId)
    }

    private fun toggleAdditionalDiscounts() {
        // isShown is also false when an ancestor view is hidden, in which case the list is made
        // visible.
        binding.additionalDiscountsA.visibility =
            if (binding.additionalDiscountsA.isShown) View.GONE else View.VISIBLE
    }

    /**
     * Read-only view of a placed order: the footer, details and address change are hidden, and no
     * delivery click listeners are attached.
     */
    private fun bindOrder(order: Order) = binding.apply {
        // Save values
        paymentMethod = order.cart.paymentMethod
        deliveryMessage = order.cart.delivery.deliveryMessage
        order.cart.delivery.deliveryAddressId?.let { deliveryAddressId = it.toInt() }

        // Views hide
        footer.visibility = View.GONE
        cartDetails.visibility = View.GONE
        addressChange.visibility = View.GONE

        // Delivery
        deliveryType = order.cart.delivery.deliveryType
        // Only the chosen option's layout is visible: EXPRESS shows the fast layout, and any other
        // value, null included, shows the H48 layout.
        fastDeliveryLyt.visibility = if (deliveryType == "EXPRESS") View.VISIBLE else View.GONE
        deliveryH48Lyt.visibility = if (deliveryType == "EXPRESS") View.GONE else View.VISIBLE

        fastDeliveryMessage.visibility = if (deliveryType == "EXPRESS") View.VISIBLE else View.GONE
        if (deliveryType == "EXPRESS") {
            // The message reads as the date followed by " | " and then the accent-colored
            // timeslot.
            fastDeliveryMessage.text = "${order.cart.delivery.deliveryDateForHumans} | "
            val timeslot = order.cart.delivery.deliveryTime

            fastDeliveryMessage.append(
                if (timeslot != null) timeslot.colorizeTextAccent(
                    this@CartConfirmationActivity
                ) else null
            )
        }

        // Check icons mirror each other: EXPRESS fills imageFifth, and every other value fills
        // imageThird.
        imageFifth.setImageResource(if (deliveryType == "EXPRESS") R.drawable.ic_checked_filled else R.drawable.ic_checked_outline)
        imageThird.setImageResource(if (deliveryType == "EXPRESS") R.drawable.ic_checked_outline else R.drawable.ic_checked_filled)

        textEighth.text = DeliveryPriceFormatter.format()

        deliveryMessage = order.cart.delivery.deliveryMessage
        textFourteenth.text =
            if (deliveryMessage.isNullOrBlank()) getString(R.string.cart_delivery_choice_caption) else deliveryMessage

        textFirst.text =
            deliveryAddressId?.let { order.cart.delivery.formattedAddress }
                ?: getString(R.string.cart_address_select_caption_first)

        textNinth.text = "-${order.cart.spentDots}"
        textSeventh.text = "+${order.cart.collectedDots}"

        textFourth.text =
            getString(R.string.cart_confirmation_product_count, order.cart.numberOfAvailableArticles)
        // Orders use their own total-count string resource, unlike bindCart.
        textTwentyFirst.text = getString(
            R.string.cart_order_total_product_count,
            order.cart.numberOfAvailableArticles
        )

        textTwentySecond.text = PriceFormatter.format(order.cart.fullPrice)
        textEighteenth.text = PriceFormatter.format(order.cart.delivery.deliveryPrice)
        // Here the discount gets a leading minus sign, while bindCart formats subDiscount without
        // one.
        textTwentyFourth.text = "-${PriceFormatter.format(order.cart.discount)}"
        textTwentySixth.text = PriceFormatter.format(order.cart.totalDue)

        recyclerFourth.layoutManager =
            LinearLayoutManager(this@CartConfirmationActivity, LinearLayoutManager.HORIZONTAL, false)

        recyclerFourth.adapter =
            CartConfirmationAdapter(order.cart.allAvailableArticles, this@CartConfirmationActivity)
    }

    // Click handlers
    override fun onItemSelected(item: CartItem) =
        goTo.singleItemPage(item.db_id, false)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request code 132 sets the view model's saveDeliveryCity flag;
        // other codes and results are ignored.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                132 -> viewModel.saveDeliveryCity = true
            }
        }
    }

    /**
     * Builds terms1, clickable terms2, terms3, clickable terms4, then terms5. Each span range is
     * taken right after its piece is appended, as (length minus piece length) to length, so it
     * covers exactly that piece, and later appends do not shift it.
     */
    private fun setupTermsText() {
        val spannableStringBuilder = SpannableStringBuilder(getString(R.string.cart_terms1))
        val terms1 = getString(R.string.cart_terms2)
        spannableStringBuilder.append(terms1)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = goTo.showWebPage(
                getString(R.string.navigation_terms),
                ApiConfig.pagesUrl + "terms-of-use"
            )
        }, spannableStringBuilder.length - terms1.length, spannableStringBuilder.length, 0)
        spannableStringBuilder.append(getString(R.string.cart_terms3))
        val terms2 = getString(R.string.cart_terms4)
        spannableStringBuilder.append(terms2)
        spannableStringBuilder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = goTo.showWebPage(
                getString(R.string.profile_privacy_policy),
                ApiConfig.pagesUrl + "privacy-policy"
            )
        }, spannableStringBuilder.length - terms2.length, spannableStringBuilder.length, 0)
        spannableStringBuilder.append(getString(R.string.cart_terms5))
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.textFifteenth.movementMethod = LinkMovementMethod.getInstance()
        binding.textFifteenth.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE)
    }

    /**
     * updateDelivery is true for EXPRESS whenever the update button does not show the variant1
     * caption, which bindDeliveryState sets only when a readable delivery date exists.
     */
    private fun proceedToCheckout() {
        // Express delivery still needs a date and time slot
        val updateDelivery =
            (deliveryType == "EXPRESS" && binding.fastDeliveryUpdate.text != getString(
                R.string.cart_speedy_delivery_variant1_caption
            ))

        // Steps are checked in order: address, payment, express date, delivery type, then payment
        // types. Example: address set, payment "ONLINE", EXPRESS with no date opens the fast
        // delivery picker.
        when {
            deliveryAddressId == null -> goTo.cartAddressList(
                AddressType.CART_ADDRESSES,
                deliveryAddressId
            )

            paymentMethod == null -> goTo.showPaymentTypes()

            updateDelivery -> goTo.showFastDelivery(viewModel.selectedDeliveryType!!)

            deliveryType == null -> R.string.cart_delivery_window_error.showToast(
                this@CartConfirmationActivity
            )

            else -> goTo.showPaymentTypes()
        }
    }

    private fun loadCart() {
        // The retry is registered before the request, so a failed load can be repeated through it.
        setRetryAction {
            loadCart()
        }

        viewModel.loadCart()
    }

    private fun loadCartById(
        orderId: Int
    ) {
        setRetryAction {
            loadCartById(orderId)
        }

        viewModel.loadOrder(orderId)
    }

    /**
     * Only "H48" marks imageThird here; any other value, including null or EXPRESS, marks
     * imageFifth.
     */
    private fun bindDeliveryState(cart: Cart) = binding.apply {
        deliveryType = cart.delivery.deliveryType

        imageFifth.setImageResource(if (deliveryType == "H48") R.drawable.ic_checked_outline else R.drawable.ic_checked_filled)
        imageThird.setImageResource(if (deliveryType == "H48") R.drawable.ic_checked_filled else R.drawable.ic_checked_outline)

        // The listener captures this cart, so the express availability check uses the values from
        // this bind.
        fastDeliveryLyt.setOnClickListener { onFastDeliveryClicked(cart) }
        deliveryH48Lyt.setOnClickListener { onH48DeliveryClicked() }

        // The express label is greyed when express delivery is unavailable.
        textEleventh.setTextColor(
            ContextCompat.getColor(
                this@CartConfirmationActivity,
                if (cart.delivery.isExpressDeliveryAvailable) R.color.black else R.color.grey
            )
        )

        // Shows the unavailability notice; the EXPRESS branch below may show it again with date
        // text.
        fastDeliveryMessage.visibility =
            if (cart.delivery.isExpressDeliveryAvailable) View.GONE else View.VISIBLE
        if (deliveryType == "EXPRESS") {
            fastDeliveryUpdate.visibility = View.VISIBLE
            fastDeliveryUpdate.setOnClickListener { onExpressUpdateClicked() }

            // With a date, the caption becomes variant1, which proceedToCheckout treats as
            // complete, and the message shows the date and slot; without one, the caption is
            // variant0.
            if (!cart.delivery.deliveryDateForHumans.isNullOrEmpty()) {
                fastDeliveryUpdate.text = getString(R.string.cart_speedy_delivery_variant1_caption)

                fastDeliveryMessage.visibility = View.VISIBLE
                fastDeliveryMessage.text = "${cart.delivery.deliveryDateForHumans} | "
                val timeslot = cart.delivery.deliveryTime
                fastDeliveryMessage.append(
                    if (timeslot != null) timeslot.colorizeTextAccent(
                        this@CartConfirmationActivity
                    ) else null
                )
            } else fastDeliveryUpdate.text = getString(R.string.cart_speedy_delivery_variant0_caption)
        } else {
            // The button text from an earlier bind stays, but proceedToCheckout reads it only for
            // EXPRESS.
            fastDeliveryUpdate.visibility = View.GONE
        }
    }
}
