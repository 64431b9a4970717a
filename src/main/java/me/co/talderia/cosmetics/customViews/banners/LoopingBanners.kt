/*
 * setSlides installs a new adapter. Only when auto-scroll is requested and there are at least two
 * slides does it register a lifecycle observer, which drives a main-thread Handler. scroller moves
 * the pager one page and posts itself again, so a single pending post keeps the carousel stepping
 * every AUTO_SCROLL_MS. The lifecycle field remembers the observed lifecycle so stopAutoScroll can
 * detach from it.
 */
package me.co.talderia.cosmetics.customViews.banners

import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.viewpager.widget.PagerAdapter
import app.core2.BaseActivity
import app.ui.binding.DotsPagerCardBinding
import com.bumptech.glide.Glide
import me.co.talderia.cosmetics.models.Slide

/**
 * Banner carousel: one image per slide in a looping pager, with dots below. A tap on a slide opens
 * it through the hosting screen's navigator (ShopView.showSlide).
 */
class LoopingBanners(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    private val binding = DotsPagerCardBinding.inflate(LayoutInflater.from(context), this, true)
    private val handler = Handler(Looper.getMainLooper())
    /**
     * One Runnable instance, so removeCallbacks cancels exactly the post that scheduleNext queued.
     */
    private val scroller = Runnable { showNext() }
    private var slides: List<Slide> = emptyList()
    /**
     * Non-null only while lifecycleObserver is registered on it.
     */
    private var lifecycle: Lifecycle? = null

    // Auto-scroll runs only while the screen is resumed.
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_RESUME -> scheduleNext()
            // Pause drops the pending step but keeps the observer, so the next resume restarts
            // scrolling.
            Lifecycle.Event.ON_PAUSE -> handler.removeCallbacks(scroller)
            Lifecycle.Event.ON_DESTROY -> stopAutoScroll()
            else -> Unit
        }
    }

    fun setSlides(slides: List<Slide>, lifecycle: Lifecycle, autoScroll: Boolean = false) {
        // Detaches from any earlier lifecycle first, so an old screen no longer restarts scrolling
        // after the slides change.
        stopAutoScroll()
        this.slides = slides
        // A new adapter each time makes the pager rebuild its pages from the new list.
        binding.viewPager.adapter = SlideAdapter()
        binding.dotsIndicator.attachViewPager(binding.viewPager)
        binding.dotsIndicator.visibility = if (slides.size > 1) View.VISIBLE else View.GONE
        if (autoScroll && slides.size > 1) {
            this.lifecycle = lifecycle
            // addObserver replays events up to the current state, so on an already resumed screen
            // ON_RESUME arrives at once and scrolling starts.
            lifecycle.addObserver(lifecycleObserver)
        }
    }

    /** Square corners, for carousels that fill the screen's width. */
    fun resetCornerRadius() {
        binding.cardView.radius = 0f
    }

    private fun stopAutoScroll() {
        handler.removeCallbacks(scroller)
        lifecycle?.removeObserver(lifecycleObserver)
        lifecycle = null
    }

    private fun scheduleNext() {
        // Clearing first keeps at most one step pending, so repeated resumes never speed up the
        // scrolling.
        handler.removeCallbacks(scroller)
        handler.postDelayed(scroller, AUTO_SCROLL_MS)
    }

    // Past the last slide the looping pager wraps round to the first.
    private fun showNext() {
        binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        scheduleNext()
    }

    private fun openSlide(slide: Slide) {
        var host = context
        // The view's context may wrap the activity, so the loop unwraps it until a BaseActivity or
        // a non-wrapper is reached. If no BaseActivity is found, a tap does nothing.
        while (host is ContextWrapper && host !is BaseActivity) host = host.baseContext
        (host as? BaseActivity)?.goTo?.showSlide(slide)
    }

    private inner class SlideAdapter : PagerAdapter() {
        override fun getCount() = slides.size

        /**
         * instantiateItem returns the ImageView itself, so the page key is matched by identity.
         */
        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val slide = slides[position]
            val image = ImageView(container.context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.contentDescription = slide.title
            image.setOnClickListener { openSlide(slide) }
            Glide.with(image).load(slide.image).into(image)
            container.addView(image)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }
    }

    private companion object {
        const val AUTO_SCROLL_MS = 4000L
    }
}
