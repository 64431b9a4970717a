/*
 * Shows the details of one order. onCreate sets up the layout and toolbar, asks the view model to
 * load the order whose id comes from the intent, and then collects the view model's state while
 * the activity is started. Each state turns the progress bar on or off and then shows an error
 * message or passes the order to showOrder. showOrder fills the text views from the order's
 * delivery, payment and cart totals, and attaches adapters for fees and for discounts split by
 * type.
 */
package me.co.talderia.cosmetics.ui.orders.details

import adapters.AdditionalDiscountAdapter
import adapters.AdditionalFeesAdapter
import adapters.RebateDiscountAdapter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ScrollDetailsBinding
import app.core.Logger
import dagger.hilt.android.AndroidEntryPoint
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.order.Order
import me.co.talderia.cosmetics.ui.orders.details.OrderDetailsViewModel.OrderDetailsUiState
import payment.PaymentTypeRepository
import app.ui.util.PriceFormatter
import app.ui.util.applyStatusBarColor

@AndroidEntryPoint
class OrderDetailsActivity : BaseOrderDetailsActivity() {

    private val viewModel by viewModels<OrderDetailsViewModel>()
    /**
     * Assigned in onCreate before the state collection starts, so showOrder can always use it.
     */
    private lateinit var binding: ScrollDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ScrollDetailsBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        setHeaderText(getString(R.string.toolbar_order_details))
        setToolbarColor(R.color.black)
        applyStatusBarColor(R.color.black)
        setupWindow(true)

        // If the intent has no "ORDER_ID" extra, 0 is passed as the id. Loading starts before
        // collection, but the view model's sends wait for a collector, so no state is lost.
        viewModel.loadOrder(intent.getIntExtra("ORDER_ID", 0))

        // Collection is suspended while the activity is below STARTED and resumes when it returns.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect {
                // The progress bar is visible only for LoadingState; an error or loaded state
                // hides it.
                showProgressBar(it is OrderDetailsUiState.LoadingState)
                when (it) {
                    is OrderDetailsUiState.LoadingState -> {
                    }
                    is OrderDetailsUiState.ErrorState -> errorHandler.showErrorMessage(
                        it.message ?: "Server error"
                    )
                    is OrderDetailsUiState.LoadedState -> showOrder(it.order)
                }
            }
        }
    }

    private fun showOrder(order: Order) {
        with(binding) {
            detailValueOne.text = order.delivery?.orderNumber
            detailValueTwo.text = order.delivery?.currentStatus?.label
            // If Color.parseColor rejects the string, the error is only logged and the status
            // keeps its default text color.
            order.delivery?.currentStatus?.color?.let { color ->
                try {
                    detailValueTwo.setTextColor(Color.parseColor(color))
                } catch (e: Exception) {
                    Logger.log("problem sa parsiranjem boje iz stringa")
                }
            }

            // "H48" shows only the fixed text. Any other type shows the scheduled pickup text and
            // reveals a line such as "<date for humans>, <time>".
            if (order.cart.delivery.deliveryType == "H48") {
                deliveryExpectationText.text = getString(R.string.h48)
            } else {
                deliveryExpectationText.text = getString(R.string.scheduled_pickup)
                deliveryDetails.text =
                    order.cart.delivery.deliveryDateForHumans + ", " + order.cart.delivery.deliveryTime
                deliveryDetails.isVisible = true
            }
            deliveryAddressText.text = order.cart.delivery.formattedAddress

            // The label is replaced only when a payment method is set. The repository's result is
            // used as a string resource id.
            order.cart.paymentMethod?.let {
                detailLabelTwo.text = getString(
                    PaymentTypeRepository.INSTANCE.findPaymentTypeName(
                        it
                    )
                )
            }

            footerTextSeven.text =
                getString(R.string.products, order.cart.numberOfAvailableArticles)
            footerTextEight.text =
                PriceFormatter.format(order.cart.fullPrice)
            footerTextFour.text =
                PriceFormatter.format(order.cart.delivery.deliveryPrice)
            footerTextNine.text =
                PriceFormatter.format(order.cart.subDiscount)
            bottomText.text =
                PriceFormatter.format(order.cart.totalDue)
            footerTextThree.text =
                PriceFormatter.format(order.cart.subDiscountedPrice)

            // The fees list gets an adapter only when the fees are non-null; otherwise it keeps
            // whatever adapter it had.
            order.cart.additionalFees?.let {
                thirdList.adapter =
                    AdditionalFeesAdapter(it)
            }

            // Discounts are split by type. For types [A, R, X], each list gets one entry and the X
            // entry appears in neither list.
            if (order.cart.additionalDiscounts.isNotEmpty()) {

                val additionalDiscount =
                    order.cart.additionalDiscounts.filter { it -> it.type == "A" }
                val rebateDiscount = order.cart.additionalDiscounts.filter { it -> it.type == "R" }


                additionalDiscountsA.adapter = AdditionalDiscountAdapter(additionalDiscount)
                secondList.adapter = RebateDiscountAdapter(rebateDiscount)

                // The toggle is wired only when there are "A" discounts. isShown is also false
                // when an ancestor is hidden, so in that case a click makes the list VISIBLE.
                if (additionalDiscount.isNotEmpty()) {
                    // Toggles the list of additional discounts
                    actionRow.setOnClickListener { view ->
                        additionalDiscountsA.visibility =
                            if (!this.additionalDiscountsA.isShown) View.VISIBLE else View.GONE
                    }
                }
            }
        }
    }


}
