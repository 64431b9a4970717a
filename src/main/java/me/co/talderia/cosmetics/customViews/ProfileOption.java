/*
 * Profile row compound view that inflates an icon-and-label layout into itself and fills it from
 * XML attributes. The constructor finds the child views first, then calls setupViews, then applies
 * attributes, so attribute values are written into views that already exist.
 */
package me.co.talderia.cosmetics.customViews;

import app.core.Logger;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.R;

public final class ProfileOption extends ConstraintLayout {

    private LinearLayout container;
    private AppCompatTextView label;
    private ImageView icon;

    public ProfileOption(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this view as root attaches the layout as its child, so the lookups below
        // search it.
        LayoutInflater.from(context).inflate(R.layout.profile_option_layout, this);
        View view = findViewById(R.id.container);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(...)");
        container = (LinearLayout) view;
        View view2 = findViewById(R.id.option_label);
        Intrinsics.checkNotNullExpressionValue(view2, "findViewById(...)");
        label = (AppCompatTextView) view2;
        View view3 = findViewById(R.id.icon);
        Intrinsics.checkNotNullExpressionValue(view3, "findViewById(...)");
        icon = (ImageView) view3;
        setupViews();
        applyAttributes(context, attributeSet);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        final int[] attrsToGet = R.styleable.ProfileOption;
        
        // Only attributes declared in the ProfileOption styleable are resolved.
        TypedArray a = context.obtainStyledAttributes(attrs, attrsToGet);
        Intrinsics.checkNotNullExpressionValue(a, "obtainStyledAttributes(...)");
        // Loops over only the attributes actually set in XML. getIndex gives each one's position
        // in the styleable array: 0 sets the icon, 1 sets the label, and anything else is logged.
        int attrCount = a.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int index = a.getIndex(i);
            switch (index) {
                case 0:
                    Drawable drawable = a.getDrawable(index);
                    icon.setImageDrawable(drawable);
                    break;
                case 1:
                    String text = a.getString(index);
                    label.setText(text);
                    break;
                default:
                    Logger logger = Logger.instance;
                    String str = "Unknown attribute for " + ProfileOption.class + ": " + index;
                    // An unrecognized index is logged and then skipped.
                    Logger.logDefault(logger, str, null, 2, null);
                    break;
            }
        }
        // Returns the typed array to the pool; it must not be read after this.
        a.recycle();
    }

    /**
     * Has an empty body; the constructor calls it before attributes are applied.
     */
    private final void setupViews() {
    }
}
