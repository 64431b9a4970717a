/*
 * Drives a cart screen: it inflates one collapsing-header layout, attaches adapters for
 * unavailable items, groups, ungrouped items and discount options, and redraws them from events
 * that CartViewModel emits and CartStateCollector routes back into the companion functions. User
 * actions go through small private wrappers that store a Runnable in retryAction before calling
 * the view model, so the most recent request is the one kept for a retry. The groups list mirrors
 * what groupsAdapter shows and is the base for local group updates. The two opened flags decide
 * whether onResume refreshes the cart, and bindCart clears one of them.
 */
package me.co.talderia.cosmetics.ui.cart.main

import app.navigation.catalogWithParams
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.cart.address.AddressType
import app.cart.ui.CartAdapter
import app.cart.ui.CartDiscountAdapter
import app.cart.ui.CartGroupAdapter
import app.cart.ui.CartItemAdapter
import app.cart.ui.SimpleCartAdapter
import app.core.CityRepository
import app.ui.util.DeliveryPriceFormatter
import app.ui.binding.CollapsingHeaderBinding
import app.ui.FeatureFlags
import app.ui.util.PriceFormatter
import app.ui.util.addDivider
import app.ui.util.colorizeText
import app.ui.util.setCompoundDrawables
import app.ui.util.setPriceText
import app.ui.util.showConfirmDialog
import ui.home.feed.CartItemState
import ui.home.feed.FeedAdapter
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.ItemsHolder
import me.co.talderia.cosmetics.models.cart.Cart
import me.co.talderia.cosmetics.models.cart.CartDiscount
import me.co.talderia.cosmetics.models.cart.CartGroup
import me.co.talderia.cosmetics.models.item.Item
import me.co.talderia.cosmetics.models.responses.PopularCategory

/**
 * Cart screen in three modes. With no id extras it reloads the current cart on every resume. With
 * CART_ID it reorders that cart. With COMPLETED_CART_ID it shows a read-only completed cart.
 */
