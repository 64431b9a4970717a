/*
 * Shows the status of one order by asking OrderDetailsViewModel to load the id from the ORDER_ID
 * extra and collecting the view model's state. A loading state only toggles the progress bar, and
 * an error shows a message. A loaded order goes through renderOrder, which sets the details block
 * from the cart's delivery type and fills the status list and right image from the order's
 * delivery statuses.
 */
package me.co.talderia.cosmetics.ui.orders.status

import adapters.DeliveryStatusAdapter
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import app.ui.binding.ImageRecyclerBinding
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.order.Order
import me.co.talderia.cosmetics.ui.orders.details.OrderDetailsViewModel

class OrderStatusActivity : BaseOrderStatusActivity() {
    private val viewModel by viewModels<OrderDetailsViewModel>()

    private lateinit var binding: ImageRecyclerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImageRecyclerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setHeaderText(getString(R.string.order_status))
        setToolbarColor(R.color.order_background)
        showBackButton(true)
        // A missing ORDER_ID extra makes getIntExtra return 0, so loadOrder is then called with id
        // 0.
        viewModel.loadOrder(intent.getIntExtra("ORDER_ID", 0))
        // Observe the order state and render it once loaded
        lifecycleScope.launchWhenCreated {
            viewModel.state.collect {
                // The progress bar shows only while the state is LoadingState and is hidden for
                // every other state, so both success and error clear it.
                showProgressBar(it is OrderDetailsViewModel.OrderDetailsUiState.LoadingState)
                if (it !is OrderDetailsViewModel.OrderDetailsUiState.LoadingState) {
                    when (it) {
                        is OrderDetailsViewModel.OrderDetailsUiState.LoadedState -> {
                            renderOrder(it.order)
                        }
                        is OrderDetailsViewModel.OrderDetailsUiState.ErrorState -> {
                            // A null error message falls back to the fixed text "Server error".
                            errorHandler.showErrorMessage(it.message ?: "Server error")
                        }
                        is OrderDetailsViewModel.OrderDetailsUiState.LoadingState -> Unit
                    }
                }
            }
        }
    }

    private fun renderOrder(order: Order) {
        with(order.cart.delivery) {
            // Only H48 and EXPRESS change detailsLyt; any other deliveryType leaves its visibility
            // as the layout or an earlier render left it.
            when(deliveryType)
            {
                "H48"->
                {
                    binding.detailsLyt.visibility = View.GONE
                }
                "EXPRESS"->
                {
                    binding.detailsLyt.visibility = View.VISIBLE
                    binding.leftImage.setImageResource(R.drawable.delivery_comfirmed)
                    binding.footerText.text=getString(R.string.delivery_confirmed)
                    // The title joins the human-readable date and the time with a single space.
                    binding.titleText.text = "$deliveryDateForHumans $deliveryTime"
                    binding.titleText.setTextColor(ContextCompat.getColor(this@OrderStatusActivity, R.color.inter_color_text_primary))

                }
            }
            // With no delivery or null statuses, neither the list adapter nor the right image is
            // set.
            order.delivery?.statuses?.let { statuses ->
                binding.itemList.adapter = DeliveryStatusAdapter(statuses)
                for(deliveryStatus in statuses)
                {
                    // Every in-progress status starts a Glide load into the same rightImage, so
                    // when several are in progress the later loads target the view after the
                    // earlier ones.
                    if(deliveryStatus.inProgress)
                    {
                        Glide.with(this@OrderStatusActivity).load(deliveryStatus.statusImageUrl).into(binding.rightImage)
                    }
                }
            }
        }
    }

}
