/*
 * Shows one product's detail screen and lets the user change quantity, add it to the cart or
 * favorites, and jump to related products or catalog filters. The item id comes from the launching
 * intent and goes to SingleItemViewModel, whose results come back as UiEvent values on eventFlow
 * and are routed to bind or feedback methods. Each request is started through a small wrapper that
 * first registers a retry closure with the same arguments. The same activity is rebound in place
 * when a related item, variant or result is chosen, so each bind step resets or hides what the
 * previous item left behind.
 */
package me.co.talderia.cosmetics.ui.singleItem

import me.co.talderia.cosmetics.models.Filters
import app.navigation.catalogWithParams
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.adapters.ItemAdapter
import app.adapters2.DeliveryTypeAdapter
import app.adapters2.DiscountAdapter
import app.adapters2.ItemTagAdapter
import app.adapters2.LabelAdapter
import app.adapters2.VariantAdapter
import app.cart.address.AddressType
import app.core.ApiConfig
import app.cosmetics.ui.CosmeticsBottomSheet
import app.label.ItemLabelFragment
import app.adapters.ImageAdapter
import app.products.ProductAdapter
import app.shoppinglist2.AddToListFragment
import app.ui.binding.CoordinatorLayoutBinding
import app.ui.util.DeliveryPriceFormatter
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.FavoritesList
import me.co.talderia.cosmetics.models.item.Discount
import me.co.talderia.cosmetics.models.item.Item
import me.co.talderia.cosmetics.models.item.ItemTag
import me.co.talderia.cosmetics.models.item.Variant
import me.co.talderia.cosmetics.ui.singleItem.SingleItemViewModel.UiEvent
import kotlinx.coroutines.launch
import app.ui.FeatureFlags
import app.ui.util.applyStyle
import app.ui.util.negativePercent
import app.ui.util.setupScrolling
import app.ui.util.share
import app.ui.util.showBottomSheet
import app.ui.util.showConfirmDialog
import app.ui.util.showSnackbarAction
import app.ui.util.showToast
import app.ui.util.boldText
import app.ui.util.fromHtml

