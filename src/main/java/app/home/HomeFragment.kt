/*
 * Drives the shop's home screen. It binds a feed list, slide banners, shortcuts, a cart badge, a
 * promo strip and a keychain invitation card, and it sends taps either to ShopView navigation or
 * to HomeViewModel actions. loadItems asks the view model for data. onViewCreated collects the
 * view model's events and passes each one to a handler such as handleHomeResponse or
 * updateCartBadge. Pending keychain requests are kept in keyChainRequests as a queue, and its head
 * is the one that is shown, answered and removed. A local broadcast receiver, registered from
 * onResume until onPause, forwards the user's answer for that head to the view model.
 */
package app.home

import app.navigation.singleItemPage
import app.navigation.catalogWithParams
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapters.ShortcutAdapter
import app.core.AnalyticsTracker
import app.core.Logger
import app.core2.BaseFragment
import app.navigation.ShopView
import app.ui.binding.MainScreenBinding3
import app.ui.FeatureFlags
import app.ui.util.showSnackbarAction
import app.ui.util.showToast
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.AppVersions
import me.co.talderia.cosmetics.models.ItemsHolder
import me.co.talderia.cosmetics.models.KeyChainRequest
import me.co.talderia.cosmetics.models.Shortcut
import me.co.talderia.cosmetics.models.item.Item
import me.co.talderia.cosmetics.models.responses.Home
import me.co.talderia.cosmetics.models.responses.PopularCategory
import me.co.talderia.cosmetics.ui.main.MainActivity
import ui.home.feed.FeedAdapter