class CartActivity :
    CartBaseActivity(),
    SimpleCartAdapter.SimpleCartListener,
    CartGroupAdapter.CartGroupListener,
    CartAdapter.CartListener,
    CartDiscountAdapter.CartDiscountListener,
    FeedAdapter.FeedListener {

    /**
     * Set when the CART_ID extra is present; bindCart clears it, so after the reordered cart is
     * first drawn, later resumes refresh the cart as in the default mode.
     */
    private var openedByCartId = false
    /**
     * Never cleared, so a completed cart is loaded once in onCreate and never reloaded on resume.
     */
    private var openedByCompletedCartId = false
    private val viewModel: CartViewModel by viewModels()
    private val unavailableItemsAdapter: SimpleCartAdapter = SimpleCartAdapter(this)
    private lateinit var binding: CollapsingHeaderBinding
    /**
     * Copy of the groups currently shown; bindCart replaces it from the cart and
     * applyGroupDiscount rebuilds it once the adapter has applied a new list.
     */
    private val groups = ArrayList<CartGroup>()
    private val discountsAdapter: CartDiscountAdapter = CartDiscountAdapter(this)
    private val groupsAdapter: CartGroupAdapter = CartGroupAdapter(this)
    private val ungroupedItemsAdapter: CartAdapter = CartAdapter(this)
    /**
     * Attached to tertiaryList only when onUnavailableItems first receives items, not in onCreate.
     */
    private val cartItemsAdapter: FeedAdapter = FeedAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any adapter or listener below touches a view, and before
        // event collection can call the bind methods.
        binding = CollapsingHeaderBinding.inflate(layoutInflater)
        setContentView(binding.rootCoordinatorAlt)
        configureStatusBar(false)
        setSupportActionBar(binding.topToolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.topToolbar.setNavigationIcon(R.drawable.ic_close_48dp)
        binding.actionButton.setOnClickListener { openCatalog(it) }
        binding.primaryList.adapter = unavailableItemsAdapter
        binding.primaryList.addDivider(this, R.drawable.list_divider)
        binding.secondaryList.adapter = groupsAdapter
        binding.gridList.adapter = ungroupedItemsAdapter
        binding.contentList.adapter = discountsAdapter
        // An id of 0 counts as absent. The two extras are checked independently, so if both are
        // present, both flags are set and both requests are sent.
        if (intent.getIntExtra("CART_ID", 0) != 0) {
            openedByCartId = true
            reorder(intent.getIntExtra("CART_ID", 0))
        }
        if (intent.getIntExtra("COMPLETED_CART_ID", 0) != 0) {
            openedByCompletedCartId = true
            loadCompletedCart(intent.getIntExtra("COMPLETED_CART_ID", 0))
        }

        // launchWhenStarted suspends collection while the activity is below STARTED and cancels it
        // on destroy, so bind calls only reach views of a started activity.
        lifecycleScope.launchWhenStarted {
            viewModel.events.collect(CartStateCollector(this@CartActivity))
        }
    }

    override fun onResume() {
        super.onResume()
        // In the default mode this also runs on the first resume after onCreate, which is where
        // the initial cart load comes from.
        if (!openedByCartId && !openedByCompletedCartId) loadCart()
    }

    private fun applyCartDiscount(dotsQuantity: Int?, discountPercentage: Double?) {
        // The same pattern repeats in the wrappers below: first record a Runnable that repeats
        // this exact call with the same arguments, then ask the view model.
        retryAction = Runnable { applyCartDiscount(dotsQuantity, discountPercentage) }
        viewModel.applyDiscount(dotsQuantity, discountPercentage)
    }

    private fun selectGroup(groupId: String) {
        retryAction = Runnable { selectGroup(groupId) }
        viewModel.activateGroupDiscount(groupId)
    }

    private fun resetCartDiscount() {
        retryAction = Runnable { resetCartDiscount() }
        viewModel.deactivateCartDiscount()
    }

    private fun deselectGroup(groupId: String) {
        retryAction = Runnable { deselectGroup(groupId) }
        viewModel.deactivateGroupDiscount(groupId)
    }

    private fun loadSuggestedItems() {
        retryAction = Runnable { loadSuggestedItems() }
        viewModel.loadSuggestedItems()
    }

    private fun loadCart() {
        retryAction = Runnable { loadCart() }
        viewModel.refreshCart()
    }

    private fun loadCompletedCart(completedCartId: Int) {
        retryAction = Runnable { loadCompletedCart(completedCartId) }
        viewModel.loadOrderDetails(completedCartId)
    }

    private fun reorder(id: Int) {
        retryAction = Runnable { reorder(id) }
        viewModel.reorder(id)
    }

    /**
     * Applies a group change locally without a reload: the matching group is copied with
     * bfDiscountPercentageGroup raised by one (for example 5 becomes 6), and every other group is
     * kept as is. If no id matches, the new list has the same content as before.
     */
    private fun applyGroupDiscount(groupId: String) {
        val list = ArrayList<CartGroup>()
        for (group in groups) {
            if (group.id == groupId) {
                list.add(group.copy(bfDiscountPercentageGroup = group.bfDiscountPercentageGroup + 1))
            } else {
                list.add(group)
            }
        }

        // groups is replaced only in the commit callback, after the adapter has applied the list,
        // so groups tracks what is displayed.
        groupsAdapter.submitList(list) {
            groups.clear()
            groups.addAll(list)
        }
    }

    /**
     * Reached through ItemsLoaded events; it reveals the extra container and attaches the feed
     * adapter before handing it the items.
     */
    private fun onUnavailableItems(list: List<CartItemState>) {
        binding.extraContainer.visibility = View.VISIBLE
        binding.tertiaryList.adapter = cartItemsAdapter
        cartItemsAdapter.submitItems(list)
    }

    private fun changeQuantity(itemId: Int, quantity: Int) {
        retryAction = Runnable { changeQuantity(itemId, quantity) }
        viewModel.updateQuantity(itemId, quantity)
    }

    /**
     * Fills the editable cart layout from one Cart and installs listeners that capture this cart
     * instance, so each reload replaces them.
     */
    private fun bindCart(cart: Cart): CollapsingHeaderBinding {
        var binding: CollapsingHeaderBinding

        // From here on onResume reloads the cart even if the screen was opened with CART_ID.
        openedByCartId = false

        val city = cart.delivery.deliveryCity
        if (city != null) {
            binding = this.binding
            binding.badgeFrame.visibility = View.VISIBLE
            binding = this.binding
            binding.badgeText.text = CityRepository.findCityById(city).name
            binding = this.binding
            binding.badgeFrame.setOnClickListener { this.openCartAddresses(cart, it) }
        }

        // This overrides the city-based visibility set above: a cart with a city but 0 articles
        // still hides the badge, and a cart with articles shows the badge frame even without a
        // city.
        binding = this.binding
        binding.badgeFrame.visibility =
            if (cart.numberOfAllArticles > 0) View.VISIBLE else View.GONE

        binding = this.binding
        binding.infoConstraint.visibility =
            if (cart.numberOfAvailableArticles > 0) View.VISIBLE else View.GONE

        binding = this.binding
        binding.infoConstraint.visibility =
            if (cart.numberOfAvailableArticles > 0) View.VISIBLE else View.GONE

        binding = this.binding
        binding.summaryCard.visibility =
            if (cart.numberOfAvailableArticles > 0) View.VISIBLE else View.GONE

        binding = this.binding
        binding.footerContainer.visibility =
            if (cart.numberOfAvailableArticles > 0) View.VISIBLE else View.GONE

        binding = this.binding
        binding.metaText1.visibility =
            if (cart.numberOfAvailableArticles > 0) View.VISIBLE else View.GONE

        binding = this.binding
        binding.footerText.visibility =
            if (cart.numberOfAvailableArticles > 0) View.VISIBLE else View.GONE

        binding = this.binding
        binding.footerText.setCompoundDrawables(
            R.drawable.ic_delivery,
            R.dimen.delivery_icon_size,
            R.dimen.delivery_icon_padding,
            true
        )

        binding = this.binding
        // The extra container is shown exactly when no article is available, which matches the
        // suggested-items load triggered further down.
        binding.extraContainer.visibility =
            if (cart.numberOfAvailableArticles == 0) View.VISIBLE else View.GONE

        binding = this.binding
        // The unavailable-items section (header, subtitle, title, list) is shown only when at
        // least one article is unavailable.
        binding.headerContainer.visibility =
            if (!cart.unavailableArticles.isEmpty()) View.VISIBLE else View.GONE

        binding = this.binding
        binding.subtitleText.visibility =
            if (!cart.unavailableArticles.isEmpty()) View.VISIBLE else View.GONE

        binding = this.binding
        binding.titleText.visibility =
            if (!cart.unavailableArticles.isEmpty()) View.VISIBLE else View.GONE

        binding = this.binding
        binding.primaryList.visibility =
            if (!cart.unavailableArticles.isEmpty()) View.VISIBLE else View.GONE

        if (!cart.unavailableArticles.isEmpty()) {
            val message = cart.cartWarningTopMessage
            binding = this.binding
            // Within the unavailable branch, the title's final visibility depends on whether a
            // warning message exists, replacing the value set just above.
            binding.titleText.visibility =
                if (!message.isNullOrEmpty()) View.VISIBLE else View.GONE

            binding = this.binding
            binding.titleText.text = cart.cartWarningTopMessage

            binding = this.binding
            binding.valueText1.text = getString(
                R.string.items_unavailable,
                *arrayOf<Any>(cart.unavailableArticles.size)
            )

            binding = this.binding
            binding.tagText1.setOnClickListener { this.onRemoveUnavailable(it) }

            binding = this.binding
            binding.subtitleText.setCompoundDrawables(
                R.drawable.ic_price_warning,
                R.dimen.warning_icon_size,
                R.dimen.warning_icon_padding,
                true
            )

            // The collapsed state lists only the first two unavailable articles; a cart with 5
            // shows 2 until expanded.
            unavailableItemsAdapter.submitList(cart.unavailableArticles.take(2))

            binding = this.binding
            binding.toolbarContainer.visibility =
                if (!cart.unavailableArticles.isEmpty()) View.VISIBLE else View.GONE

            binding = this.binding
            // Each bind installs a new listener whose opened flag starts false, so the first tap
            // after a rebind always expands.
            binding.toolbarContainer.setOnClickListener(object : View.OnClickListener {
                private var opened: Boolean = false

                override fun onClick(v: View) {
                    val binding: CollapsingHeaderBinding
                    val binding2: CollapsingHeaderBinding
                    binding = this@CartActivity.binding
                    // Rotation is chosen from the state before the flip: collapsed goes to 180
                    // degrees when expanding, expanded goes back to 0.
                    binding.iconImage.rotation = if (opened) 0f else 180f

                    if (opened) {
                        this.opened = false

                        binding2 = this@CartActivity.binding
                        binding2.labelText.setText(R.string.see_more)

                        // Collapsing goes back to the first two items; expanding below submits the
                        // full unavailable list.
                        unavailableItemsAdapter.submitList(cart.unavailableArticles.take(2))
                    } else {
                        this.opened = true

                        binding2 = this@CartActivity.binding
                        binding2.labelText.setText(R.string.see_less)

                        unavailableItemsAdapter.submitList(cart.unavailableArticles)
                    }
                }
            })
        }

        binding = this.binding
        binding.metaText2.text = cart.cardName

        binding = this.binding
        binding.infoConstraint.setOnClickListener { this.openCartCard(cart, it) }

        // The title gets a count suffix only for a non-empty cart: 3 articles give the cart string
        // followed by " (3)", 0 articles give the plain string.
        var suffix = ""
        if (cart.numberOfAllArticles > 0) suffix = " (${cart.numberOfAllArticles})"

        binding = this.binding
        binding.collapsingToolbar.title = "${getString(R.string.cart)}$suffix"

        // An empty available set triggers the suggestions request, which refreshes retryAction as
        // well.
        if (cart.numberOfAvailableArticles == 0) loadSuggestedItems()

        bindDiscountOptions(cart)

        binding = this.binding
        binding.metaText1.text = getString(R.string.items, cart.numberOfAvailableArticles)

        binding = this.binding
        // Shown as spent over available, for example 40 spent of 100 gives "40/100".
        binding.footnoteText.text =
            "${cart.spentDots}/${cart.availableDots}"

        binding = this.binding
        binding.footerText.text = DeliveryPriceFormatter.format()

        // groups is reloaded from the server cart, discarding any local increments made by
        // applyGroupDiscount.
        groups.clear()
        groups.addAll(cart.groups)

        // A separate list instance is submitted so the adapter never holds the same object as
        // groups, which is later cleared and refilled.
        val newList = ArrayList<CartGroup>()
        newList.addAll(groups)
        groupsAdapter.submitList(newList)

        ungroupedItemsAdapter.submitList(cart.ungrouppedArticles)

        binding = this.binding
        // The full price is shown only when there is a positive discount; discounted price and
        // discount amount are always written.
        binding.heading1Text.visibility =
            if (cart.discount > 0.0) View.VISIBLE else View.GONE

        binding = this.binding
        binding.heading1Text.setPriceText(cart.fullPrice)

        binding = this.binding
        binding.metaText3.text = PriceFormatter.format(cart.discountedPrice)

        binding = this.binding
        binding.heading2Text.text = PriceFormatter.format(cart.discount)

        binding = this.binding
        binding.secondaryButton.setOnClickListener { this.checkoutOrOpenAvailable(cart, it) }

        return this.binding
    }

    /**
     * Fills the read-only layout: it hides address, card, discount, delivery and suggestion areas,
     * lists all available articles in a plain adapter, and turns the main button into a finish
     * action. No retry or reload is set up here.
     */
    private fun bindCompletedCart(cart: Cart): CollapsingHeaderBinding {
        var binding: CollapsingHeaderBinding = this.binding

        var suffix = ""
        if (cart.numberOfAllArticles > 0) suffix = " (${cart.numberOfAllArticles})"

        binding = this.binding
        binding.collapsingToolbar.title = "${getString(R.string.cart)}$suffix"
        val city = cart.delivery.deliveryCity
        if (city != null) {
            binding = this.binding
            binding.badgeFrame.visibility = View.VISIBLE
            binding = this.binding
            binding.badgeText.text = CityRepository.findCityById(city).name
        }

        binding = this.binding
        binding.titleText.visibility = View.GONE

        binding = this.binding
        binding.infoConstraint.visibility = View.GONE

        binding = this.binding
        binding.contentConstraint.visibility = View.GONE

        binding = this.binding
        binding.footerText.visibility = View.GONE

        binding = this.binding
        // As in bindCart, this replaces the city-based visibility with one based on the article
        // count.
        binding.badgeFrame.visibility =
            if (cart.numberOfAllArticles > 0) View.VISIBLE else View.GONE

        binding = this.binding
        binding.bodyContainer.visibility =
            if (cart.numberOfAllArticles > 0) View.VISIBLE else View.GONE

        binding = this.binding
        binding.footerContainer.visibility =
            if (cart.numberOfAllArticles > 0) View.VISIBLE else View.GONE

        binding = this.binding
        binding.extraContainer.visibility = View.GONE

        binding = this.binding
        binding.metaText1.text = getString(R.string.items, cart.numberOfAvailableArticles)

        // A new CartItemAdapter replaces ungroupedItemsAdapter on gridList, so the editable item
        // callbacks are not wired in this mode.
        val adapter = CartItemAdapter()
        binding = this.binding
        binding.gridList.adapter = adapter
        adapter.submitList(cart.allAvailableArticles)

        binding = this.binding
        binding.heading1Text.visibility =
            if (cart.discount > 0.0) View.VISIBLE else View.GONE

        binding = this.binding
        binding.heading1Text.setPriceText(cart.fullPrice)

        binding = this.binding
        binding.metaText3.text = PriceFormatter.format(cart.discountedPrice)

        binding = this.binding
        binding.heading2Text.text = PriceFormatter.format(cart.discount)

        binding = this.binding
        binding.secondaryButton.text = getString(R.string.finish)

        binding = this.binding
        binding.secondaryButton.setOnClickListener { this.finishActivity(it) }

        return this.binding
    }

    /**
     * Does nothing when no article is available. With unavailable articles present it opens the
     * available-items screen; only a cart with no unavailable articles goes straight to
     * confirmation.
     */
    private fun checkoutOrOpenAvailable(cart: Cart, view: View) {
        if (cart.allAvailableArticles.isEmpty()) return
        if (cart.unavailableArticles.isEmpty()) goTo.cartConfirmation(0) else goTo.showAvailableItems()
    }

    private fun removeUnavailableItems() {
        // The retry here runs reloadCart, which resets the cart discount, not a repeat of
        // the removal.
        retryAction = Runnable { reloadCart() }
        viewModel.removeUnavailableItems()
    }

    private fun reloadCart() {
        resetCartDiscount()
    }

    private fun openCartAddresses(cart: Cart, view: View) {
        showConfirmDialog(
            goTo,
            AddressType.CART_ADDRESSES,
            cart.delivery.deliveryAddressId
        )
    }

    private fun openCartCard(cart: Cart, view: View) {
        // Passes both external ids from the cart, either of which may be whatever the cart model
        // holds for a cart without a card.
        goTo.showCartBfCards(cart.externalCardId, cart.externalKeychainId)
    }

    private fun openCatalog(view: View) {
        goTo.showCatalog()
    }

    private fun onRemoveUnavailable(view: View) {
        removeUnavailableItems()
    }

    private fun finishActivity(view: View) {
        finish()
    }

    /**
     * Wires the discount section: a click toggles the options list, and the caption shows either
     * the active cart discount or a neutral prompt.
     */
    private fun bindDiscountOptions(cart: Cart): CollapsingHeaderBinding {
        var binding: CollapsingHeaderBinding = this.binding
        // The arrow and background are chosen after the toggle by reading isShown, so they follow
        // the list's new state; isShown is also false whenever an ancestor view is hidden.
        binding.contentConstraint.setOnClickListener {
            val binding: CollapsingHeaderBinding
            val binding2: CollapsingHeaderBinding
            val binding3: CollapsingHeaderBinding

            binding = this@CartActivity.binding
            binding.contentList.visibility =
                if (binding.contentList.isShown) View.GONE else View.VISIBLE

            binding2 = this@CartActivity.binding
            binding2.avatarImage.setImageResource(
                if (binding2.contentList.isShown) R.drawable.arrow_up_small else R.drawable.arrow_down_small
            )

            binding3 = this@CartActivity.binding
            binding3.summaryCard.setCardBackgroundColor(
                ContextCompat.getColor(
                    this,
                    if (binding3.contentList.isShown) R.color.blue_top else R.color.bg_cart_dark
                )
            )
        }

        var binding2: CollapsingHeaderBinding =
            this.binding
        val captionText = binding2.captionText

        // With an active cart discount, the caption is built from the option whose dotsQuantity
        // equals bfDotsQuantityCart. If several options match, the last one wins; if none matches,
        // only the color changes and the previous text stays.
        if (cart.bfDiscountIndicatorCart) {
            captionText.setTextColor(ContextCompat.getColor(this, R.color.red))

            for (discount in cart.cartDiscountOptions) {
                if (discount.dotsQuantity == cart.bfDotsQuantityCart) {
                    captionText.text = "${discount.title} "
                    captionText.append(discount.label.colorizeText(this))
                }
            }
        } else {
            captionText.setTextColor(ContextCompat.getColor(this, R.color.text_secondary_dark))
            captionText.setText(R.string.discount_option_title)
        }

        // The adapter gets all options plus the current cart percentage.
        discountsAdapter.setDiscounts(cart.cartDiscountOptions, cart.bfDiscountPercentageCart)

        return this.binding
    }

    override fun onItemInCartClicked() {
    }

    override fun onItemClicked(item: Item) {
        goTo.singleItemPage(item.db_id, false)
    }

    override fun onGroupChecked(groupID: String, checked: Boolean) {
        // Selecting and deselecting a group are separate view model calls, each with its own
        // retry.
        if (checked) selectGroup(groupID) else deselectGroup(groupID)
    }

    /**
     * A true selected flag leads to a reset of the cart discount instead of applying this option;
     * otherwise the option's dots quantity and percentage are sent.
     */
    override fun onDiscountSelected(discount: CartDiscount, selected: Boolean) {
        if (selected) {
            resetCartDiscount()
            return
        }
        applyCartDiscount(discount.dotsQuantity, discount.discountPercentage)
    }

    override fun onItemClick(itemId: Int) {
        goTo.singleItemPage(itemId, false)
    }

    override fun onQuantityChanged(itemId: Int, quantity: Int) {
        changeQuantity(itemId, quantity)
    }

    override fun onAddToCartClicked(item: Item) {
        // With the flag enabled, an item is added by setting its quantity to 1 through the normal
        // quantity path; otherwise the partners screen opens.
        if (FeatureFlags.isEnabled()) {
            changeQuantity(item.db_id, 1)
            return
        }
        goTo.showPartners()
    }

    override fun onCategoryClicked(category: PopularCategory) {
    }

    override fun onFavoriteClicked(item: Item) {
    }

    override fun onPopularCategoriesMore() {
    }

    override fun onBrandImageClicked(itemsHolder: ItemsHolder, position: Int) {
    }

    override fun onGiveawayLinkClicked(link: String) {
    }

    override fun onItemsHolderClicked(itemsHolder: ItemsHolder) {
        // Holders without a category lead to the default screen instead of a catalog
        if (itemsHolder.category_id.isEmpty()) {
            goTo.showCatalog()
            return
        }
        // A null categoryCode is passed as an empty string, while the main category code is known
        // to be non-empty here.
        goTo.catalogWithParams(
            mainCategoryCode = itemsHolder.category_id,
            categoryCode = itemsHolder.categoryCode ?: ""
        )
    }

    /**
     * Static entry points that let CartStateCollector reach the private bind and update methods of
     * a given activity.
     */
    companion object {
        fun applyCart(_this: CartActivity, cart: Cart) = _this.bindCart(cart)

        fun applyCompletedCart(_this: CartActivity, cart: Cart) = _this.bindCompletedCart(cart)

        fun onGroupDiscountChanged(_this: CartActivity, id: String) = _this.applyGroupDiscount(id)

        fun onUnavailableItems(_this: CartActivity, list: List<CartItemState>) = _this.onUnavailableItems(list)
    }
}
