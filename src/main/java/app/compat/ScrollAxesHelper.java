/*
 * Records which scroll axes were accepted for the current nested scroll, separately for touch and
 * non-touch types. getAxes returns the union of the two, and stopping a type clears its value. The
 * ViewGroup passed to the constructor is not kept.
 */
package app.compat;

import android.view.View;
import android.view.ViewGroup;

public class ScrollAxesHelper {
    private int touchAxes;
    private int nonTouchAxes;

    public ScrollAxesHelper(ViewGroup viewGroup) {
    }

    public int getAxes() {
        // For example, a vertical touch scroll combined with a horizontal non-touch scroll reports
        // both axis bits.
        return touchAxes | nonTouchAxes;
    }

    public void onNestedScrollAccepted(View view, View view2, int axes) {
        onNestedScrollAcceptedWithType(view, view2, axes, 0);
    }

    public void onNestedScrollAcceptedWithType(View view, View view2, int axes, int type) {
        // Only type 1 counts as non-touch; every other type value overwrites the touch axes.
        if (type == 1) {
            nonTouchAxes = axes;
        } else {
            touchAxes = axes;
        }
    }
    public void onStopNestedScroll(View view) {
        onStopNestedScrollWithType(view, 0);
    }
    public void onStopNestedScrollWithType(View view, int type) {
        // The same type rule applies here, so stopping any type other than 1 clears the touch
        // axes.
        if (type == 1) {
            nonTouchAxes = 0;
        } else {
            touchAxes = 0;
        }
    }
}
