package me.co.talderia.cosmetics.customViews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Layout kept square by measuring height with the width spec; the height spec from the parent is
 * ignored.
 */
public final class Square extends ConstraintLayout {

    public Square(
		
		Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is used for both dimensions so the view stays square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
