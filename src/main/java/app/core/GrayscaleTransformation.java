/*
 * A Glide bitmap transformation that redraws each image in gray. transform draws the source onto a
 * new bitmap through a zero-saturation color filter. updateDiskCacheKey feeds a fixed label into
 * the cache key, so Glide keeps the grayscale results apart from the original image's.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class GrayscaleTransformation extends BitmapTransformation {
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        Intrinsics.checkNotNullParameter(messageDigest, "messageDigest");
        // The same bytes go in on every call, so every use of this transformation contributes the
        // same key part.
        byte[] bytes = "grayscale_transformation".getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        messageDigest.update(bytes);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmapCreateBitmap;
        Intrinsics.checkNotNullParameter(pool, "pool");
        Intrinsics.checkNotNullParameter(toTransform, "toTransform");
        // The output keeps the source's own size. outWidth, outHeight and the pool are not used,
        // so every call allocates a fresh ARGB_8888 bitmap.
        bitmapCreateBitmap = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bitmapCreateBitmap, "createBitmap(...)");
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        Paint paint = new Paint();
        ColorMatrix colorMatrix = new ColorMatrix();
        // Saturation 0 turns each pixel's color into a weighted gray of its red, green and blue,
        // leaving alpha unchanged.
        colorMatrix.setSaturation(0.0f);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        canvas.drawBitmap(toTransform, 0.0f, 0.0f, paint);
        return bitmapCreateBitmap;
    }
}
