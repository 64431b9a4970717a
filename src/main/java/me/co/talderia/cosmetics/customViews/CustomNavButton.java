/*
 * Compound navigation button that inflates an image-plus-text binding into itself and fills the
 * icon and label from XML attributes. The getters return the inflated child views, so callers can
 * change them later.
 */
package me.co.talderia.cosmetics.customViews;

import app.ui.binding.ImageTextItemBinding2;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import kotlin.jvm.internal.Intrinsics;

import me.co.talderia.cosmetics.R;

public final class CustomNavButton extends ConstraintLayout {

    
    private ImageTextItemBinding2 binding;

    public CustomNavButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Passing true attaches the inflated layout as a child of this view; the binding keeps
        // references to its views.
        ImageTextItemBinding2 inflate = ImageTextItemBinding2.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        binding = inflate;
        // Attributes are applied after inflation because they write into the binding's views.
        applyAttributes(context, attributeSet);
    }

    private final void applyAttributes(Context context, AttributeSet attrs) {
        final int[] attrsToGet = R.styleable.CustomNavButton;
        
        // Resolves only the attributes declared in the CustomNavButton styleable, using the given
        // attribute set.
        TypedArray a = context.obtainStyledAttributes(attrs, attrsToGet);
        Intrinsics.checkNotNullExpressionValue(a, "obtainStyledAttributes(...)");
        // Walks only the attributes actually set in XML. getIndex returns each attribute's
        // position in the styleable array, not its order in XML.
        int attrCount = a.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int index = a.getIndex(i);
            switch (index) {
                // Position 0 supplies the icon drawable and position 1 supplies the label text;
                // any other position is only logged.
                case 0:
                    Drawable drawable = a.getDrawable(index);
                    binding.imageView.setImageDrawable(drawable);
                    break;
                case 1:
                    String invoke = a.getString(index);
                    binding.textView.setText(invoke);
                    break;
                default:
                    String str = "Unknown attribute for " + CustomNavButton.class + ": " + index;
                    Log.d("000", str);
                    break;
            }
        }
        // Returns the typed array to the shared pool; it must not be read after this.
        a.recycle();
    }

    /**
     * Returns the binding's root LinearLayout, which is a child of this view, not this view
     * itself.
     */
    public final LinearLayout getRoot() {
        LinearLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    public final ImageView getIcon() {
        ImageView icon = binding.imageView;
        Intrinsics.checkNotNullExpressionValue(icon, "navIcon");
        return icon;
    }

    public final MaterialTextView getTextView() {
        MaterialTextView textView = binding.textView;
        Intrinsics.checkNotNullExpressionValue(textView, "navTxt");
        return textView;
    }
}
