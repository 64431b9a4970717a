/*
 * View, list and text-view helpers used by screens: margins, keyboard handling, price and label
 * styling, list decorations, tab animation, toolbar setup, dialogs and WebView settings. Most are
 * stateless extensions that act only on the receiver. DeliveryPriceFormatter is the one piece of
 * shared state: it is written once through format(String) and read later through format(). Showing
 * the keyboard runs in a fixed order: request focus, wait for window focus if needed, check the
 * view still has focus, then post the actual show call.
 */
package app.ui.util

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.cart.address.AddressType
import app.navigation.ShopView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import me.co.talderia.cosmetics.R
import me.co.talderia.cosmetics.customViews.CustomNavButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import java.util.Locale

/**
 * Each default is the view's current margin, so setMargins(top = 8) changes only the top. The
 * layout params must be MarginLayoutParams, or the cast in the body throws.
 */
fun View.setMargins(
    left: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
        ?: 0,
    top: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin
        ?: 0,
    right: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
        ?: 0,
    bottom: Int = (this.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
        ?: 0
) {
  (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
    setMargins(left, top, right, bottom)
    // Assigning the params back makes the view lay itself out again, so the new margins take
    // effect.
    this@setMargins.layoutParams = this
  }
}

/**
 * The single argument, despite its name, is applied to all four sides.
 */
fun View.setMarginsAll(left: Int) {
  (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
    setMargins(left, left, left, left)
    this@setMarginsAll.layoutParams = this
  }
}

fun View.requestFocusAndShowKeyboard() {
  requestFocus()
  // The keyboard cannot be shown until the window has focus. Otherwise a one-shot listener waits
  // for it.
  if (hasWindowFocus()) {
    showKeyboardIfFocused(this)
  } else {
    viewTreeObserver.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
      override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus) {
          showKeyboardIfFocused(this@requestFocusAndShowKeyboard)
          // The listener removes itself after the first gained focus, so the keyboard is shown
          // once per call.
          viewTreeObserver.removeOnWindowFocusChangeListener(this)
        }
      }
    })
  }
}

private fun showKeyboardIfFocused(view: View) {
  // Focus may have moved while waiting. Posting delays the show call until the current UI pass has
  // finished.
  if (view.isFocused) {
    view.post { showKeyboardNow(view) }
  }
}

private fun showKeyboardNow(view: View) {
  val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/**
 * Loads the resource with no theme applied.
 */
fun Context.getDrawable(res_id: Int): Drawable? {
  return ResourcesCompat.getDrawable(resources, res_id, null)
}

fun View.hideKeyboard() {
  val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  imm.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * strike defaults to true, so a plain call draws the price crossed out. Use strike = false, or
 * removeStrikeThrough, for a current price.
 */
fun TextView.setPriceText(price: Double, strike: Boolean = true) {
  this.text = PriceFormatter.format(price)
  paint.isStrikeThruText = strike
}

fun TextView.removeStrikeThrough() {
  paint.isStrikeThruText = false
}

object PriceFormatter {
  /**
   * Two decimals with a decimal comma and the euro sign: 12.5 gives "12,50 €".
   */
  @JvmStatic
  fun format(price: Double): String = String.format(Locale.GERMANY, "%.2f €", price)
}

/**
 * Keeps the free-delivery message of the last home load; the cart and product screens show it.
 */
object DeliveryPriceFormatter {
  /**
   * Empty until format(String) is called. Later calls overwrite the value.
   */
  private var message = ""

  fun format(freeDeliveryMessage: String) {
    message = freeDeliveryMessage
  }

  fun format(): String = message
}

/**
 * backgroundDrawable is a colour or drawable resource; a rounded background takes it as a colour.
 */
fun TextView.applyStyle(
    backgroundDrawable: Int,
    colorText: Int,
    leftIcon: Int,
    bold: Boolean = false,
    rightArrow: Boolean = false,
    rounded: Boolean = false
) {
  // The corner radius is 8 dp converted to pixels with the screen density.
  if (rounded) {
    background = GradientDrawable().apply {
      setColor(ContextCompat.getColor(context, backgroundDrawable))
      cornerRadius = 8 * resources.displayMetrics.density
    }
  } else {
    setBackgroundResource(backgroundDrawable)
  }
  setTextColor(ContextCompat.getColor(context, colorText))
  // A value of 0 means no drawable. This call replaces all compound drawables, so any top or
  // bottom icon is cleared.
  val arrow = if (rightArrow) androidx.appcompat.R.drawable.abc_ic_arrow_drop_right_black_24dp else 0
  setCompoundDrawablesWithIntrinsicBounds(leftIcon, 0, arrow, 0)
  // Only adds bold, keeping the current font family. Passing false does not remove bold that is
  // already set.
  if (bold) setTypeface(typeface, Typeface.BOLD)
}

/**
 * Each call adds another decoration, so calling it twice on one list draws two dividers.
 */
fun RecyclerView.addDivider(drawable: Int = R.drawable.list_divider) {
  val dividerDrawable = ContextCompat.getDrawable(this.context, drawable)!!
  val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
  dividerItemDecoration.setDrawable(dividerDrawable)
  this.addItemDecoration(dividerItemDecoration)
}

/**
 * Same as above, but resolves the drawable through the given context instead of the list's own.
 */
fun RecyclerView.addDivider(context: Context, drawable: Int = R.drawable.list_divider) {
  val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
  val dividerDrawable = ContextCompat.getDrawable(context, drawable)!!
  dividerItemDecoration.setDrawable(dividerDrawable)
  this.addItemDecoration(dividerItemDecoration)
}

/**
 * spacing is a dimension resource id: that gap is left under every item.
 */
fun RecyclerView.addItemSpacing(context: Context, spacing: Int) {
  val space = context.resources.getDimensionPixelSize(spacing)
  addItemDecoration(object : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
      // Every item gets the gap, including the last one.
      outRect.bottom = space
    }
  })
}

