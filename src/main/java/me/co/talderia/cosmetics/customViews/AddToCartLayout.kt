/*
 * Custom cart view built from an inflated card-pair layout: the first card holds the cart icon and
 * a count, and the second card holds an "already in cart" notice. animateToCart copies a clicked
 * image into the window's decor view, flies it onto the cart icon, then removes it and bumps the
 * count. The decor view must be a FrameLayout, since it is cast to one.
 */
package me.co.talderia.cosmetics.customViews

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.Logger
import app.ui.binding.MaterialCardPairBinding
import me.co.talderia.cosmetics.R

class AddToCartLayout(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = MaterialCardPairBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        applyAttributes(context, attrs)
    }

    val cartIcon: ImageView
        get() = binding.imageFirst

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AddToCartLayout)

        val count = typedArray.indexCount
        for (i in 0 until count) {
            val attr = typedArray.getIndex(i)
            when (attr) {
                // Styleable index 0 toggles the cart card's visibility, defaulting to visible when
                // the attribute is absent.
                0 -> binding.cardFirst.visibility = if (typedArray.getBoolean(attr, true)) View.VISIBLE else View.GONE

                else -> Logger.instance.log("Unknown attribute for ${AddToCartLayout::class.java}: $attr", null)
            }
        }
        // Recycling returns the TypedArray to the pool, so it must come after the loop.
        typedArray.recycle()
    }

    fun animateToCart(clickedView: ImageView, window: Window) {
        val loc1 = IntArray(2)
        val loc2 = IntArray(2)

        clickedView.getLocationInWindow(loc1)
        binding.imageFirst.getLocationInWindow(loc2)

        val x1 = loc1[0]
        val y1 = loc1[1]
        val w1 = clickedView.width
        val h1 = clickedView.height

        val x2 = loc2[0]
        val y2 = loc2[1]
        val w2 = binding.imageFirst.width
        val h2 = binding.imageFirst.height

        val flying = createFlyingView(clickedView, window, x1, y1, w1, h1)

        // Translation moves the copy's centre onto the icon's centre: clicked view at (100,800),
        // size 200x200, icon at (900,50), size 40x40, gives X = 900+20-100-100 = 720 and Y =
        // 50+20-800-100 = -830, with scale 0.2. The clicked view must already be laid out, because
        // its width and height are divisors.
        flying.animate()
                .translationX((x2 + (w2 / 2) - x1 - (w1 / 2)).toFloat())
                .translationY((y2 + (h2 / 2) - y1 - (h1 / 2)).toFloat())
                .scaleX(w2.toFloat() / w1)
                .scaleY(h2.toFloat() / h1)
                .alpha(0.5f)
                .setDuration(500)
                .withEndAction { removeFlyingView(window, flying, this) }
                .start()
    }

    private fun createFlyingView(view: ImageView, window: Window, x: Int, y: Int, w: Int, h: Int): ImageView {
        val flying = ImageView(binding.root.context)
        flying.setImageDrawable(view.drawable)
        val lp = FrameLayout.LayoutParams(w, h)
        // Margins take window coordinates, which line up with getLocationInWindow because the copy
        // is added straight to the decor view.
        lp.leftMargin = x
        lp.topMargin = y
        flying.layoutParams = lp
        flying.scaleType = ImageView.ScaleType.CENTER_CROP

        val decor = window.decorView as FrameLayout
        decor.addView(flying)

        return flying
    }

    private fun removeFlyingView(window: Window, flying: ImageView, view: AddToCartLayout) {
        val decor = window.decorView as FrameLayout
        decor.removeView(flying)
        view.incrementCartCount()
    }

    fun incrementCartCount() {
        // The count text must hold an integer, or Integer.parseInt throws. A count hidden by
        // setCartItemCount(0) still reads "0", so this shows "1".
        val cartCount = Integer.parseInt(binding.textView.text.toString())
        binding.textView.visibility = View.VISIBLE
        binding.textView.text = "${cartCount + 1}"
    }

    fun showAlreadyInCart() {
        val handler = Handler(Looper.getMainLooper())
        val r = Runnable { this.hideAlreadyInCart(this) }

        binding.cardSecond.visibility = View.VISIBLE

        // Tapping the notice hides it at once and cancels the pending auto-hide.
        binding.imageSecond.setOnClickListener {
            binding.cardSecond.visibility = View.GONE
            handler.removeCallbacks(r)
        }

        // Otherwise the notice hides itself after three seconds.
        handler.postDelayed(r, 3000) // 3000 milliseconds delay
    }

    private fun hideAlreadyInCart(view: AddToCartLayout) {
        // isShown also requires every ancestor to be visible.
        if (binding.cardSecond.isShown) {
            binding.cardSecond.visibility = View.GONE
        }
    }

    /** Takes away the "already in cart" notice. */
    fun reset() {
        binding.cardSecond.visibility = View.GONE
    }

    fun setCartItemCount(count: Int) {
        binding.textView.text = "$count"
        // Zero or less hides the count, but the text is still set so that incrementCartCount can
        // parse it.
        binding.textView.visibility = if (count > 0) View.VISIBLE else View.GONE
    }
}
