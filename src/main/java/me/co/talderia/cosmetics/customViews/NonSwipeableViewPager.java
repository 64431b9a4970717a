/*
 * ViewPager that ignores all touch input: it never intercepts and never consumes events, so
 * swiping cannot change pages. Pages can still be changed from code. Because onTouchEvent returns
 * false, unhandled touches go back to the parent views.
 */
package me.co.talderia.cosmetics.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

public final class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
    }

    @Override
    public boolean onInterceptTouchEvent(
		
		MotionEvent arg0) {
        Intrinsics.checkNotNullParameter(arg0, "arg0");
        return false;
    }

    @Override
    public boolean onTouchEvent(
		
		MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        return false;
    }
}
