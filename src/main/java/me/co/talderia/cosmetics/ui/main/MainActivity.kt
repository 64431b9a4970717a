/*
 * Hosts a four-page tab pager and sends incoming view intents (deep links) to screens through
 * goTo. On creation it registers the back handler, handles the launch intent, builds the pager,
 * wires the nav buttons and starts collecting events from CardsViewModel. Later intents pass
 * through handleIntent, where a 1.2-second key check drops repeats before handleDeepLink picks a
 * destination from the URI path and query. Card loading comes from the view model on resume or
 * from cached preferences, and showCards renders them in a footer pager. currentTab and initialTab
 * drive both tab selection and the back-press order.
 */
package me.co.talderia.cosmetics.ui.main

import app.navigation.catalogWithParams
import android.Manifest
import android.app.ComponentCaller
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import app.core.AnalyticsTracker
import app.core.AppPreferences
import app.core.Logger
import app.core2.BaseFragment
import app.home.HomeFragment
import app.locations.LocationsFragment
import app.profile.ProfileFragment
import app.tabs.TabbedFragment
import app.ui.binding.ProductPagerBinding
import app.ui.cards.CardPagerAdapter
import app.ui.FeatureFlags
import app.ui.util.animateSelectedTab
import app.ui.util.applyStatusBarColor
import app.ui.util.getDimensionPixels
import app.ui.util.getQueryParam
import app.ui.util.showToast
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import login.LoginFragment
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.Card
import me.co.talderia.cosmetics.models.Filters

class MainActivity : MainActivityBase() {

    private lateinit var binding: ProductPagerBinding
    /**
     * Index of the last tab passed to selectTab, which may lie outside 0..3.
     */
    private var currentTab: Int = 0
    /**
     * Tab taken from the launch extra; back presses return here before the activity finishes.
     */
    private var initialTab: Int = 0
    /**
     * Key and elapsed-realtime stamp of the last accepted deep link, used by isNewDeepLink.
     */
    private var lastIntentKey: String? = null
    private var lastIntentTime = 0L

    private val viewModel: CardsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // backPressedCallback is a property initializer, so it already exists when onCreate runs
        // even though it is declared further down.
        onBackPressedDispatcher.addCallback(backPressedCallback)
        binding = ProductPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        applyStatusBarColor(R.color.white)
        handleTopOfTheScreen(false)
        // Runs before the pager adapter is set; branches that select a tab do so after a delay.
        handleIntent(intent)

        binding.pager.run {
            adapter = TabsAdapter(supportFragmentManager)
            // With four pages, a limit of 3 keeps every tab fragment alive while any one is shown.
            offscreenPageLimit = 3
        }

        binding.backButton.setOnClickListener { loadCards() }
        binding.toolbarInclude.run {
            // Button index i maps straight to tab i, matching the TAB_ constants 0..3.
            listOf(navButton1,navButton2,navButton3,navButton4).forEachIndexed { i, it ->
                it.setOnClickListener { selectTab(i) }
            }
        }

        lifecycleScope.launch {
            // lifecycleScope keeps this collection running until the activity is destroyed.
            viewModel.eventFlow.collect(StateCollector(this@MainActivity))
        }

        initialTab = intent.getIntExtra("INTENT_MAIN_PAGE_TAB", 0)
        selectTab(initialTab)

