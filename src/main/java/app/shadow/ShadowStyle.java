/*
 * Holds shadow color, offsets and blur radius, and sets a cached blur mask filter on a Paint.
 */
package app.shadow;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;

public class ShadowStyle {
    public int color;
    private BlurMaskFilter blurFilter;
    public float offsetX;
    public float offsetY;
    private float radius;

    public ShadowStyle configure(int color, float offsetX, float offsetY, float blurRadius) {
        this.color = color;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        // The cached filter is dropped only when the radius changes, so repeated calls with the
        // same radius reuse it.
        if (this.radius != blurRadius) {
            this.blurFilter = null;
            this.radius = blurRadius;
        }
        return this;
    }

    public void apply(Paint paint) {
        // A zero or negative radius leaves the paint's mask filter as it was.
        if (this.radius <= 0.0f) return;
        if (this.blurFilter == null) {
            this.blurFilter = new BlurMaskFilter(this.radius, BlurMaskFilter.Blur.NORMAL);
        }
        paint.setMaskFilter(this.blurFilter);
    }
}
