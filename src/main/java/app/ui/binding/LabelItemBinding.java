/*
 * Wraps a layout whose only view is a MaterialTextView; the root and textLabel fields refer to
 * that same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;
import me.co.talderia.cosmetics.R;

public final class LabelItemBinding {
    private final MaterialTextView root;
    public final MaterialTextView textLabel;

    private LabelItemBinding(MaterialTextView root, MaterialTextView textLabel) {
        this.root = root;
        this.textLabel = textLabel;
    }

    public MaterialTextView getRoot() {
        return root;
    }

    public static LabelItemBinding bind(View view) {
        // A null view fails early with a NullPointerException naming rootView; a non-null view of
        // another class fails at the cast below instead.
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            MaterialTextView textLabel = (MaterialTextView) view;
            return new LabelItemBinding(textLabel, textLabel);
        }
    }

    public static LabelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the text view itself, which bind then casts.
        View view = inflater.inflate(R.layout.label_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
