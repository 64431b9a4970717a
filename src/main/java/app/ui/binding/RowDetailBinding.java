/*
 * Binds the three children of the row_detail layout, whose root is a LinearLayout, to typed fields
 * for a label, an icon and a value. inflate builds and optionally attaches the row. bind then
 * looks up row_detail_label, row_icon and info_text in that order and throws a
 * NullPointerException naming the first one absent.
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

public final class RowDetailBinding {
    private final LinearLayout root;

    public final MaterialTextView label;

    public final MaterialTextView value;

    public final ImageView icon;

    /**
     * Parameters run label, icon, value while the fields list value before icon; the call in bind
     * must follow the parameter order.
     */
    private RowDetailBinding(LinearLayout root, MaterialTextView label, ImageView icon, MaterialTextView value) {
        this.root = root;
        this.label = label;
        this.value = value;
        this.icon = icon;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static RowDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.row_detail, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static RowDetailBinding bind(View view) {
        int id;
        id = R.id.row_detail_label;
        MaterialTextView label = (MaterialTextView) ViewBindings.findChildViewById(view, id);
        if (label != null) {
            id = R.id.row_icon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = R.id.info_text;
                // The info_text child is kept in a local named updatedDate and ends up in the
                // value field.
                MaterialTextView updatedDate = (MaterialTextView) ViewBindings.findChildViewById(view, id);
                if (updatedDate != null) {
                    return new RowDetailBinding((LinearLayout) view, label, icon, updatedDate);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
