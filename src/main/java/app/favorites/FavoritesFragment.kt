/*
 * Shows the favourite lists in a two-column grid and always appends a placeholder entry with id 0.
 * Loading starts when the menu becomes visible, and after the first load it runs again on every
 * resume. UI states come from the view model's flow, which is collected while the view is started.
 * Loading states show the progress bar, errors go to errorHandler, and content replaces the
 * adapter's list. Selecting the placeholder opens favourites or the login tab depending on
 * FeatureFlags, and any other entry opens its shopping list.
 */
package app.favorites

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.core2.BaseFragment
import app.ui.FeatureFlags
import app.favorites.FavoritesViewModel.UiState
import app.navigation.ShopView
import app.ui.binding.ListProgressBinding
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.FavoritesList

class FavoritesFragment : BaseFragment(R.layout.list_progress), FavoritesListDetailsViewModel.ItemAdapter {

    lateinit var goTo: ShopView

    private lateinit var binding: ListProgressBinding
    // Plain fragment: its view model comes from the host screen's factory.
    private val viewModelLazy: FavoritesViewModel by viewModels()

    private val adapter = FavoritesListDetailsViewModel(this)
    /**
     * Id 0 is what onFavoriteSelected treats as the placeholder, so no real list is expected to
     * use it.
     */
    private val placeholderList = FavoritesList(0, "", "", null, 0)
    /**
     * Stays false until the first load, so onResume does not start loading before the menu has
     * been shown.
     */
    private var needsReload = false

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            loadFavorites()
        }
    }

    override fun onResume() {
        super.onResume()
        if (needsReload) {
            loadFavorites()
        }
    }

    override fun onFavoriteSelected(favoritesList: FavoritesList) {
        if (favoritesList.id == 0) {
            if (FeatureFlags.isEnabled()) {
                goTo.showFavorites(this)
            } else {
                goTo.showLoginTab()
            }
        } else {
            goTo.showShoppingList(this, favoritesList.id, favoritesList.name)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ListProgressBinding.bind(view)

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter

        // The collection is suspended while the view is below STARTED and ends with the view's
        // lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModelLazy.favoritesFlow.collect {
                // Every state other than Loading hides the progress bar, including Error.
                showProgressBar(it is UiState.Loading)

                when (it) {
                    is UiState.Error -> {
                        // show an error message
                        errorHandler.showErrorMessage(it.message ?: "Server error")
                    }
                    is UiState.Content -> {
                        // The content is copied before the placeholder is appended, so the view
                        // model's list is left unchanged; three lists become four items with the
                        // placeholder last.
                        val lists = ArrayList(it.list)
                        lists.add(placeholderList)
                        adapter.submitList(lists)
                    }
                    is UiState.Loading -> {}
                }
            }
        }
    }

    private fun loadFavorites() {
        needsReload = true
        if (FeatureFlags.isEnabled()) {
            postToActivity {
                loadFavoritesInternal(this)
            }
            viewModelLazy.loadLists()
        } else {
            // With the flag off, no request is made and only the placeholder is shown.
            val lists = listOf(placeholderList)
            adapter.submitList(lists)
        }
    }

    private fun loadFavoritesInternal(fragment: FavoritesFragment) {
        fragment.loadFavorites()
    }
}
