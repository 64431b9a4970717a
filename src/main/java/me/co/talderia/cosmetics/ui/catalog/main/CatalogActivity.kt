/*
 * Shows a two-column catalogue of items under a horizontal row of main categories, with search,
 * action, points, subcategory, label and price/brand filters. Every filter lives in a private
 * field of the activity. Each handler edits those fields and then calls refreshItemCount, which
 * sends one search request with all of them to CatalogViewModel. Results come back as CatalogEvent
 * values, collected in onCreate and dispatched to applyState, showCategories, applyActions and the
 * other handlers. Main categories must arrive before anything calls selectMainCategory, because
 * showCategories is what creates categoriesAdapter.
 */
package me.co.talderia.cosmetics.ui.catalog.main

import adapters.CategoryAdapter
import adapters.ItemAdapter
import android.content.DialogInterface
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.cart.address.AddressType
import app.catalog.options.CatalogOptionsFragment
import app.catalog.options.ItemKind
import app.ui.FeatureFlags
import app.ui.util.boldText
import app.ui.util.showConfirmDialog
import app.ui.util.showSnackbarAction
import app.core.CityRepository
import app.labels.LabelFilterFragment
import app.ui.binding.ShopHomeBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.Action
import me.co.talderia.cosmetics.models.Actions
import me.co.talderia.cosmetics.models.BfPoints
import me.co.talderia.cosmetics.models.Filters
import me.co.talderia.cosmetics.models.categories.Label
import me.co.talderia.cosmetics.models.categories.MainCategory
import me.co.talderia.cosmetics.models.categories.Subcategory
import me.co.talderia.cosmetics.models.item.Item

/**
 * Acts as the listener for item taps, category taps, search submits and label-filter results, so
 * all of them reach the same filter fields.
 */
