package me.co.talderia.cosmetics.customViews.navView

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Bottom bar that lays its CustomNavButton children out side by side, each taking an equal share.
 */
class MyBottomNavView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }
}