class SingleItemActivity : SingleItemActivityBase(), ItemAdapter.ItemClickListener,
    ProductAdapter.ItemClickListener, ItemTagAdapter.ItemTagListener,
    VariantAdapter.VariantListener, DiscountAdapter.DiscountListener {
    /**
     * Assigned at the start of onCreate; every later view access goes through it.
     */
    private lateinit var binding:CoordinatorLayoutBinding

    private val viewModel: SingleItemViewModel by viewModels()
    /**
     * Favorite lists from the most recent FavoriteListsLoaded event, passed to the add-to-list
     * sheet.
     */
    private var currentList: List<FavoritesList>? = null
    /**
     * Mirrors the heart icon state and decides whether imageView6 adds the item to favorites or
     * removes it.
     */
    private var isFavorite = false
    private val dotsAdapter = ItemAdapter(this)
    private val similarItemsAdapter = ProductAdapter(this)
    private val sameBrandAdapter = ProductAdapter(this)
    /**
     * When true, tag clicks end this screen with a result for the caller instead of opening the
     * catalog.
     */
    private var fromCategories = false
    /**
     * The counter callback on the pager, kept so it can be unregistered before a new item is
     * bound.
     */
    private var pageCallback: ViewPager2.OnPageChangeCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CoordinatorLayoutBinding.inflate(layoutInflater)
        setContentView(binding.rootView)
        setupAppBar(false, R.color.colorWhite)
        setSupportActionBar(binding.materialToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.materialToolbar.setNavigationIcon(R.drawable.ic_toolbar_back)

        // A missing extra yields id 0, which is still passed to the loader.
        val id = intent.getIntExtra("ITEM_DB_ID", 0);
        loadItemById(id)

        fromCategories = intent.getBooleanExtra("FROM_CATEGORIES", false)

        binding.apply {
            recyclerView6.adapter = dotsAdapter
            recyclerView5.adapter = similarItemsAdapter
            recyclerView7.adapter = sameBrandAdapter
            // Opens the terms page; its URL is the pages base URL with "terms-of-purchase"
            // appended.
            view4.setOnClickListener {
                goTo.showWebPage(
                    getString(R.string.purchase_agreement_title),
                    ApiConfig.instance.getPagesUrl() + "terms-of-purchase"
                )
            }

            // Loads the favorite lists with showList true, so the add-to-list sheet opens once
            // they arrive.
            imageView2.setOnClickListener {
                loadFavoriteLists(true)
            }
            imageView3.setOnClickListener {
                if (FeatureFlags.isLoggedIn()) {
                    goTo.showCart()
                } else {
                    goTo.showLoginTab()
                }
            }

            imageView6.setOnClickListener {
                if (FeatureFlags.isLoggedIn()) {
                    if (!isFavorite)
                        addToFavorites()
                    else removeFromFavorites()
                } else {
                    goTo.showLoginTab()
                }
            }
            // If the current item id is already among the cart ids, the already-in-cart panel is
            // shown instead of adding again. The quantity is parsed from textView16, which
            // setQuantity keeps equal to the view model's quantity.
            button.setOnClickListener {
                if (FeatureFlags.isLoggedIn()) {
                    if (viewModel.cartItemIds.contains(viewModel.currentItemId)) {
                        openCartDialog()
                    } else
                        addToCart(null, textView16.text.toString().toInt())
                } else goTo.showLoginTab()
            }
        }
        // Starts every screen at quantity 1 before any item is bound.
        setQuantity(1)
        lifecycleScope.launch {
            // The progress bar is shown for each LoadingChanged event and hidden when any other
            // event arrives. Only non-loading events are dispatched by type.
            viewModel.eventFlow.collect { event ->
                val isLoading = event is UiEvent.LoadingChanged
                showProgressBar(isLoading)

                if (!isLoading) when (event) {
                    is UiEvent.ShowError ->
                        errorHandler.showErrorMessage(
                            event.message ?: "Server error"
                        )

                    is UiEvent.ShowMessage ->
                        event.message.showSnackbarAction(this@SingleItemActivity)

                    is UiEvent.ItemLoaded ->
                        bindItem(event.item)

                    is UiEvent.FavoriteListsLoaded ->
                        showListsDialog(event.favorite, event.lists)

                    is UiEvent.ItemAddedToCart ->
                        R.string.product_added_to_cart.showToast(this@SingleItemActivity)

                    is UiEvent.CartCountUpdated ->
                        updateBadge(event.count)

                    is UiEvent.ItemAddedToFavorites ->
                        setFavoriteIcon(true)

                    is UiEvent.ItemRemovedFromFavorites ->
                        setFavoriteIcon(false)

                    is UiEvent.ItemUpdated -> bindRelatedItems(event.item)
                    is UiEvent.LoadingChanged -> Unit
                }
            }
        }
    }

    /**
     * Each return to the foreground refreshes the cart ids that the add-to-cart button checks, and
     * resets the quantity to 1.
     */
    override fun onResume() {
        super.onResume()
        loadCart()
        setQuantity(1)
    }

    /**
     * itemId is null for the main add button and set to a related product's id when the call comes
     * from a list row; quantity is null in that second case.
     */
    private fun addToCart(itemId: Int? = null, quantity: Int? = null) {
        setRetryAction { addToCart(itemId, quantity) }
        viewModel.launchAddToCart(itemId, quantity)
    }

    private fun addToFavorites() {
        setRetryAction { addToFavorites() }
        viewModel.launchAddCurrentItemToFavorites()
    }

    fun loadCart() {
        setRetryAction { loadCart() }
        viewModel.launchLoadCartItemIds()
    }

    fun loadFavoriteLists(showList: Boolean) {
        setRetryAction { loadFavoriteLists(showList) }
        viewModel.launchLoadFavoriteLists(showList)
    }

    private fun loadItemById(itemId: Int) {
        setRetryAction { loadItemById(itemId) }
        viewModel.launchLoadItem(itemId)
    }

    /**
     * Hands the three category codes back to the caller with RESULT_OK and closes the screen.
     */
    private fun finishWithCategory(mainCategoryCode: String, categoryCode: String, subCategoryCode: String) {
        val intent = Intent()
        intent.putExtra("mainCategoryCode", mainCategoryCode)
        intent.putExtra("INTENT_CAT_CODE", categoryCode)
        intent.putExtra("INTENT_SUB_CAT_CODE", subCategoryCode)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A count of zero or below hides the badge; its text is still updated.
     */
    private fun updateBadge(value: Int) {
        binding.apply {
            textView.visibility = if (value > 0) View.VISIBLE else View.GONE
            textView.text = value.toString()
        }
    }

    /**
     * Called for each ItemLoaded event, including reloads of other items in this same screen.
     */
    private fun bindItem(item: Item) {
        // An item carrying an error shows the out-of-stock prompt and returns, so the views keep
        // whatever was bound before.
        if (item.error != null) {
            showUserAction(
                R.drawable.out_of_stock,
                getString(R.string.out_of_stock),
                "",
                R.string.close
            )
            return
        }

        binding.apply {
            // Scrolls back to the top over 500 ms and expands the app bar, because a newly chosen
            // item replaces the old one in place.
            ObjectAnimator.ofInt(nestedScrollView, "scrollY", 0).setDuration(500).start()
            appBarLayout.setExpanded(true)
            setQuantity(1)

            imageView.setOnClickListener { shareItem(item) }
            // priceAnnouncement is compared with true, so null hides the banner just as false
            // does.
            linearLayout5.isVisible = item.priceAnnouncement == true
            textView13.text = item.priceAnnouncementTitle
            setLinkText(textView14, item.priceAnnouncementDescription ?: "")

            item.showPrices(
                this@SingleItemActivity,
                textView8, textView11
            )
            textView2.text = item.adjustedPrice
            textView4.text = item.description
            // The brand is bolded and the full name appended after a space: brand "X" with name
            // "Cream" shows "X Cream". An empty brand leaves a leading space before the name.
            textView12.text = if (item.brand.isNotEmpty()) item.brand.boldText() else ""
            textView12.append(" " + item.nameWithClassifiers)

            bindImages(item)
            bindLabels(item)
            bindAvailability(item)
            bindVariants(item)
            bindDiscounts(item.discounts)
            bindDelivery(item)
            bindTags(item.tags)
            bindRelatedItems(item)
            // The heart is filled when the item is in at least one favorite list.
            setFavoriteIcon(item.favorite_lists_count > 0)
        }
    }

    private fun shareItem(item: Item) {
        share(item.share_url)
    }


    private fun bindLabels(item: Item){
        binding.apply {

            // The label strip is hidden when there are no labels; a fresh LabelAdapter is made for
            // each bind.
            linearLayout3.isVisible = !item.labels.isNullOrEmpty()
            if (!item.labels.isNullOrEmpty()){
                val adapter = LabelAdapter()
                recyclerView.adapter = adapter
                adapter.submitList(item.labels)

                // Opens a sheet listing this item's labels.
                square.setOnClickListener {
                    val labelSheet = ItemLabelFragment(item, item.labels)
                    labelSheet.show(supportFragmentManager, labelSheet.tag)
                }
            }

        }
    }

    private fun showListsDialog(
        showList: Boolean,
        lists: List<FavoritesList>
    ) {
        // Lists are cached on every load; the sheet opens only when showList is true.
        currentList = lists

        if (showList) {
            AddToListFragment(currentList!!, viewModel.currentItemId).showBottomSheet(
                supportFragmentManager
            )
        }
    }

    private fun bindImages(item: Item) {
        binding.apply {
            // The old callback is removed first, so repeated binds never leave more than one
            // counter callback on the pager.
            pageCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            pageCallback = null
            if (!item.images.isNullOrEmpty()) {
                val imageList: MutableList<String> = ArrayList()
                for (image in item.images) {
                    imageList.add(image.filename)
                }
                viewPager.adapter = ImageAdapter(imageList)
                // The page counter is shown only for two or more images.
                textView9.isVisible = item.images.size > 1

                if (item.images.size > 1) {
                    // The counter is one-based: the second of three images reads "2/3".
                    textView9.text = (viewPager.currentItem + 1).toString() + "/" + item.images.size
                    val callback = object : ViewPager2.OnPageChangeCallback() {
                        override fun onPageSelected(position: Int) {
                            super.onPageSelected(position)
                            textView9.text =
                                (viewPager.currentItem + 1).toString() + "/" + item.images.size
                        }
                    }
                    pageCallback = callback
                    viewPager.registerOnPageChangeCallback(callback)
                }
            } else {
                // No images: the previous item's pictures and page counter are dropped.
                viewPager.adapter = null
                textView9.isVisible = false
            }
        }
    }

    /**
     * Also called alone for ItemUpdated events, to refresh only the related lists and points.
     */
    private fun bindRelatedItems(item: Item) {
        binding.apply {
            // Each related section is shown only when its list is non-empty. Its "see all" text
            // opens the catalog filtered by category or by brand.
            if (!item.similar_products.isNullOrEmpty()){
                materialTextView2.setOnClickListener {
                    goTo.catalogWithParams(categoryCode = item.categoryCode)
                }
                constraintLayout5.isVisible = true
                similarItemsAdapter.submitList(item.similar_products)
            } else constraintLayout5.isVisible  = false

            if (!item.same_brand_articles.isNullOrEmpty()){
                constraintLayout6.isVisible = true
                materialTextView3.setOnClickListener {
                    goTo.catalogWithParams(filters = Filters(brand = item.brand))
                }
                sameBrandAdapter.submitList(item.same_brand_articles)
            } else constraintLayout6.isVisible = false

            // The three points views appear only for a positive point count; the text is set
            // either way.
            view2.isVisible = (item.numberOfPointsBf > 0)
            materialTextView4.isVisible = item.numberOfPointsBf > 0
            textView3.isVisible = item.numberOfPointsBf > 0

            textView3.text = getString(R.string.number_of_points_bf, item.numberOfPointsBf)

            // The adapter gets a mutable copy of the list, or null when the item has none.
            dotsAdapter.submitList(item.products_with_same_number_of_dots?.let {
                it.toMutableList()
            })
        }
    }

    private fun bindAvailability(item: Item) {
        binding.apply {


            // Hidden first so a previous item's multiplier text disappears when this item has
            // none.
            textView15.isVisible = false
            item.numberOfPointsMultiplier?.let { multiplier ->
                val points = multiplier.toInt()
                textView15.apply {
                    this.isVisible = true
                    // Builds prefix, bolded point count, then suffix into one text.
                    text = getString(R.string.collect_points_and_get_double_the_points)
                    append(points.toString().boldText())
                    append(getString(R.string.collect_points_and_get_double_the_points_end))
                }
            }

            // For guests the availability views keep their current visibility.
            if (FeatureFlags.isLoggedIn()) {
                // The item counts as unavailable when either the overall stock or the stock for
                // the default address is zero.
                val isUnavailable = item.available_quantity == 0 || item.available_quantity_for_default_user_address == 0
                linearLayout4.isGone = !isUnavailable
                linearLayout.isGone = isUnavailable

                // Overall stock takes priority: with both at zero the out-of-stock text is shown.
                textView10.text = when {
                    item.available_quantity == 0 -> getString(R.string.out_of_stock)
                    item.available_quantity_for_default_user_address == 0 -> getString(R.string.quantity_not_available_for_this_address)
                    else -> ""
                }
            }

            imageView4.setOnClickListener {
                // The upper bound is the stock for the default address: with 3 available and
                // quantity 3, the tap only shows a toast. Each change rebinds delivery, because
                // the delivery types offered depend on quantity.
                if (viewModel.quantity < item.available_quantity_for_default_user_address) {
                    setQuantity(viewModel.quantity + 1)
                    bindDelivery(item)
                } else {
                    R.string.quantity_not_available.showToast(this@SingleItemActivity)
                }
            }

            imageView5.setOnClickListener {
                // The quantity never drops below 1.
                if (viewModel.quantity > 1) {
                    setQuantity(viewModel.quantity - 1)
                    bindDelivery(item)
                }
            }
        }
    }

    private fun bindDelivery(item: Item) {
        binding.apply {
            // The delivery section is shown only when there are per-delivery-type quantities.
            constraintLayout2.isVisible = !item.quantity_per_delivery_type.isNullOrEmpty()
            textView17.text = DeliveryPriceFormatter.format()
            textView18.text = item.current_delivery_address?.cityName

            // Opens the address chooser with the current address id, which may be null.
            materialTextView.setOnClickListener {
                this@SingleItemActivity.showConfirmDialog(
                    goTo,
                    AddressType.SINGLE_ITEM_ADDRESSES,
                    item.current_delivery_address?.id
                )
            }
            // A new adapter is built from the types available for the current quantity, so it is
            // rebuilt after every quantity change.
            recyclerView2.adapter = DeliveryTypeAdapter(item.getAvailableDeliveryTypes(viewModel.quantity))

            // Styling is applied only when there is info text. A null hides the previous text.
            textView19.isVisible = item.deliveryInfoText != null
            item.deliveryInfoText?.let {
                textView19.text = it
                textView19.applyStyle(backgroundDrawable = R.color.colorGreenLight,
                    colorText = R.color.colorGreen, leftIcon = R.drawable.ic_icon_warning,
                    bold = true)
            }

        }
    }

    private fun bindDiscounts(discounts: List<Discount>) {
        binding.apply {
            // Both badge views start hidden so a previous item's discount badge does not linger.
            textView6.isVisible = false
            textView7.isVisible = false
            constraintLayout4.isVisible = discounts.isNotEmpty()

            if (discounts.isNotEmpty()){
                textView5.applyStyle(backgroundDrawable = R.color.colorGreenLight,
                    colorText = R.color.colorGreen, leftIcon = R.drawable.ic_icon_warning,
                    rightArrow = true)

                textView5.setOnClickListener {
                    CosmeticsBottomSheet().showBottomSheet(
                        supportFragmentManager
                    )
                }

                constraintLayout4.isVisible = true
                view3.isVisible = true

                this.recyclerView4.adapter = DiscountAdapter(discounts, this@SingleItemActivity)

                // Horizontal scrolling is set up only when there is more than one discount.
                if (discounts.size > 1)
                    this.recyclerView4.setupScrolling()

                // Picks the discount with the highest discountWithPercentage; discounts is
                // non-empty here, so a result exists.
                val maxDiscount = discounts.maxByOrNull { it.discountWithPercentage }

                // No badge is shown when the top discount's type is "Akcija". For types other than
                // the two handled below, only the percentage text is set.
                maxDiscount?.takeIf { it.typeOfDiscount != "Akcija" }?.let { discount ->
                    textView6.isVisible = true
                    textView7.isVisible = true

                    textView6.text = discount.discountWithPercentage.negativePercent()

                    when (discount.typeOfDiscount) {
                        "Beauty friend" -> {
                            textView6.background = ContextCompat.getDrawable(
                                this@SingleItemActivity, R.drawable.bf_circle
                            )
                            textView7.setTextColor(
                                ContextCompat.getColor(
                                    this@SingleItemActivity,
                                    R.color.colorBF
                                )
                            )
                            // The points text is replaced only when the discount carries a
                            // positive point count.
                            if (discount.numberOfPointsBf > 0) {
                                textView7.text = rootView.context.getString(
                                    R.string.running_out_of_beauty_friend_points,
                                    discount.numberOfPointsBf
                                )
                            }
                        }

                        "Baby club" -> {
                            textView6.background = ContextCompat.getDrawable(
                                this@SingleItemActivity, R.drawable.baby_club_circle
                            )
                            textView7.setTextColor(
                                ContextCompat.getColor(
                                    this@SingleItemActivity,
                                    R.color.colorBabyClub
                                )
                            )
                            textView7.text = getString(R.string.join_now_and_start_saving).fromHtml()
                        }
                    }
                }
            }
        }
    }

    /**
     * The view model holds the quantity; textView16 mirrors it and is read back by the add-to-cart
     * button.
     */
    private fun setQuantity(quantity: Int) {
        viewModel.quantity = quantity
        binding.textView16.text = viewModel.quantity.toString()
    }

    private fun bindTags(tags: List<ItemTag>?) {
        // An empty or null list hides the previous item's tags and returns early.
        binding.recyclerView3.isVisible = !tags.isNullOrEmpty()
        // Tags are shown in a horizontal row with a new adapter per bind.
        if (tags.isNullOrEmpty()) return

        val adapter = ItemTagAdapter(tags, this)
        binding.recyclerView3.apply {
            layoutManager = LinearLayoutManager(
                this@SingleItemActivity, RecyclerView.HORIZONTAL, false
            )
            this.adapter = adapter
        }

    }

    private fun bindVariants(item: Item) {
        binding.apply {

            val variantList = item.variants
            view.isVisible = variantList.isNotEmpty()
            // The adapter is set even for an empty list, which clears the previous item's
            // variants.
            recyclerView8.adapter = VariantAdapter(variantList, this@SingleItemActivity)
            if (variantList.isNotEmpty())
                recyclerView8.setupScrolling()

        }
    }

    /**
     * imageView2, the add-to-list button, is visible only while the item is a favorite.
     */
    private fun setFavoriteIcon(iconHeart: Boolean) {
        isFavorite = iconHeart
        binding.apply {
            imageView6.setImageResource(if (iconHeart) R.drawable.favorite_icon_heart else R.drawable.favorite_icon_without_heart)
            imageView2.isVisible = iconHeart
        }
    }

    // Turns the text between <link> and </link> into a clickable link to the terms of purchase
    private fun setLinkText(textView: TextView, fullText: String) {
        val linkStartTag = "<link>"
        val linkEndTag = "</link>"

        // The lazy group matches up to the first closing tag, so only the first tagged span
        // becomes clickable.
        val regex = Regex("$linkStartTag(.*?)$linkEndTag")
        val matchResult = regex.find(fullText)

        if (matchResult == null) {
            textView.text = fullText
            return
        }

        val linkedText = matchResult.groupValues[1]
        // Every tag is removed, even tags after the first pair.
        val cleanText = fullText
            .replace(linkStartTag, "")
            .replace(linkEndTag, "")

        val spannable = SpannableString(cleanText)
        // Once the start tag is removed, the linked text begins at the tag's old index in the
        // cleaned text. For "Read <link>terms</link> now" the cleaned text is "Read terms now",
        // start is 5 and end is 10, covering "terms".
        val start = fullText.indexOf(linkStartTag)
        val end = start + linkedText.length

        spannable.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    goTo.showWebPage(
                        getString(R.string.purchase_agreement_title),
                        ApiConfig.instance.getPagesUrl() + "terms-of-purchase"
                    )
                }

                // Draws the link underlined and blue.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color =
                        ContextCompat.getColor(this@SingleItemActivity, R.color.colorBlue)
                }

            },
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = spannable
        // LinkMovementMethod is needed for the span to receive clicks; the transparent highlight
        // hides the press highlight.
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT

    }


    private fun openCartDialog() {
        binding.addToCartLayout.showAlreadyInCart()
    }


    private fun removeFromFavorites() {
        setRetryAction { removeFromFavorites() }
        viewModel.launchRemoveCurrentItemFromFavorites()
    }

    /**
     * Adds a related product by its id, with no quantity passed.
     */
    override fun onAddToCartClick(itemDbId: Int, clickedView: ImageView) {
        addToCart(itemDbId)
    }

    /**
     * Replaces the screen's content with the tapped related product.
     */
    override fun onItemClick(item: Item) {
        loadItemById(item.db_id)
    }

    /**
     * Toggles the favorite state of a product in a related list; guests are sent to login.
     */
    override fun onFavoriteClick(item: Item) {
        if (FeatureFlags.isLoggedIn())
            viewModel.toggleFavorite(item)
        else goTo.showLoginTab()
    }

    override fun onCartClick() {
        openCartDialog()
    }

    /**
     * The tag position selects the category level: 0 is main category, 1 category, 2 sub-category;
     * other positions do nothing. When opened from categories, unused levels are sent as empty
     * strings and the main code as "0".
     */
    override fun onItemTagClicked(item: ItemTag, position: Int) {
        when (position) {
            0 -> {
                if (fromCategories) finishWithCategory(item.tagCode, "", "")
                else
                    goTo.catalogWithParams(mainCategoryCode = item.tagCode)
            }
            1 -> {
                if (fromCategories) finishWithCategory("0", item.tagCode, "")
                else
                    goTo.catalogWithParams(categoryCode = item.tagCode)
            }
            2 -> {
                if (fromCategories) finishWithCategory("0", "", item.tagCode)
                else
                    goTo.catalogWithParams(subCategoryCode = item.tagCode)
            }
        }

    }

    override fun onDiscountClicked() {
        goTo.babyClub(true)
    }

    /**
     * Opens the variants screen only when the variant has a selected name.
     */
    override fun onVariantSelected(variant: Variant) {
        variant.selectedName?.let {
            goTo.showVariants(viewModel.currentItemId, it)
        }
    }

    override fun onItemSelected(id: Int) {
        loadItemById(id)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK results are handled. Code 128 loads the id returned in data, which
        // defaults to 0 if absent; code 132 reloads the current item. Other codes are ignored.
        if (resultCode == Activity.RESULT_OK) {
            when(requestCode){
                128 -> loadItemById(data!!.getIntExtra("ITEM_DB_ID", 0))
                132 -> loadItemById(viewModel.currentItemId)
            }
        }
    }

}
