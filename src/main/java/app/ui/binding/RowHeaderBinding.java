/*
 * Gives typed access to the row_header layout's label, icon and value, with the same shape as the
 * row_detail binding but reading the label from row_header_label. bind checks row_header_label,
 * then row_icon, then info_text, and constructs the binding only when all three are found.
 * Otherwise the NullPointerException names whichever id was checked last.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import me.co.talderia.cosmetics.R;

public final class RowHeaderBinding {
    private final LinearLayout root;

    public final MaterialTextView label;

    public final MaterialTextView value;

    public final ImageView icon;

    private RowHeaderBinding(LinearLayout root, MaterialTextView label, ImageView icon, MaterialTextView value) {
        this.root = root;
        this.label = label;
        this.value = value;
        this.icon = icon;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RowHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.row_header, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RowHeaderBinding bind(View view) {
        int id;
        id = R.id.row_header_label;
        MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (label != null) {
            id = R.id.row_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = R.id.info_text;
                MaterialTextView updatedDate = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (updatedDate != null) {
                    // The root is cast to LinearLayout, and the info_text child, held as
                    // updatedDate, becomes value.
                    return new RowHeaderBinding((LinearLayout) view, label, icon, updatedDate);
                }
            }
        }
        // Example: a row lacking row_icon leaves id at R.id.row_icon, so info_text is never looked
        // up and the message names row_icon.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