class CatalogActivity : CatalogActivityBase(), ItemAdapter.ItemActionListener, CategoryAdapter.OnCategoryClickListener,
    SearchView.OnQueryTextListener,  LabelFilterFragment.FilterListener {

    private val viewModel: CatalogViewModel by viewModels()
    private lateinit var binding: ShopHomeBinding
    /**
     * Stays false until the first onResume, so the refresh in onResume runs only when the user
     * comes back to this screen.
     */
    private var resumed = false
    /**
     * Holds the image tapped for add-to-cart until ItemAddedToCart arrives, when it becomes the
     * start point of the cart animation.
     */
    private var clickedImage: ImageView? = null

    /**
     * This field and firstVisiblePosition are rewritten on every scroll, and their sum is passed
     * to canLoadMore.
     */
    private var visibleItemCount: Int = 0
    private var firstVisiblePosition: Int = 0

    private lateinit var categoriesAdapter: CategoryAdapter

    /**
     * Assigned only in showActionsButtons, the same method that registers the promoHeading click
     * listener that reads it.
     */
    private lateinit var bfPoints: List<BfPoints>
    private lateinit var searchTxt: TextView
    private var searchQuery = ""
    private var mainCategoryName = ""
    /**
     * "0" is the code used when no main category is selected: onCategoryClick sets it on deselect,
     * and selectMainCategory falls back to it.
     */
    private var mainCategoryCode = "0"
    private var categoryCode = ""
    private var subCategoryCode = ""
    private var actionFilter = ""
    private var bfPointsFilter = ""
    private var filters = Filters()


    private val itemsAdapter = ItemAdapter(this)
    private val categories = ArrayList<MainCategory>()
    private val subcategories = ArrayList<Subcategory>()
    private val specialLabels = ArrayList<Label>()
    private val selectedLabels: ArrayList<Label> = ArrayList()
    /**
     * Label names taken from the launch intent. updateSpecialLabels matches them against the
     * special labels once, then clears this field.
     */
    private var labelsParam = ""
    private val actions = ArrayList<Action>()


    /**
     * Sends every current filter field in one request. With refresh false, as in the scroll
     * listener, the view model is asked to continue the current search.
     */
    private fun fetchItems(refresh: Boolean = false, showScreenLoader: Boolean = false) {
        // Registers a retry that repeats this call with the same flags; the filter fields are read
        // again at retry time.
        setRetryAction { fetchItems(refresh, showScreenLoader) }

        viewModel.searchItems(
            searchQuery,
            filters.brand,
            mainCategoryCode,
            categoryCode,
            subCategoryCode,
            actionFilter,
            bfPointsFilter,
            filters.order,
            filters.minPrice,
            filters.maxPrice,
            selectedLabels,
            refresh,
            showScreenLoader
        )
    }

    private fun refreshItemCount() {
        // Hides the category row until applyState shows it again for a non-empty result.
        binding.categoryRow.visibility = View.GONE
        fetchItems(refresh = true)
    }

    /**
     * Guests are sent to the login tab instead of toggling the favourite.
     */
    override fun onFavoriteClick(item: Item) {
        if (FeatureFlags.isLoggedIn()) {
            viewModel.toggleFavorite(item)
        } else {
            goTo.showLoginTab()
        }
    }

    override fun onAlreadyInCart() {
        binding.addToCartLayout.showAlreadyInCart()
    }

    /**
     * Picking a category resets every other filter: labels, subcategory, search text and the
     * Filters object, so results come from the category alone.
     */
    override fun onCategoryClick(category: MainCategory, add: Boolean) {
        selectedLabels.clear()
        // With add false the category is being deselected, so the code goes back to "0".
        mainCategoryCode = if (add) category.mainCategoryCode else "0"
        // The name is cleared first, so selectMainCategory uses the code just set instead of
        // looking it up by name.
        mainCategoryName = ""
        categoryCode = ""
        subCategoryCode = ""
        searchQuery = ""
        searchTxt.text = ""

        selectMainCategory()

        filters = Filters()
        updateFilterCount()
        refreshItemCount()
    }

    override fun onItemClick(itemId: Int) {
        goTo.singleItemPage(itemId, true)
    }

    /**
     * Copies the labels into the list that fetchItems sends and that the chip text reads.
     */
    override fun onFiltersApplied(newSelectedLabels: List<Label>) {
        selectedLabels.clear()
        newSelectedLabels.forEach { selectedLabels.add(it) }
        // Empties the grid at once, so items from the old filter don't stay on screen while the
        // new page loads.
        itemsAdapter.submitList(emptyList<Item>())
        refreshItemCount()
        updateSpecialLabels()
    }

    /**
     * Runs when MainCategoriesLoaded arrives. A null list only shows a server-error snackbar, and
     * categoriesAdapter stays uninitialised.
     */
    private fun showCategories(mainCat: List<MainCategory>?) {
        if (mainCat != null) {
            categories.addAll(mainCat)

            // The adapter is built over the categories list itself, so selection flags that
            // selectMainCategory sets show up after notifyItemChanged.
            categoriesAdapter = CategoryAdapter(categories, this)
            binding.productList.adapter = categoriesAdapter

            selectMainCategory()

            // User data is requested only after categories exist. onResume repeats this request
            // with refresh on later returns.
            fetchUserData(false)
        } else {
            val msg = getString(R.string.server_error)
            msg.showSnackbarAction(this)
        }
    }

    private fun setSpecialLabels(labels: List<Label>) {
        specialLabels.clear()
        specialLabels.addAll(labels)
        updateSpecialLabels()
    }

    private fun setSubcategories(subcats: List<Subcategory>) {
        subcategories.clear()
        subcategories.addAll(subcats)
        updateSubcategoriesButton()
    }

    /**
     * Counts each comma-separated brand plus one for each price bound. For example, brand "3,7",
     * minPrice "10" and an empty maxPrice give 2 + 1 = 3, and the badge shows "3"; a count of 0
     * hides the badge.
     */
    private fun updateFilterCount() {
        var count = if (filters.brand.isNotEmpty()) filters.brand.split(",").size else 0
        if (filters.minPrice.isNotEmpty()) {
            count += 1
        }
        if (filters.maxPrice.isNotEmpty()) {
            count += 1
        }
        binding.footerText.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.footerText.text = "$count"
    }

    private fun updateSpecialLabels() {
        if (labelsParam.isNotEmpty()) {
            specialLabels.forEach { label ->
                if (labelsParam.contains(label.label)) {
                    selectedLabels.add(label)
                }
            }
            // Cleared so the intent labels are applied only on the first call, not again after the
            // user changes them.
            labelsParam = ""
        }
        // The chip is hidden when the category has no special labels. Its text is the generic
        // title with none selected, the label's title with one, and a formatted count with two or
        // more.
        binding.priceLabel.visibility = if (specialLabels.isEmpty()) View.GONE else View.VISIBLE
        binding.priceLabel.text = if (selectedLabels.isEmpty()) {
            getString(R.string.special_labels)
        } else if (selectedLabels.size == 1) {
            selectedLabels[0].title
        } else {
            getString(R.string.special_labels_selected, selectedLabels.size)
        }

        binding.priceLabel.background = ContextCompat.getDrawable(this, R.drawable.white_round_4dp)
    }

    /**
     * Shows the "all subcategories" text on a white background, unless a subcategory's code equals
     * categoryCode; then that subcategory's description is shown on pink. The button is hidden
     * when the list is empty.
     */
    private fun updateSubcategoriesButton() {
        binding.subtitleText.visibility =
            if (subcategories.isEmpty()) View.GONE else View.VISIBLE
        binding.subtitleText.text = getString(R.string.all_subcategories)

        binding.subtitleText.background = ContextCompat.getDrawable(this, R.drawable.white_round_4dp)

        subcategories.forEach { scat ->
            if (scat.categoryCode == categoryCode) {
                binding.subtitleText.text = scat.categoryDescription
                binding.subtitleText.background = ContextCompat.getDrawable(this, R.drawable.pink_round_4dp)
            }
        }
    }

    /**
     * Runs once the actions arrive. It shows the filter bar and wires each filter chip to a dialog
     * that receives the matching list and the current selection.
     */
    private fun showActionsButtons(actionsObject: Actions) {
        binding.filterBar.visibility = View.VISIBLE

        // Appends rather than replaces, so the list grows with each ActionsLoaded event.
        actions.addAll(actionsObject.actions_list)

        bfPoints = actionsObject.bf_points_list

        // With no action from the intent, the first action's name becomes the filter; this needs a
        // non-empty actions_list.
        if (actionFilter.isEmpty()) {
            actionFilter = actions[0].name
        } else {
            binding.headerText.background = ContextCompat.getDrawable(this, R.drawable.pink_round_4dp)
            // An action from the intent is highlighted. The points chip appears only when the
            // action is "Beauty friend", compared ignoring case.
            binding.promoHeading.visibility =
                if (actionFilter.equals("Beauty friend", true)) View.VISIBLE else View.GONE
            // Points are shown only when the intent value parses as a whole number; for example
            // "5" shows the chip with 5.
            if (bfPointsFilter.trim().toIntOrNull() != null) {
                showBfPointsCount(bfPointsFilter.toInt())
            }
        }

        binding.headerText.text = actionFilter

        binding.headerText.setOnClickListener {
            val dialog = CatalogOptionsFragment(ItemKind.ACTION, actions, null, null, actionFilter)
            dialog.show(supportFragmentManager, dialog.tag)
        }
        binding.promoHeading.setOnClickListener {
            val dialog = CatalogOptionsFragment(ItemKind.BF_POINTS, null, bfPoints, null, bfPointsFilter)
            dialog.show(supportFragmentManager, dialog.tag)
        }
        binding.subtitleText.setOnClickListener {
            val dialog = CatalogOptionsFragment(ItemKind.SUBCATEGORIES, null, null, subcategories, categoryCode)
            dialog.show(supportFragmentManager, dialog.tag)
        }
        binding.priceLabel.setOnClickListener {
            val fragment = LabelFilterFragment(this, specialLabels, selectedLabels)
            fragment.show(supportFragmentManager, fragment.tag)
        }
    }

    /**
     * Must run before any handler writes searchTxt. onCreate calls it after reading the intent, so
     * a query passed at launch appears in the box.
     */
    private fun setupSearch() {

        binding.searchView.setOnQueryTextListener(this)
        binding.searchView.setOnClickListener{
            binding.searchView.onActionViewExpanded()
        }

        // change colors
        binding.searchView.findViewById<View>(R.id.search_plate).background = null
        // The inner views are looked up by their framework ids to recolour the text, hint and
        // icons.
        searchTxt = binding.searchView.findViewById(R.id.search_src_text) as TextView
        searchTxt.setTextColor(ContextCompat.getColor(this, R.color.dark))
        searchTxt.hint = getString(R.string.search_items)
        searchTxt.setHintTextColor(ContextCompat.getColor(this, R.color.dark))
        if (searchQuery.isNotEmpty()) {
            searchTxt.text = searchQuery
        }

        val searchIcon = binding.searchView.findViewById(R.id.search_mag_icon) as ImageView
        searchIcon.setImageResource(R.drawable.search_black_48dp)

        val cancelIcon = binding.searchView.findViewById(R.id.search_close_btn) as ImageView
        cancelIcon.setColorFilter(ContextCompat.getColor(this, R.color.dark), PorterDuff.Mode.MULTIPLY);
        // Clears the box and searchQuery, then reloads. No other filter is touched.
        cancelIcon.setOnClickListener {
            binding.searchView.setQuery("", true)
            binding.searchView.clearFocus()
            searchQuery = ""
            refreshItemCount()
            updateFilterCount()
        }
    }


    /**
     * Sets up the two-column vertical staggered grid and pages in more items as the user scrolls.
     */
    private fun setupItemsList() {
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)

        binding.categoryList.layoutManager = layoutManager
        binding.categoryList.adapter = itemsAdapter
        binding.categoryList.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                visibleItemCount = layoutManager.childCount
                // Takes the first visible position of the first column only. For example, 6
                // attached children with the first visible at 14 make 20, which is passed to
                // canLoadMore.
                val firstVisibleItemPositions = layoutManager.findFirstVisibleItemPositions(null)
                if (firstVisibleItemPositions != null && firstVisibleItemPositions.isNotEmpty()) {
                    firstVisiblePosition = firstVisibleItemPositions[0]
                }

                // The next page is requested without refresh, so it continues the current search.
                if (viewModel.canLoadMore(visibleItemCount + firstVisiblePosition)) {
                    fetchItems(showScreenLoader = true)
                }
            }
        })
    }

    /**
     * The first item search is sent here, after the action filter has been settled by
     * showActionsButtons.
     */
    private fun applyActions(actions: Actions) {
        showActionsButtons(actions)
        fetchItems(true)
    }

    /**
     * Turns each literal backslash-n followed by a space in the server text into a line break. The
     * OK button only closes the dialog.
     */
    private fun showMessageDialog(title: String, message: String) {
        MaterialAlertDialogBuilder(this, R.style.AlertDialogTheme)
            .setTitle(title)
            .setMessage(message.replace("\\n ", "\n"))
            .setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int -> }
            .show()
    }

    /**
     * Marks the category whose code equals mainCategoryCode as selected, scrolls to it, and loads
     * its subcategories and special labels. Only rows whose selection changed are redrawn.
     */
    private fun selectMainCategory() {
        // A name from the intent takes priority and is resolved with checkName; if no category
        // matches, the code becomes "0".
        if (mainCategoryName.isNotEmpty()) {
            mainCategoryCode =
                categories.firstOrNull() { it.checkName(mainCategoryName) }?.mainCategoryCode ?: "0"
        }

        // If no category has the code, as with "0", nothing is selected and the subcategories and
        // labels are not reloaded.
        for (i in 0 until categories.size) {
            if (categories[i].mainCategoryCode == mainCategoryCode) {
                categories[i].selected = true
                binding.productList.scrollToPosition(i)
                categoriesAdapter.notifyItemChanged(i)

                loadSubcategories(categories[i].mainCategoryCode)
                setSpecialLabels(viewModel.getLabelsForCategory(mainCategoryCode))
            } else if (categories[i].selected) {
                categories[i].selected = false
                categoriesAdapter.notifyItemChanged(i)
            }
        }
    }

    /**
     * Stores the count as the points filter and shows "title: n" on pink, with n in bold.
     */
    fun showBfPointsCount(bfPointsCount: Int) {
        bfPointsFilter = bfPointsCount.toString()
        binding.promoHeading.text = binding.promoHeading.context.getString(R.string.beauty_friend_title)
        binding.promoHeading.append(": ")
        binding.promoHeading.append(bfPointsFilter.boldText())
        binding.promoHeading.background = ContextCompat.getDrawable(binding.promoHeading.context, R.drawable.pink_round_4dp)
    }

    /**
     * Returning false leaves the SearchView's default submit handling in place.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        searchQuery = query
        refreshItemCount()
        binding.searchView.clearFocus()
        return false
    }

    /**
     * Typing alone never searches; only a submit does.
     */
    override fun onQueryTextChange(newText: String?): Boolean {
        return false
    }

    /**
     * The tapped view is stored before the request, because the animation runs later, when the
     * event arrives.
     */
    override fun onAddToCartClick(position: Int, clickedView: ImageView) {
        clickedImage = clickedView
        if (FeatureFlags.isLoggedIn()) {
            viewModel.addToCart(position)
        } else {
            goTo.showLoginTab()
        }
    }

    /**
     * Shows one loaded page. It stops the shimmer, shows the cart address banner if there is one,
     * and toggles between the empty view and the list.
     */
    private fun applyState(state: CatalogViewModel.CatalogEvent.ItemsPageLoaded) {
                binding.loadingShimmer.visibility = View.GONE
                binding.loadingShimmer.stopShimmer()

                // A tap on the banner opens the address confirmation for this cart address id.
                state.cartAddress?.let { address ->
                    binding.bannerContainer.visibility = View.VISIBLE
                    binding.sectionTitle.text =
                        CityRepository.findCityById(address.cityId).name
                    binding.bannerContainer.setOnClickListener {
                        showConfirmDialog(
                            goTo,
                            AddressType.CART_ADDRESSES,
                            address.id
                        )
                    }
                }

                // The chip row and the reset button appear only when the result is empty.
                binding.chipRow.visibility =
                    if (state.items.isEmpty()) View.VISIBLE else View.GONE

                binding.searchButton.visibility =
                    if (state.items.isEmpty()) View.VISIBLE else View.GONE
                // resetFilters leads to a ResetFilters event, which recreates the activity.
                binding.searchButton.setOnClickListener {
                    viewModel.resetFilters()
                }

                binding.categoryRow.visibility =
                    if (state.items.isNotEmpty()) View.VISIBLE else View.GONE
                binding.promoTitle.text = state.total.toString()

                // The labels are set before the list is submitted, so the new rows are drawn with
                // the current selection.
                itemsAdapter.setSelectedLabels(selectedLabels)
                itemsAdapter.submitList(state.items)

                // Scroll the items list back to the top after a short delay
                if (state.delivery) {
                    // The delayed scroll runs in lifecycleScope, so it is cancelled if the
                    // activity is destroyed first.
                    lifecycleScope.launch {
                        delay(300L)
                        binding.categoryList.scrollToPosition(0)
                    }
                }
    }

    /**
     * Sets the action filter chosen in the options dialog. The chip stays white only for the "all
     * actions" entry.
     */
    fun applyAction(action: Action) {
        actionFilter = action.name
        binding.headerText.text = actionFilter
        binding.headerText.background = ContextCompat.getDrawable(this,
            if (action.name == getString(R.string.all_actions)) R.drawable.white_round_4dp else R.drawable.pink_round_4dp)
        // Leaving the "Beauty friend" action also clears the points filter, so a hidden filter
        // can't still narrow the results.
        if (actionFilter.equals("Beauty friend", true)) {
            binding.promoHeading.visibility = View.VISIBLE
        } else {
            binding.promoHeading.visibility = View.GONE
            bfPointsFilter = ""
        }
        refreshItemCount()
    }

    /**
     * Handles the choice from the points dialog. A null choice clears the points filter and resets
     * the heading to its white default.
     */
    fun applyBfPoints(bfPoint: BfPoints?) {
        if (bfPoint != null) {
            // An entry with a description only shows that text in a dialog and leaves the points
            // filter unchanged, but the list still reloads.
            if (bfPoint.description.isNotEmpty()) {
                showMessageDialog("", bfPoint.description)
            } else {
                showBfPointsCount(bfPoint.num_of_points)
            }
        } else {
            bfPointsFilter = ""
            binding.promoHeading.text = getString(R.string.beauty_friend_title)
            binding.promoHeading.background = ContextCompat.getDrawable(this, R.drawable.white_round_4dp)
        }
        refreshItemCount()
    }

    /**
     * A null subcategory means "all": the code becomes empty. The search text is cleared as well.
     */
    fun applySubcategory(subcategory: Subcategory?) {
        categoryCode = subcategory?.categoryCode ?: ""
        searchQuery = ""
        searchTxt.text = ""
        updateSubcategoriesButton()
        refreshItemCount()
    }

    /**
     * Only results with RESULT_OK change anything. Each request code updates different fields and
     * then reloads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when(requestCode) {
                122 -> {
                    mainCategoryCode = data?.getStringExtra("mainCategoryCode") ?: ""
                    mainCategoryName = ""
                    categoryCode = data?.getStringExtra("INTENT_CAT_CODE") ?: ""
                    subCategoryCode = data?.getStringExtra("INTENT_SUB_CAT_CODE") ?: ""

                    // The launch name is cleared, so selectMainCategory keeps the code just read
                    // from the result.
                    selectMainCategory()
                    refreshItemCount()
                }
                // Takes a new Filters object from the result and clears the search. The result
                // data and its filters are required here: a missing extra throws.
                129 -> {
                    searchQuery = ""
                    searchTxt.text = ""

                    val data = data!!
                    // From API 33 the typed getParcelableExtra overload is used; older versions
                    // read a plain Parcelable and cast it.
                    filters = (if (Build.VERSION.SDK_INT >= 33) {
                        data.getParcelableExtra("INTENT_FILTERS", Filters::class.java)
                    } else {
                        data.getParcelableExtra<Parcelable>("INTENT_FILTERS") as? Filters
                    })!!

                    updateFilterCount()
                    refreshItemCount()
                }
                // Only reloads; no field changes.
                132 -> {
                    refreshItemCount()
                }
            }
        }
    }

    /**
     * Builds the screen, reads the launch filters, requests the main categories, and starts
     * collecting view-model events for the rest of the activity's life.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initializations
        binding = ShopHomeBinding.inflate(layoutInflater).also { setContentView(it.root) }

        setupAppBar(false, R.color.light)

        // Tapping the hero image closes the screen.
        binding.heroImage.setOnClickListener {
            finish()
        }

        // Opens the filter screen with the current Filters object.
        binding.promoContainer.setOnClickListener {
            goTo.showFilters(filters)
        }

        binding.addToCartLayout.cartIcon.setOnClickListener {
            goTo.showCart()
        }

        // Read the initial values from the intent unless the view model is resetting
        if (!viewModel.isResetting()) {
            // Launch values are applied only when INTENT_NAME is present and isResetting returns
            // false, so a recreate caused by ResetFilters starts from defaults.
            intent?.getStringExtra("INTENT_NAME")?.let {
                searchQuery = it
                filters = (if (Build.VERSION.SDK_INT >= 33) {
                    intent.getParcelableExtra("INTENT_FILTERS", Filters::class.java)
                } else {
                    intent.getParcelableExtra<Parcelable>("INTENT_FILTERS") as? Filters
                }) ?: Filters()
                mainCategoryName = intent.getStringExtra("mainCategoryName") ?: ""
                mainCategoryCode = intent.getStringExtra("mainCategoryCode") ?: ""
                categoryCode = intent.getStringExtra("INTENT_CAT_CODE") ?: ""
                subCategoryCode = intent.getStringExtra("INTENT_SUB_CAT_CODE") ?: ""
                actionFilter = intent.getStringExtra("INTENT_ACTION_FILTER") ?: ""
                bfPointsFilter = intent.getStringExtra("INTENT_BF_POINTS") ?: ""
                mainCategoryName = intent.getStringExtra("mainCategoryName") ?: ""
                labelsParam = intent.getStringExtra("INTENT_LABELS") ?: ""
                updateFilterCount()
            }
        }

        // The categories load first; their arrival drives category selection, subcategories,
        // labels and user data.
        viewModel.loadMainCategories()

        // Must come after the intent block so searchQuery is already set.
        setupSearch()
        setupItemsList()

        lifecycleScope.launch {
            viewModel.events.collect { event ->
                if (event !is CatalogViewModel.CatalogEvent.LoadingChanged) {
                    // Any event except LoadingChanged ends the loading overlay.
                    showProgressBar(false)
                }

                when (event) {
                    is CatalogViewModel.CatalogEvent.LoadingChanged -> {
                        // With items already on screen, loading uses the overlay. With none, the
                        // empty view is hidden and the shimmer is shown.
                        if (viewModel.itemCountOf() > 0) {
                            // Items already shown: loading overlay instead of the shimmer
                            showProgressBar(true)
                        } else {
                            // No items yet: hide the empty view and show the shimmer
                            binding.chipRow.visibility = View.GONE
                            binding.loadingShimmer.visibility = View.VISIBLE
                            binding.loadingShimmer.startShimmer()
                        }
                    }
                    is CatalogViewModel.CatalogEvent.ItemsPageLoaded -> applyState(event)
                    is CatalogViewModel.CatalogEvent.ActionsLoaded -> applyActions(event.actions)
                    is CatalogViewModel.CatalogEvent.SubcategoriesLoaded -> setSubcategories(event.subcategories)
                    is CatalogViewModel.CatalogEvent.MainCategoriesLoaded -> showCategories(event.categories)

                    is CatalogViewModel.CatalogEvent.ItemsUpdated -> itemsAdapter.submitList(event.items)
                    is CatalogViewModel.CatalogEvent.ItemAddedToCart -> binding.addToCartLayout.animateToCart(
                        clickedImage!!,
                        window
                    )
                    is CatalogViewModel.CatalogEvent.ResetFilters -> recreate()
                    is CatalogViewModel.CatalogEvent.CartCountChanged -> binding.addToCartLayout.setCartItemCount(event.count)
                    is CatalogViewModel.CatalogEvent.ErrorMessage -> {
                        // Stops the shimmer so an error doesn't leave the placeholder running. A
                        // null error falls back to "Server error".
                        binding.loadingShimmer.visibility = View.GONE
                        binding.loadingShimmer.stopShimmer()
                        errorHandler.showErrorMessage(event.error ?: "Server error")
                    }
                    is CatalogViewModel.CatalogEvent.FlashMessage -> event.message.showSnackbarAction(
                        this@CatalogActivity
                    )
                }
            }
        }
    }

    /**
     * The first resume follows onCreate, which already loads user data through showCategories, so
     * only later resumes refresh user data and the cart.
     */
    override fun onResume() {
        super.onResume()
        if (resumed) {
            fetchUserData(true)
            fetchCart(true)
        } else {
            resumed = true
        }
    }

    /**
     * Registers a retry of the same call, then asks the view model for the cart.
     */
    fun fetchCart(refresh: Boolean) {
        setRetryAction { fetchCart(refresh) }
        viewModel.loadCart(refresh)
    }

    /**
     * Same pattern as fetchCart: a retry is registered before the request.
     */
    private fun fetchUserData(refresh: Boolean) {
        setRetryAction { fetchUserData(refresh) }
        viewModel.loadUserData(refresh)
    }

    /**
     * Registers the retry with the same category code, so a retry reloads that category's
     * subcategories.
     */
    private fun loadSubcategories(cid: String) {
        setRetryAction { loadSubcategories(cid) }
        viewModel.loadSubcategories(cid)
    }
}
