package me.co.talderia.cosmetics.customViews.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import me.co.talderia.cosmetics.R

/**
 * Two-tab strip with a slider under the selected tab. Taps are reported to the listener; the
 * screen then moves its pager and calls back selectTab, and drags the slider along with the pager
 * through setSliderTranslationX. Tab titles come from the ctFirstTab/ctSecondTab attributes.
 */
class CustomTabs(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface TabListener {
        fun onFirstTabSelected()
        fun onSecondTabSelected()
    }

    private val firstTab: TextView
    private val secondTab: TextView
    private val slider: View
    private var listener: TabListener? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_tabs, this)
        firstTab = findViewById<TextView>(R.id.tab_first)!!
        secondTab = findViewById<TextView>(R.id.tab_second)!!
        slider = findViewById<View>(R.id.tab_slider)!!
        context.obtainStyledAttributes(attrs, R.styleable.CustomTabs).apply {
            firstTab.text = getString(R.styleable.CustomTabs_ctFirstTab)
            secondTab.text = getString(R.styleable.CustomTabs_ctSecondTab)
            recycle()
        }
        firstTab.setOnClickListener { listener?.onFirstTabSelected() }
        secondTab.setOnClickListener { listener?.onSecondTabSelected() }
        selectTab(0)
    }

    fun setListener(listener: TabListener) {
        this.listener = listener
    }

    fun setSliderTranslationX(x: Float) {
        slider.translationX = x
    }

    fun setSelectedTab(position: Int) = selectTab(position)

    fun selectTab(position: Int) {
        slider.animate().translationX(if (position == 0) 0f else width / 2f)
        firstTab.setTextColor(tabColor(position == 0))
        secondTab.setTextColor(tabColor(position != 0))
    }

    private fun tabColor(selected: Boolean) =
        ContextCompat.getColor(context, if (selected) R.color.colorPrimary else R.color.grey)

    // The slider is as wide as one tab.
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        slider.layoutParams = slider.layoutParams.apply { width = w / 2 }
    }
}
