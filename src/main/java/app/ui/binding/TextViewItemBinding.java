/*
 * Wraps the text_view_item layout, whose root is a single MaterialTextView exposed both as
 * getRoot() and as textLabel.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;
import me.co.talderia.cosmetics.R;

public final class TextViewItemBinding {
    private final MaterialTextView root;
    public final MaterialTextView textLabel;

    private TextViewItemBinding(MaterialTextView root, MaterialTextView textLabel) {
        this.root = root;
        this.textLabel = textLabel;
    }

    public MaterialTextView getRoot() {
        return root;
    }

    public static TextViewItemBinding bind(View view) {
        // Null is rejected with a NullPointerException naming rootView; a non-null root of any
        // other class throws ClassCastException at the cast.
        if (view == null) {
            throw new NullPointerException("rootView");
        } else {
            MaterialTextView textLabel = (MaterialTextView) view;
            return new TextViewItemBinding(textLabel, textLabel);
        }
    }

    public static TextViewItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach false makes inflate return the text view itself; parent must be non-null if
        // attachToParent is true.
        View view = inflater.inflate(R.layout.text_view_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }
}
