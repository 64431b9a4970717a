/*
 * NestedScrollView that stops intercepting a gesture once its accumulated horizontal movement
 * exceeds its vertical movement, so children that scroll sideways receive the touches. Distances
 * add up over the whole gesture and restart at each ACTION_DOWN.
 */
package me.co.talderia.cosmetics.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

import kotlin.jvm.internal.Intrinsics;

public final class CustomScrollView extends NestedScrollView {
    /**
     * Last touch position, and the absolute distances summed along each axis since the gesture
     * began.
     */
    private float lastX;
    private float lastY;
    private float totalDx;
    private float totalDy;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");

        int action = ev.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            totalDy = 0.0F;
            totalDx = 0.0F;
            lastX = ev.getX();
            lastY = ev.getY();

            return super.onInterceptTouchEvent(ev);
        }
        else if (action == MotionEvent.ACTION_MOVE) {
            float dX = ev.getX();
            float dY = ev.getY();
            // Example: moves from (0,0) to (10,3) to (20,5) give totalDx 20 and totalDy 5, so the
            // event is not intercepted.
            totalDx += Math.abs(dX - lastX);
            totalDy += Math.abs(dY - lastY);
            lastX = dX;
            lastY = dY;
            if (this.totalDx > this.totalDy) {
                // Allow children to process this MotionEvent, instead of intercepting it to scroll.
                return false;
            }
        }

        // ACTION_UP, ACTION_CANCEL and vertical-dominant moves use the default interception.
        return super.onInterceptTouchEvent(ev);
    }
}
