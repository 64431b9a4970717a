/*
 * Shows one event's detail screen. The activity reads the event id and type from its intent and
 * starts collecting the view model's UI events through EventDetailsStateCollector. On every resume
 * it asks the view model to load the event and refresh the cart count. The collector calls back
 * into renderEvent, showSimilarProducts, adapter, binding and clickedView, which is why those are
 * internal. Favorite and add-to-cart taps from the related list go to the view model when logged
 * in, and otherwise open the login tab.
 */
package me.co.talderia.cosmetics.ui.events

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.ProductDetailBinding
import adapters.ItemAdapter
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.models.Event
import me.co.talderia.cosmetics.models.item.Item
import kotlinx.coroutines.launch
import app.ui.FeatureFlags
import app.ui.util.formatIsoDate
import app.ui.util.launchUrl

class EventDetailsActivity : EventDetailsActivityBase(),
    ItemAdapter.ItemActionListener {

    internal lateinit var binding: ProductDetailBinding
    private val viewModel: EventViewModel by viewModels()
    internal val adapter = ItemAdapter(this)
    private lateinit var eventType: String
    private lateinit var eventId: String
    internal var clickedView: ImageView? = null
    private var videoPlayerInitialized = false

    internal fun loadEvent(id: String, type: String) {
        // The retry action captures the same id and type, so a retry repeats exactly this request.
        setRetryAction { loadEvent(id, type) }
        viewModel.loadEvents(id, type)
    }

    internal fun showVideo(event: Event) = with(binding) {
        banners.visibility = View.GONE
        videoPlayer.visibility = View.VISIBLE
        lifecycle.addObserver(videoPlayer)

        val options = IFramePlayerOptions.Builder()
            .controls(0)
            .rel(0)
            .build()

        // renderEvent runs again after each reload on resume, so this flag keeps initialize from
        // being called a second time; later calls only switch visibility.
        if (!videoPlayerInitialized) {
            videoPlayerInitialized = true
            videoPlayer.initialize(VideoCueListener(event), options)
        }
    }

    internal fun renderEvent(event: Event) = with(binding) {
        textName.text = event.date.formatIsoDate()
        textBadge.text = event.title
        textPrice.text = event.text
        // The button opens the event link, so it is shown only when a link exists.
        shareBtn.visibility = if (event.url != null) View.VISIBLE else View.GONE
        shareBtn.setOnClickListener {
            onShareClicked(it, event)
        }
        // An empty slide list is the only case that shows the video; otherwise the banner is shown
        // and the player keeps whatever visibility it already had.
        if (event.slides.isEmpty()) showVideo(event)
        else {
            banners.visibility = View.VISIBLE
            banners.setSlides(event.slides, lifecycle)
            banners.resetCornerRadius()
        }
        event.similar_products?.let { showSimilarProducts(it) }
    }

    private fun onShareClicked(view: View, event: Event) {
        launchUrl(event.url ?: "")
    }

    internal fun showSimilarProducts(similarProducts: List<Item>?) = with(binding) {
        recyclerRelated.adapter = adapter
        // For a null or empty list the adapter is still attached, but nothing is submitted and the
        // heading is left as it was.
        if (similarProducts.isNullOrEmpty().not()) {
            textDescription.visibility = View.VISIBLE
            adapter.submitList(similarProducts!!.toMutableList())
            textDescription.text = getString(R.string.related_products)
        }
    }

    override fun onFavoriteClick(item: Item) {
        if (FeatureFlags.isLoggedIn()) viewModel.toggleFavorite(item)
        else goTo.showLoginTab()
    }

    override fun onAddToCartClick(itemId: Int, clickedView: ImageView) {
        // Stored so the collector can animate from this view once the view model reports
        // ItemAddedToCart.
        this.clickedView = clickedView
        if (FeatureFlags.isLoggedIn()) viewModel.addToCart(itemId)
        else goTo.showLoginTab()
    }

    override fun onItemClick(itemId: Int) {
        goTo.singleItemPage(itemId, false)
    }

    override fun onAlreadyInCart() {
        binding.addToCart.showAlreadyInCart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupSystemBars(false)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
        }
        // Both extras are read here in onCreate because onResume, which always runs after it,
        // passes them to loadEvent.
        eventType = intent.getStringExtra("EVENT_TYPE")!!
        eventId = intent.getStringExtra("EVENT_ID")!!
        binding.addToCart.cartIcon.setOnClickListener {
            openCartFor(it)
        }
        lifecycleScope.launch {
            viewModel.uiEvents.collect(EventDetailsStateCollector(this@EventDetailsActivity))
        }
    }

    private fun openCartFor(view: View) {
        goTo.showCart()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.videoPlayer.release()
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume means the event and cart count are fetched again each time the
        // screen returns to the foreground.
        loadEvent(eventId, eventType)
        viewModel.refreshCartCount()
    }
}