fun TextView.setCompoundDrawables(
    icon: Int,
    size: Int,
    padding: Int,
    drawableLeft: Boolean = false,
    drawableRight: Boolean = false
) {
  // mutate() keeps the bounds changes on this copy, so other users of the same drawable resource
  // are not resized.
  val drawable =
      ContextCompat.getDrawable(context, icon)!!.mutate()
  // size is a dimension resource id, used for both width and height.
  val wh = resources.getDimensionPixelSize(size)
  drawable.setBounds(0, 0, wh, wh)
  // When both flags are true, the same drawable instance is placed on both sides.
  setCompoundDrawables(if (drawableLeft) drawable else null, null, if (drawableRight) drawable else null, null)
  compoundDrawablePadding = resources.getDimensionPixelSize(padding)
}

fun List<CustomNavButton>.animateSelectedTab(selectedIndex: Int) {
  for ((index, navButton) in this.withIndex()) {
    val accentColor = ContextCompat.getColor(navButton.context, R.color.text_accent)
    val hintColor = ContextCompat.getColor(navButton.context, R.color.label_normal)
    val navIcon = navButton.icon
    // The selected tab rotates with its icon and label hidden. After 100 ms both turn the accent
    // colour and reappear. Every other tab is recoloured to the normal colour at once.
    if (selectedIndex == index) {
      val anim = AnimationUtils.loadAnimation(navIcon.context, R.anim.rotate_nav)
      navButton.startAnimation(anim)
      navIcon.visibility = View.GONE
      navButton.textView.visibility = View.GONE
      Handler(
          Looper.getMainLooper()).postDelayed({
        navButton.icon.setColorFilter(accentColor)
        navButton.textView.setTextColor(accentColor)
        navIcon.visibility = View.VISIBLE
        navButton.textView.visibility = View.VISIBLE
      }, 100)
    } else {
      navButton.icon.setColorFilter(hintColor)
      navButton.textView.setTextColor(hintColor)
    }
  }
}

/**
 * Snaps a scrolled list to the nearest item. A list that already has a fling listener keeps it.
 */
fun RecyclerView.setupScrolling() {
  // LinearSnapHelper throws if an OnFlingListener is already set, so this check also makes
  // repeated calls harmless.
  if (onFlingListener == null) LinearSnapHelper().attachToRecyclerView(this)
}

fun AppCompatActivity.setupToolbar(toolbar: MaterialToolbar) {
  setSupportActionBar(toolbar)
  // setSupportActionBar has just installed the toolbar, so the action bar is present here.
  val ab = supportActionBar!!
  ab.setDisplayHomeAsUpEnabled(true)
  // Set after enabling the up button, so this icon replaces the default up arrow.
  toolbar.setNavigationIcon(R.drawable.back_icon)
}

fun BottomSheetDialogFragment.showBottomSheet(fragmentManager: FragmentManager) {
  show(fragmentManager, this.tag)
}

fun Context.showConfirmDialog(
    goTo: ShopView,
    page: AddressType,
    integer: Int?
) {
  // Only a positive button is offered. Confirming navigates to the address list with the given
  // page and value. Backing out or tapping outside closes the dialog without doing anything.
  MaterialAlertDialogBuilder(this, R.style.AlertDialogCustom)
      .setMessage(getString(R.string.cart_address_confirm_delete))
      .setPositiveButton(R.string.yes) { di, i ->
        goTo.cartAddressList(
            page,
            integer
        )
      }
      .show()
}

fun WebView.configureWebView(url: String) {
  loadUrl(url)
  val webSettings = settings
  // Pages are always fetched from the network. Wide viewport plus overview mode fit the page to
  // the screen width. Pinch zoom works without on-screen zoom buttons.
  webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
  webSettings.javaScriptEnabled = true
  webSettings.javaScriptCanOpenWindowsAutomatically = true
  webSettings.loadWithOverviewMode = true
  webSettings.useWideViewPort = true
  webSettings.setSupportZoom(true)
  webSettings.builtInZoomControls = true
  webSettings.displayZoomControls = false
}
