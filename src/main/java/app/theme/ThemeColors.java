/*
 * Static helpers that turn theme attributes into color ints or ColorStateLists and mix colors.
 * Lookups go through MaterialAttributes. resolveTypedValue then reads the referenced color
 * resource when there is a resource id, and otherwise the raw data. The "Or" variants fall back to
 * a default when the attribute is missing, while resolveColor and resolveColorByName use the
 * throwing lookup.
 */
package app.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.AttrRes;

import com.google.android.material.resources.MaterialAttributes;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

public abstract class ThemeColors {
    public static int resolveColorOr(Context context, int attrRes, int defaultColor) {
        Integer colorOrNull = resolveColorOrNull(context, attrRes);
        return colorOrNull != null ? colorOrNull.intValue() : defaultColor;
    }

    public static int resolveColorByName(Context context, @AttrRes int defaultRes, String attrName) {
        return resolveTypedValue(context, MaterialAttributes.resolveTypedValueOrThrow(context, defaultRes, attrName));
    }

    public static int resolveColor(View view, @AttrRes int attrRes) {
        return resolveTypedValue(view.getContext(), MaterialAttributes.resolveTypedValueOrThrow(view, attrRes));
    }

    public static int resolveColorOr(View view, int attrRes, int defaultColor) {
        return resolveColorOr(view.getContext(), attrRes, defaultColor);
    }

    public static Integer resolveColorOrNull(Context context, @AttrRes int attrRes) {
        TypedValue attributeResult = MaterialAttributes.resolve(context, attrRes);
        if (attributeResult == null) {
            return null;
        }
        return Integer.valueOf(resolveTypedValue(context, attributeResult));
    }

    public static ColorStateList resolveColorStateList(Context context, int attrRes) {
        TypedValue attributeResult = MaterialAttributes.resolve(context, attrRes);
        if (attributeResult == null) {
            return null;
        }
        int resId = attributeResult.resourceId;
        // A resource id comes first, so a selector resource keeps its states. Data of 0 counts as
        // absent, so a fully transparent inline color yields null.
        if (resId != 0) {
            return ContextCompat.getColorStateList(context, resId);
        }
        int data = attributeResult.data;
        if (data != 0) {
            return ColorStateList.valueOf(data);
        }
        return null;
    }

    public static boolean isBackgroundLight(int color) {
        // Color 0 counts as not light without computing luminance; any other color is light when
        // its luminance is above 0.5.
        if (color == 0) {
            return false;
        }
        return ColorUtils.calculateLuminance(color) > 0.5d;
    }

    /**
     * The arguments are passed to compositeColors in their own order, top as foreground. Keep it
     * in step with that method's parameter order.
     */
    public static int blend(int top, int bottom) {
        return ColorUtils.compositeColors(top, bottom);
    }

    public static int applyAlpha(int color, int alpha) {
        int originalAlpha = Color.alpha(color);
        // Scales the existing alpha: alpha 128 on an opaque color gives 128, and on a color whose
        // alpha is already 128 it gives 64.
        return ColorUtils.setAlphaComponent(color, (alpha * originalAlpha) / 255);
    }

    public static int blend(int topLight, int backgroundDark, float bgAlphaScalar) {
        int baseColor = backgroundDark;
        // A background alpha of 200 with a scalar of 0.5 becomes 100, and the top color is then
        // composited over it.
        int effectiveAlpha = Math.round(Color.alpha(baseColor) * bgAlphaScalar);
        return blend(topLight, ColorUtils.setAlphaComponent(baseColor, effectiveAlpha));
    }

    public static int blend(View view, int topLightRes, int backgroundDarkRes, float bgAlphaScalar) {
        return blend(resolveColor(view, topLightRes), resolveColor(view, backgroundDarkRes), bgAlphaScalar);
    }

    private static int resolveTypedValue(Context context, TypedValue typedValue) {
        int resId = typedValue.resourceId;
        // A nonzero resource id means the attribute points to a color resource, resolved for this
        // context; otherwise data holds the inline color.
        if (resId != 0) {
            return ContextCompat.getColor(context, resId);
        }
        return typedValue.data;
    }
}