@AndroidEntryPoint
class HomeFragment : BaseFragment(R.layout.main_screen3),
    FeedAdapter.FeedListener,
    ShortcutAdapter.ShortcutClickListener {

    private val viewModel: HomeViewModel by viewModels()

    private var _binding: MainScreenBinding3? = null
    /**
     * Throws if read before onViewCreated binds the view or after onDestroyView clears it. This
     * also applies to click listeners and callbacks that run late.
     */
    private val binding: MainScreenBinding3 get() = _binding!!

    @Inject
    lateinit var goTo: ShopView

    // ================================
    // KEYCHAIN
    // ================================
    private lateinit var receiver: KeyChainReceiver
    /**
     * Queue of invitations. Index 0 is the request that the card, the dialog, the receiver and
     * handleKeychainAction all act on.
     */
    private val keyChainRequests = mutableListOf<KeyChainRequest>()

    /**
     * Created once per fragment instance, so it keeps its items across view recreation and is
     * attached to each new list in onViewCreated.
     */
    private val adapter = FeedAdapter(this)

    // ---------------- LIFECYCLE ----------------
    override fun onPause() {
        super.onPause()
        // onPause only runs after onResume, so the lateinit receiver is always set by this point.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(receiver)
    }

    override fun onResume() {
        super.onResume()
        // A new receiver is made on each resume, so onPause always unregisters the one that was
        // registered.
        receiver = KeyChainReceiver()
        LocalBroadcastManager.getInstance(requireActivity())
            .registerReceiver(receiver, IntentFilter("KEYCHAIN_REQUEST"))
        loadItems()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = MainScreenBinding3.bind(view)

        loadItems()

        // The adapter is attached after loadItems starts, so results that arrive early are still
        // held by the adapter itself.
        binding.list.adapter = adapter

        binding.photo.setOnClickListener {
            goTo.showCatalog()
        }

        binding.refreshLayout.setOnRefreshListener {
            // Pending requests are dropped before the reload, so a broadcast that arrives during
            // the refresh finds an empty list and is ignored.
            keyChainRequests.clear()
            loadItems()
            // The spinner is hidden straight away and does not wait for the load to finish.
            binding.refreshLayout.isRefreshing = false
        }
        // Collection is tied to the view lifecycle, so events stop when the view is destroyed and
        // binding is never touched afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            // Every event first sets the progress bar. It shows only for LoadingChanged, so any
            // other event, for example HomeLoaded, hides it.
            viewModel.events.collect { event ->
                showProgressBar(event is HomeViewModel.HomeEvent.LoadingChanged)

                when (event) {
                    is HomeViewModel.HomeEvent.ErrorShown ->
                        errorHandler.showErrorMessage(event.message ?: "Server error")

                    is HomeViewModel.HomeEvent.HomeLoaded ->
                        handleHomeResponse(event.home)

                    is HomeViewModel.HomeEvent.ItemListUpdated ->
                        adapter.submitItems(event.list)

                    is HomeViewModel.HomeEvent.CartCountChanged ->
                        updateCartBadge(event.count)

                    is HomeViewModel.HomeEvent.ItemAddedToCart ->
                        R.string.added_to_cart.showToast(requireActivity())

                    is HomeViewModel.HomeEvent.FlashMessageShown ->
                        event.message.showSnackbarAction(requireActivity())

                    is HomeViewModel.HomeEvent.ActionTriggered ->
                        handleKeychainAction(event.action)

                    is HomeViewModel.HomeEvent.LoadingChanged -> Unit
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun selectMainTab() {
        (requireActivity() as MainActivity).selectTab(3)
    }

    /**
     * Runs when the view model reports an ActionTriggered event. The message defaults to "deleted"
     * and only an "accept" action changes it. When invited == 1 it names mainUserPhone, otherwise
     * it names phoneNumber.
     */
    private fun handleKeychainAction(action: String) {
        if (keyChainRequests.isEmpty()) return
        var message = getString(R.string.keychain_invitation_deleted)
        if (action == ACTION_ACCEPTED) {
            if (keyChainRequests.first().invited == 1) {
                message =
                    getString(R.string.keychain_invitation_accepted, keyChainRequests[0].mainUserPhone)
            } else {
                message =
                    getString(R.string.keychain_invitation_invited, keyChainRequests[0].phoneNumber)
            }
        }


        // The answered head is removed before the banner refresh, so with 2 pending requests the
        // card then shows the next one and its count badge hides.
        keyChainRequests.removeAt(0)
        message.showSnackbarAction(requireActivity())

        updateKeychainBanner()
    }

    private fun handleKeychainRequest(id: Int, action: String) {
        postToActivity({
            handleKeychainRequest(id, action)
        })
        // The id passed here comes from the receiver and is always the current queue head.
        viewModel.submitKeychainAction(id, action)
    }

    // ================================
    // UI UPDATES
    // ================================
    private fun updateNotificationIcon(hasUnread: Boolean) {
        binding.avatar.setImageResource(
            if (hasUnread) R.drawable.account_icon1 else R.drawable.account_icon
        )
        binding.avatar.setOnClickListener { onNotificationsClick() }
    }

    private fun setupShortcuts(shortcuts: List<Shortcut>) {
        // A new horizontal layout manager and adapter are built on every home load, replacing the
        // previous ones.
        val layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.HORIZONTAL, false)
        binding.grid.visibility = View.VISIBLE
        binding.grid.layoutManager = layoutManager
        binding.grid.adapter = ShortcutAdapter(shortcuts, this)
    }

    private fun updateCartBadge(count: Int) {
        // -1 means the cart button is not available
        binding.cartBtn.visibility = if (count != -1) View.VISIBLE else View.GONE
        binding.cartBtn.setOnClickListener { goTo.showCart() }

        // Example: a count of 0 keeps the cart button but hides the number, a count of 5 shows
        // "5", and -1 hides both.
        if (count > 0) {
            binding.cartNumber.visibility = View.VISIBLE
            binding.cartNumber.text = count.toString()
        } else {
            binding.cartNumber.visibility = View.GONE
        }
    }

    private fun showHome(home: Home) {
        // Slides are bound to the fragment lifecycle, not to the view lifecycle.
        binding.banners.setSlides(home.slides, lifecycle, true)

        setupShortcuts(home.shortcuts)

        // The home loads on every resume, so the pending requests are replaced, not appended.
        keyChainRequests.clear()
        keyChainRequests.addAll(home.keychain_requests.toList())
        updateKeychainBanner()
        showStripeBanner(home)
    }

    private fun handleHomeResponse(home: Home) {
        // The progress bar is turned off before anything else, so a failure later in this method
        // does not leave it showing.
        setProgressEnabled(false)
        checkAppVersion(home.newestMobileAppVersion)
        showHome(home)
        updateNotificationIcon(home.num_of_notifications > 0)
    }

    private fun updateKeychainBanner() {
        if (keyChainRequests.isEmpty()) {
            binding.card.visibility = View.GONE
            return
        }

        binding.card.visibility = View.VISIBLE
        binding.subtitle.apply {
            // The count badge appears only when there are at least two requests. For example, with
            // 3 pending it shows "3", and with 1 it is hidden.
            visibility = if (keyChainRequests.size > 1) View.VISIBLE else View.GONE
            text = keyChainRequests.size.toString()
        }

        // The listener reads index 0 when tapped, not when it is set up, so it always describes
        // the current head even after removals.
        binding.caption.setOnClickListener {
            var message: String
            if (keyChainRequests[0].invited == 1) {
                message = getString(R.string.subtitle2, keyChainRequests[0].mainUserPhone)
            } else {
                message = getString(R.string.subtitle1, keyChainRequests[0].phoneNumber)
            }

            showDialogWithActions(
                R.drawable.account_logo_circle,
                getString(R.string.title),
                message,
                R.string.action1,
                R.string.action2
            )
        }
    }

    private fun showStripeBanner(home: Home) {
        binding.promoCard.visibility = if (home.showStripeBanner) View.VISIBLE else View.GONE

        // Color.parseColor throws IllegalArgumentException on a malformed string. Only a null
        // color falls back to white, and nothing here catches the exception.
        binding.promoCard.setCardBackgroundColor(
            Color.parseColor(
                home.stripeBannerBgColor ?: "#ffffff"
            )
        )
        binding.price.text = home.stripeBannerTitle
        binding.price.setTextColor(Color.parseColor(home.stripeBannerTextColor ?: "#ffffff"))

        binding.label.text = home.stripeBannerText
        binding.label.setTextColor(Color.parseColor(home.stripeBannerTextColor ?: "#ffffff"))

        Glide.with(requireActivity())
            .load(home.stripeBannerIconUrl)
            .into(binding.arrow)
    }

    /**
     * Tries the market URI first. If no activity can handle it, it opens fallbackUrl in a browser,
     * and that second start is not guarded.
     */
    private fun openAppStore(fallbackUrl: String){
        try {
            val uri = Uri.parse("market://details?id=${requireActivity().packageName}")
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            requireActivity().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)))
        }
    }

    private fun checkAppVersion(versions: AppVersions?) {
        if (versions != null) {
            try {
                val packageInfo = requireActivity().packageManager.getPackageInfo(
                    requireActivity().packageName,
                    1
                )
                // The version name becomes an integer by dropping the dots. For example, "1.2.3"
                // gives 123, which is compared with versions.android, so "124" triggers the update
                // prompt. A non-numeric part makes toInt throw, and the exception is logged below.
                val versionCode =
                    packageInfo.versionName?.replace(".", "")?.toInt()
                val latestVersion: Int = versions.android.toInt()
                if (versionCode != null && versionCode < latestVersion) {
                    getString(R.string.urgent_version_msg).showSnackbarAction(
                        requireActivity(),
                        getString(R.string.title_urgent_version_msg)
                    ) { openAppStore(versions.androidDownloadUrl) }
                }
            } catch (e: Exception) {
                Logger.log("greska u parsiranju - newestMobileAppVersion")
            }
        }
    }

    private fun loadItems() {
        postToActivity({
            loadItems()
        })

        // The token sync and the load run in order inside one coroutine, so the load starts only
        // after launchTokenSync returns.
        viewLifecycleOwner.lifecycleScope.launch {
            launchTokenSync()
            viewModel.loadItems()
        }
    }

    // ================================
    // CALLBACKS
    // ================================
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a successful result with REQUEST_CODE_NOTIFICATIONS is handled, and in that case
        // data must be non-null or the !! throws.
        if (resultCode == android.app.Activity.RESULT_OK ) {
            when (requestCode) {
                REQUEST_CODE_NOTIFICATIONS -> {
                    val hasUnread =
                        data!!.getBooleanExtra("HAS_UNREAD_NOTIFICATIONS", false)
                    updateNotificationIcon(hasUnread)
                }
            }
        }
    }

    override fun onFavoriteClicked(item: Item) {
        // Signed-out users are switched to tab 3 instead of toggling the favorite.
        // onAddToCartClicked below does the same.
        if (FeatureFlags.isLoggedIn()) {
            viewModel.toggleFavorite(item)
        } else {
            selectMainTab()
        }
    }

    override fun onAddToCartClicked(item: Item) {
        if (FeatureFlags.isLoggedIn()) {
            viewModel.addToCart(item.db_id)
        } else {
            selectMainTab()
        }
    }

    override fun onCategoryClicked(category: PopularCategory) {
        AnalyticsTracker.logProductClick(category.categoryName)
        goTo.catalogWithParams(
            mainCategoryCode = category.mainCategoryCode.toString(),
            categoryCode = category.categoryCode.toString()
        )
    }

    override fun onItemsHolderClicked(itemsHolder: ItemsHolder) {
        AnalyticsTracker.logCategoryClick(itemsHolder.name)
        // An empty category_id opens the plain catalog. Otherwise a null categoryCode is passed as
        // an empty string.
        if(itemsHolder.category_id.isEmpty()){
            goTo.showCatalog()
        }
        else{
            goTo.catalogWithParams(
                mainCategoryCode = itemsHolder.category_id,
                categoryCode = itemsHolder.categoryCode ?: ""
            )
        }
    }

    override fun onBrandImageClicked(itemsHolder: ItemsHolder, position: Int) {
        // Position 0 opens the catalog by the holder's name. Any other position is used directly
        // as an index into articles, so position 2 opens articles[2].
        if (position == 0) {
            goTo.catalogWithParams(itemsHolder.name)
        }
        else {
            goTo.singleItemPage(itemsHolder.articles[position].db_id)
        }
    }

    override fun onGiveawayLinkClicked(link: String) {
        AnalyticsTracker.logPrizeGameClick(link)
        goTo.showEventDetails("trend", link)
    }

    override fun onItemClicked(item: Item) {
        AnalyticsTracker.logProductClick(item.fullName)
        goTo.singleItemPage(item.db_id)
    }

    override fun onPopularCategoriesMore() {
        AnalyticsTracker.logSpecialsClick("katalog")
        goTo.showCatalog()
    }

    override fun onItemInCartClicked() {
        (requireActivity() as MainActivity).resetHeader()
    }

    override fun onShortcutClick(shortcut: Shortcut) {
        AnalyticsTracker.logShortcutClick(shortcut.title)
        goTo.showShortcut(shortcut)
    }

    private inner class KeyChainReceiver : BroadcastReceiver() {
        /**
         * Answers apply to the head of the queue, whose id is sent to the view model together with
         * the broadcast action string.
         */
        override fun onReceive(context: Context, intent: Intent) {
            // A refresh may have emptied the list meanwhile. The broadcast must carry
            // KEYCHAIN_REQUEST_ACTION, or the !! throws.
            if (keyChainRequests.isEmpty()) return
            handleKeychainRequest(
                keyChainRequests.first().id,
                intent.getStringExtra("KEYCHAIN_REQUEST_ACTION")!!
            )
        }
    }

    private fun onNotificationsClick() {
        goTo.showNotifications(this)
    }


    companion object {
        /**
         * Matched in onActivityResult.
         */
        private const val REQUEST_CODE_NOTIFICATIONS = 126
        private const val ACTION_ACCEPTED = "accept"
    }


}
