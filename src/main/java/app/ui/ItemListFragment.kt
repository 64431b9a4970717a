/*
 * Shows items loaded through CartViewModel, or an empty state whose button opens the catalog. The
 * fragment starts loads through the view model and gets the results back as UiEvent values, which
 * a nested FlowCollector routes to the fragment while the view is started. shouldRefresh stays
 * false until the first list result arrives, so onResume and page-visibility changes only reload
 * after one load has finished. The binding exists only between onViewCreated and onDestroyView.
 */
package app.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.navigation.ShopView
import app.ui.CartViewModel.UiEvent
import app.ui.CartViewModel.UiEvent.CartItemsLoaded
import app.ui.CartViewModel.UiEvent.ErrorEvent
import app.ui.CartViewModel.UiEvent.FlashEvent
import app.ui.CartViewModel.UiEvent.ItemAddedToCart
import app.ui.CartViewModel.UiEvent.LoadingEvent
import app.ui.binding.MainListBinding
import app.ui.util.showSnackbarAction
import app.ui.util.showToast
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.item.Item

// Displays saved favorites/cart items from the API.
internal class ItemListFragment : HiltFragmentBase(R.layout.main_list),
    ItemAdapter.ItemClickListener {

    @Inject
    lateinit var goTo: ShopView

    private val viewModel: CartViewModel by viewModels()

    private var binding: MainListBinding? = null

    private var shouldRefresh = false

    /**
     * Throws IllegalStateException before onViewCreated or after onDestroyView, because binding is
     * null then.
     */
    private val mBinding: MainListBinding
        get() = checkNotNull(binding)

    // Loads the items when the session allows it, otherwise shows the empty state.
    private fun refresh() {
        if (FeatureFlags.isLoggedIn()) {
            loadFavorites()
            return
        }
        updateData()
    }

    // Loads saved cart/favorite items from the server.
    private fun loadFavorites() {
        postToActivity { refresh() }
        viewModel.loadFavorites()
    }

    // Shows list items or the empty state with exit action.
    private fun loadData(items: List<Item>) {
        // Set on every result, empty ones included, which turns on later reloads from onResume and
        // setMenuVisibility.
        shouldRefresh = true
        // An empty result shows the empty state and sets no adapter; items hide it.
        if (items.isNotEmpty()) {
            mBinding.includeLayout.dialog.isVisible = false
            // A new adapter is built on each load, so the previous list is replaced as a whole.
            val adapter = ItemAdapter(this)
            mBinding.recyclerView.adapter = adapter
            adapter.submitList(items)
            // For example, three items format favorites_title with the count 3.
            mBinding.titleView.text = getString(R.string.favorites_title, items.size)
        } else {
            updateData()
        }
    }

    private fun updateData() {
        // Shows the empty state with its action button.
        mBinding.includeLayout.dialog.isVisible = true
        mBinding.includeLayout.primaryButton.setText(R.string.title_settings)
        // Setting the listener again on each call replaces the old one, so repeated empty states
        // don't stack handlers.
        mBinding.includeLayout.primaryButton.setOnClickListener {
            goTo.showCatalog()
        }
        mBinding.includeLayout.icon.setImageResource(R.drawable.ic_sentiment_dissatisfied)
        mBinding.includeLayout.headerText.text = getString(R.string.empty_response_title)
        mBinding.includeLayout.detailsText.text = getString(R.string.empty_response_message)
    }

    // Refreshes when this page becomes visible.
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        // The binding check matters because the pager can change visibility before onViewCreated
        // or after onDestroyView, when mBinding would throw.
        if (menuVisible && shouldRefresh && binding != null) {
            refresh()
        }
    }

    // Refreshes when this page resumes.
    override fun onResume() {
        super.onResume()
        if (shouldRefresh) {
            refresh()
        }
    }

    // Loads items when it shows.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = MainListBinding.bind(view)
        refresh()

        // launchWhenStarted pauses collection while the view is below STARTED, and collection ends
        // with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.events.collect(ItemListStateCollector(this@ItemListFragment))
        }
    }

    // Clears binding references when the view is destroyed.
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference while the fragment instance itself may stay alive, for example
        // on the back stack.
        binding = null
    }

    // Opens details for the selected item.
    override fun onItemClick(item: Item) {
        goTo.singleItemPage(item.db_id, false)
    }

    override fun onAddToCartClick(item: Item) {
        addToCart(item.db_id)
    }

    private fun addToCart(itemId: Int) {
        postToActivity { addToCart(itemId) }
        viewModel.addToCart(itemId)
    }

    private class ItemListStateCollector(
        private val fragment: ItemListFragment,
    ) : FlowCollector<UiEvent> {
        override suspend fun emit(value: UiEvent) {
            handleState(value)
        }

        private suspend fun handleState(state: UiEvent) {
            // Every event updates the progress bar first: LoadingEvent shows it and any other
            // event hides it, and only non-loading events reach the when below.
            val isLoading = state is LoadingEvent
            fragment.showProgressBar(isLoading)
            if (isLoading) return

            // An ErrorEvent with a null error shows the text "Server error".
            when (state) {
                is ErrorEvent -> fragment.errorHandler.showErrorMessage(state.error ?: "Server error")
                is CartItemsLoaded -> fragment.loadData(state.items)
                is ItemAddedToCart -> {
                    R.string.cart_updated_message.showToast(fragment.requireActivity())
                }
                is FlashEvent -> {
                    state.message.showSnackbarAction(fragment.requireActivity())
                }
                is LoadingEvent -> Unit
            }
        }
    }
}
