/*
 * Shows the cart's available articles with price totals and lets the user remove an article, open
 * its detail page or go on to confirmation. onCreate requests a load from AvailableCartViewModel
 * and collects its UiState flow with AvailableStateCollector. The collector toggles the progress
 * bar and rebinds the whole screen from each loaded or updated Cart. Each view-model request
 * registers itself as the retry action before it runs.
 */
package me.co.talderia.cosmetics.ui.cart.available

import app.navigation.singleItemPage
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.util.DeliveryPriceFormatter
import app.ui.binding.ProductDetailBinding2
import app.ui.util.PriceFormatter
import app.ui.util.setPriceText
import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.ui.cart.available.AvailableCartViewModel.UiState
import me.co.talderia.cosmetics.ui.cart.available.CartAvailableAdapter.CartItemActionListener

class CartAvailableItemsActivity : CartAvailableActivityBase(), CartItemActionListener {

    private val viewModel: AvailableCartViewModel by viewModels()

    private val adapter = CartAvailableAdapter(this)

    private fun loadCart() {
        setRetryAction { loadCart() }
        viewModel.loadCart()
    }

    /**
     * Fills the cart views from one Cart: the count label, the list through submitList, the full
     * price on oldPriceTxt (visible only when discount is above 0), the discounted price in
     * reviewsText and the discount in titleText. The total layout is hidden when
     * numberOfAvailableArticles is 0. Returns the binding it filled.
     */
    private fun bindCart(cart: Cart): ProductDetailBinding2 {
        binding.lbl.text = getString(R.string.len_cart_items, cart.numberOfAvailableArticles)
        binding.totalLyt.visibility = when {
            cart.numberOfAvailableArticles > 0 -> View.VISIBLE
            else -> View.GONE
        }
        adapter.submitList(cart.allAvailableArticles)
        binding.lbl.visibility = View.VISIBLE
        binding.deliveryLyt.visibility = View.VISIBLE
        // The delivery price text comes from the formatter alone, not from the cart.
        binding.priceText.text = DeliveryPriceFormatter.format()
        with(binding.oldPriceTxt) {
            visibility = when {
                cart.discount > 0 -> View.VISIBLE
                else -> View.GONE
            }
            setPriceText(
                price = cart.fullPrice
            )
        }
        binding.reviewsText.text = PriceFormatter.format(cart.discountedPrice)
        binding.titleText.text = PriceFormatter.format(cart.discount)
        return binding
    }

    private fun removeItem(articleId: Int) {
        setRetryAction { removeItem(articleId) }
        // Retry repeats the removal for the same article.
        viewModel.removeItem(articleId)
    }

    /**
     * This adapter callback goes through removeItem so that a failed removal can be retried.
     */
    override fun onItemRemove(articleId: Int) {
        removeItem(articleId)
    }

    override fun onItemClick(articleId: Int) {
        goTo.singleItemPage(articleId, false)
    }

    class AvailableStateCollector(
        private val activity: CartAvailableItemsActivity
    ) : FlowCollector<UiState> {

        /**
         * Loading shows the progress bar and every other state hides it. Loaded and Updated are
         * handled alike, each rebinding the screen from its cart. A Failure with a null message
         * shows the fixed fallback text.
         */
        override suspend fun emit(value: UiState) {
            val isLoading = value is UiState.Loading
            activity.showProgressBar(isLoading)
            if (!isLoading) {
                when(value) {
                    is UiState.Failure -> {
                        activity.errorHandler.showErrorMessage(value.message ?: "Server error")
                    }
                    is UiState.Loaded -> {
                        activity.bindCart(value.cart)
                    }
                    is UiState.Updated -> {
                        activity.bindCart(value.cart)
                    }
                    is UiState.Loading -> Unit
                }
            }
        }
    }

    private lateinit var binding: ProductDetailBinding2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductDetailBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        setupWindow(false)

        setSupportActionBar(binding.toolbar)
        // The !! relies on setSupportActionBar above having installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        loadCart()

        binding.toolbar.setNavigationIcon(R.drawable.ic_back)
        binding.toolbar.title = getString(R.string.action_available_cart)
        with(binding.recyclerView) {
            adapter = this@CartAvailableItemsActivity.adapter
        }
        binding.actionButton.setOnClickListener {
            goTo.cartConfirmation(0)
        }

        // Collection is tied to the lifecycle and runs only while the activity is at least
        // created.
        lifecycleScope.launchWhenCreated {
            viewModel.eventFlow.collect(AvailableStateCollector(this@CartAvailableItemsActivity))
        }
    }
}
