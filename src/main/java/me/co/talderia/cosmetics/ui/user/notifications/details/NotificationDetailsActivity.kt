/*
 * Shows one notification's details (banner slides or a single image, its text, and a list of
 * similar products) and lets the user favourite those products or add them to the cart. onCreate
 * reads the notification id and type from the launching intent, then collects the view model's
 * event stream for the activity's lifetime. Each event is routed to the progress bar, the views,
 * the adapter, the cart badge, or a snackbar or error message. Every onResume requests the
 * notification and cart again, and the results arrive through that same stream. When the screen
 * was opened from a push notification, back and up navigation go to MainActivity instead.
 */
package me.co.talderia.cosmetics.ui.user.notifications.details

import adapters.ItemAdapter
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.core.AnalyticsTracker
import com.bumptech.glide.Glide
import app.ui.binding.CoordinatorToolbarBinding
import kotlinx.coroutines.launch
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.Notification
import me.co.talderia.cosmetics.models.item.Item
import me.co.talderia.cosmetics.ui.main.MainActivity
import me.co.talderia.cosmetics.ui.user.notifications.details.NotificationDetailsViewModel.UiEvent
import app.ui.FeatureFlags
import app.ui.util.showSnackbarAction

class NotificationDetailsActivity : NotificationDetailsActivityBase(), ItemAdapter.ItemActionListener {

    private lateinit var binding: CoordinatorToolbarBinding
    private val viewModel: NotificationDetailsViewModel by viewModels()
    private var notificationId = 0
    private lateinit var notificationType: String


    /**
     * Set on each add-to-cart click so the later ItemAddedToCart event has a source view to
     * animate from; it must be non-null by the time that event arrives.
     */
    private var clickedImageView: ImageView? = null
    private val adapter = ItemAdapter(this)
    /**
     * True only when the launching intent carries a push title; while true, back and up navigation
     * go to MainActivity.
     */
    private var pushOpened = false

    override fun onFavoriteClick(item: Item) {

        // Favouriting requires a login; otherwise the user is routed to the login tab.
        if (FeatureFlags.isLoggedIn())
             viewModel.toggleFavorite(item)
              else
            goTo.showLoginTab()
    }


    override fun onAddToCartClick(quantity: Int, clickedView: ImageView) {
         clickedImageView = clickedView
        if (FeatureFlags.isLoggedIn()) {
            viewModel.addToCart(quantity)
        } else {
            goTo.showLoginTab()
        }
    }


    override fun onAlreadyInCart() {
        binding.addToCartLayout.showAlreadyInCart()
    }


    override fun onItemClick(itemId: Int) {
        goTo.singleItemPage(itemId, false)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CoordinatorToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupWindow(false)

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)

        // A missing id falls back to 0.
        notificationId = intent.getIntExtra(
            "EXTRA_NOTIFICATION_ID",
            0
        )
        // The type extra is required: without it the non-null assertion throws and the activity
        // fails to start.
        notificationType = intent.getStringExtra("EXTRA_NOTIFICATION_TYPE")!!

        binding.addToCartLayout.cartIcon.setOnClickListener {
            goTo.showCart()
        }


        lifecycleScope.launch {
            // Collected in lifecycleScope, so the subscription ends when the activity is
            // destroyed; each non-loading event hides the progress bar before it is handled.
            viewModel.events.collect { event ->
                showProgressBar(event is UiEvent.LoadingEvent)
                if (event is UiEvent.LoadingEvent)
                    return@collect
                when (event) {
                    is UiEvent.LoadingEvent -> Unit

                    is UiEvent.NotificationLoaded -> {
                        bindNotification(event.notification)
                    }

                    is UiEvent.ItemsLoaded -> {
                        adapter.submitList(event.list)
                    }

                    is UiEvent.ItemAddedToCart -> {
                        binding.addToCartLayout.animateToCart(clickedImageView!!, window)
                    }

                    is UiEvent.CartCount -> {
                        binding.addToCartLayout.setCartItemCount(event.count)
                    }

                    is UiEvent.MessageEvent -> event.message.showSnackbarAction(
                        this@NotificationDetailsActivity
                    )
                    is UiEvent.ErrorEvent -> {
                        // A null message falls back to a fixed text.
                        errorHandler.showErrorMessage(event.message ?: "Server error")
                    }

                }

            }
        }

        val pushTitle = intent.getStringExtra("PUSH_NOTIFICATION_TITLE")
        if (pushTitle != null) {
            // Opened from a push notification
            pushOpened = true

            AnalyticsTracker.instance.logNotificationOpened(pushTitle)

            // markOpened is called only from onCreate, so it is sent once per launch, unlike the
            // loads in onResume.
            viewModel.markOpened(notificationId)
        }




    }



    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so the notification and cart count are
        // refreshed whenever the user returns, for example from the cart.
        loadNotification(notificationId, notificationType)
        viewModel.loadCart()
    }


    private fun loadNotification(notificationId:Int,notificationType:String,){

        // The retry action captures the same id and type, so retrying repeats exactly this
        // request.
        setRetryAction{
            loadNotification(notificationId, notificationType)
        }

        viewModel.loadNotifications(
            notificationId,
            notificationType
        )

    }

    private fun goToMain() {
        val i = Intent(this, MainActivity::class.java)
        startActivity(i)
        // finish removes this screen, so pressing back in MainActivity does not return here.
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // While pushOpened is true, any menu item, not just up, leads to MainActivity.
        if (pushOpened) { goToMain(); return true }
        return super.onOptionsItemSelected(item)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (pushOpened) { goToMain(); return }
        super.onBackPressed()
    }

    private fun bindNotification(notification: Notification) {
        bindSimilarProducts(notification.similar_products)
        // Slides take precedence: a notification with both slides and an imageUrl shows only the
        // slides, and with neither, the image holder keeps its layout visibility.
        if (notification.slides.isNotEmpty()) {
            binding.imageHolder.visibility=View.VISIBLE
            binding.banners.visibility=View.VISIBLE
            binding.banners. setSlides(
                notification.slides, lifecycle
            )
            binding.banners.resetCornerRadius()
        } else if(!notification.imageUrl.isNullOrEmpty()){
            binding.imageHolder.visibility=View.VISIBLE
            binding.image.visibility=View.VISIBLE
            Glide.with(this).load(notification.imageUrl).into(binding.image)
        }

        binding.footerText.text = notification.title
        binding.titleText.text = notification.date
        binding.subtitleText.text = notification.subtitle
    }

    private fun bindSimilarProducts(list: List<Item>?) {

        binding.recyclerView.adapter = adapter
        // A null or empty list leaves the heading and the adapter's current contents untouched, so
        // a reload with no products keeps what the previous bind showed.
        if (!list.isNullOrEmpty()) {
            binding.priceText.visibility=View.VISIBLE
            adapter.submitList(list.toMutableList())
            binding.priceText.text= getString(R.string.similar_products)
        }

    }


}