        if (FeatureFlags.isEnabled() && !AppPreferences.instance.isCityConfirmed) {
            goTo.showConfirmCity()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val enabled = NotificationManagerCompat.from(this).areNotificationsEnabled()

            if (!enabled) {
                // Runs only on Android 13 and later, and only while notifications are off.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    fun handleDeepLink(intent: Intent) {
        if (intent.action != Intent.ACTION_VIEW) {
            return
        }

        // The last path segment is used as the key: /trends/summer-sale-42 gives host
        // "summer-sale-42", prodId null and productId 42, so the else branch calls
        // showEventDetails("trend", "42").
        intent.data?.let { uri ->

            val host = uri.pathSegments.lastOrNull().orEmpty()
            val pathSegments = uri.pathSegments

            if (pathSegments.isNotEmpty()) {
                Logger.instance.log("$pathSegments", "----deeplink----")
                val prodId = host.toIntOrNull()
                val productId = host.split("-").lastOrNull()?.toIntOrNull()

                // For /products/brand-x this is "brand-x". That makes sendParams true, and because
                // prodId is null the link opens catalogWithParams.
                val brandCode = pathSegments.getOrNull(1).orEmpty()
                val subCatCode = uri.getQueryParam("subCategoryCode").orEmpty()
                val catCode = uri.getQueryParam("categoryCode").orEmpty()
                val actionFilter = uri.getQueryParam("action_filter").orEmpty()
                val numberOfPointsBf = uri.getQueryParam("numberOfPointsBf").orEmpty()
                val name = uri.getQueryParam("name").orEmpty()
                val brand = uri.getQueryParam("brand").orEmpty()
                val labels = uri.getQueryParam("labels").orEmpty()
                val order = uri.getQueryParam("order").orEmpty()
                val minPrice = uri.getQueryParam("minPrice").orEmpty()
                val maxPrice = uri.getQueryParam("maxPrice").orEmpty()

                // numberOfPointsBf is left out here, so a link carrying only that parameter falls
                // through to showCatalog.
                val sendParams = listOf(brandCode, subCatCode, catCode, actionFilter, name, brand, labels, order, minPrice, maxPrice)
                    .any { !it.isBlank() }

                when (host) {
                    "events" -> {
                        goTo.showEvents("event")
                    }
                    "game-promotions" -> {
                        goTo.showEvents("event")
                    }
                    "trends" -> {
                        goTo.showEvents("trend")
                    }
                    "pharmacist-advice" -> {
                        goTo.showEvents("pharmacy")
                    }
                    "recipes" -> {
                        goTo.showEvents("organic_place")
                    }
                    "beauty-friend" -> {
                        goTo.showBeautyFriend()
                    }
                    "baby-club" -> {
                        goTo.babyClub(false)
                    }
                    "partners" -> {
                        goTo.showPartners()
                    }
                    "locations" -> {
                        // The 200 ms delay makes this run after onCreate returns, so a cold-start
                        // link to locations is not overridden by selectTab(initialTab).
                        lifecycleScope.launch {
                            delay(200)
                            selectTab(1)
                        }
                    }
                    else -> {
                        // Order matters: /products/456 also has a non-blank brandCode "456", but
                        // the prodId branch comes first and opens the single item page.
                        when {
                            pathSegments.contains("trends") && productId != null -> goTo.showEventDetails("trend", "$productId")
                            pathSegments.contains("events") && productId != null -> goTo.showEventDetails("event", "$productId")
                            pathSegments.contains("pharmacist-advice") && productId != null -> goTo.showEventDetails("pharmacy", "$productId")
                            pathSegments.contains("recipes") && productId != null -> goTo.showEventDetails("organic_place", "$productId")
                            pathSegments.contains("products") && prodId != null -> goTo.singleItemPage(prodId, false)
                            pathSegments.contains("products") && sendParams -> goTo.catalogWithParams(name, brandCode, categoryCode = catCode, subCategoryCode = subCatCode, actionFilter = actionFilter, numberOfPointsBf = numberOfPointsBf, labels = labels, filters = Filters(order, brand, minPrice, maxPrice))
                            pathSegments.contains("products") -> goTo.showCatalog()
                            else -> { }
                        }
                    }
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent, caller: ComponentCaller) {
        super.onNewIntent(intent, caller)
        // If both overloads see the same intent, the 1.2-second check in isNewDeepLink keeps the
        // link from being handled twice.
        handleIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()

        if (FeatureFlags.isEnabled()) {
            // Refetches on every resume while the flag is on; results arrive through
            // StateCollector.
            viewModel.fetchCards()
        }
    }

    /**
     * With the flag off, the back button opens the profile tab; otherwise it shows the cached
     * cards.
     */
    private fun loadCards() {
        if (!FeatureFlags.isEnabled()) {
            return selectTab(3)
        }
        val cards = AppPreferences.instance.cards
        showCards(cards)
    }

    private fun handleIntent(intent: Intent) {
        // The stored intent is replaced even when the link is then skipped as a repeat.
        setIntent(intent)
        if (!isNewDeepLink(intent)) return
        handleDeepLink(intent)
    }

    // Ignores the same view intent delivered again within 1.2 seconds
    private fun isNewDeepLink(intent: Intent): Boolean {
        // Non-view intents and view intents without data never count as new, so handleIntent
        // ignores them.
        if (intent.action != Intent.ACTION_VIEW) return false
        val data = intent.data ?: return false

        val now = SystemClock.elapsedRealtime()
        val key = "${intent.action}|${data.normalizeScheme()}|${intent.flags}"

        // The stamp moves only on acceptance. Repeats at 0, 1000 and 2000 ms give accept, reject,
        // then accept, since 2000 − 0 ≥ 1200.
        if (key == lastIntentKey && now - lastIntentTime < 1200) {
            return false
        }

        lastIntentKey = key
        lastIntentTime = now
        return true
    }

    private fun showCards(cards: Array<Card>) {
        // Called after loading or on error, so the progress bar is cleared in both paths.
        showProgressBar(false)
        if (cards.isEmpty()) {
            R.string.no_cards.showToast(this)
        } else {
            binding.footer.visibility = View.VISIBLE
            binding.image.setOnClickListener { binding.footer.visibility = View.GONE }

            val widthPx = R.dimen.card_image_width.getDimensionPixels(this)
            val offsetPx = R.dimen.view_pager_margin.getDimensionPixels(this)
            binding.viewPager.run {
                adapter = CardPagerAdapter(supportFragmentManager, cards)
                clipToPadding = false
                // Side padding the width of one card, with clipToPadding off, leaves room for
                // neighbouring pages at the edges.
                setPadding(widthPx, 0, widthPx, 0)
                pageMargin = offsetPx
            }
            binding.cardsIndicator.run {
                attachViewPager(binding.viewPager)
                // The indicator is hidden for a single card.
                isVisible = cards.size > 1
            }
            // Logged each time a non-empty card list is shown.
            AnalyticsTracker.instance.logHomeCardClick()
        }
    }

    fun selectTab(tab: Int) {
        currentTab = tab

        binding.toolbarInclude.run {
            listOf(navButton1, navButton2, navButton3, navButton4).animateSelectedTab(tab)
        }

        // Values outside 0..3 update currentTab and the button animation but leave the pager where
        // it is.
        when (currentTab) {
            TAB_HOME -> binding.pager.setCurrentItem(TAB_HOME, false)
            TAB_STORES -> binding.pager.setCurrentItem(TAB_STORES, false)
            TAB_INFORMATIONS -> binding.pager.setCurrentItem(TAB_INFORMATIONS, false)
            TAB_PROFILE -> binding.pager.setCurrentItem(TAB_PROFILE, false)
        }
    }

    fun resetHeader() {
        binding.addToCart.reset()
    }

    // region ui actions

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        // Back presses close the popup first, then the footer, then return to the initial tab;
        // only after that does the activity finish.
        override fun handleOnBackPressed() {
            if (popup.isShown) {
                popup.visibility = View.GONE
            }
            else if (binding.footer.isShown) {
                binding.footer.visibility = View.GONE
            }
            else if (currentTab != initialTab) {
                selectTab(initialTab)
            }
            else {
                finish()
            }
        }
    }

    /**
     * Registered as a property so it exists before the activity starts, as
     * registerForActivityResult requires; only a granted result is logged.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it) {
            AnalyticsTracker.instance.logNotificationPermissionApproved()
        }
    }

    // endregion ui actions

    private class TabsAdapter(fm: FragmentManager): FragmentPagerAdapter(fm) {
        /**
         * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
         * the flag is read when the last tab is first created.
         */
        override fun getItem(position: Int): BaseFragment = when (position) {
            TAB_HOME -> HomeFragment()
            TAB_STORES -> LocationsFragment()
            TAB_INFORMATIONS -> TabbedFragment()
            else -> {
                if (FeatureFlags.isEnabled()) ProfileFragment() else LoginFragment()
            }
        }

        override fun getCount(): Int = 4
    }

    private class StateCollector(private val activity: MainActivity) : FlowCollector<CardsViewModel.UiEvent> {
        /**
         * Holds the activity directly so it can call its private showCards.
         */
        override suspend fun emit(value: CardsViewModel.UiEvent) {
            // The progress bar is shown only for SetLoading(true); any other event hides it.
            activity.showProgressBar(value is CardsViewModel.UiEvent.SetLoading && value.loading)
            when (value) {
                is CardsViewModel.UiEvent.SetLoading -> {}
                is CardsViewModel.UiEvent.ShowError -> {
                    // On error the cards cached in preferences are shown instead.
                    val cards = AppPreferences.instance.cards
                    activity.showCards(cards)
                }
            }
        }
    }

    /**
     * These values serve as pager positions and as nav button indices.
     */
    private companion object {
        const val TAB_HOME = 0
        const val TAB_STORES = 1
        const val TAB_INFORMATIONS = 2
        const val TAB_PROFILE = 3
    }
}
