// Stand-in for PhotoView of the PhotoView library (com.github.chrisbanes), which no Maven registry
// serves. Written from the app's calls and its layout: the app only shows an image in it.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that shows its picture whole and centred, as PhotoView does before any zoom.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
