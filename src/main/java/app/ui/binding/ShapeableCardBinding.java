/*
 * Binds the shapeable_card layout, whose ConstraintLayout root holds a divider, a shapeable image,
 * a button and two texts. bind looks the five children up in a fixed order and stops with a
 * NullPointerException naming the first that is absent. inflate creates the layout and passes its
 * root to bind, so both paths yield a fully populated binding or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import me.co.talderia.cosmetics.R;

/**
 * View binding for a card layout with a shapeable image.
 */
public final class ShapeableCardBinding {

    private final ConstraintLayout rootLayout;

    public final ConstraintLayout getRootLayout() {
        return rootLayout;
    }


    /**
     * This field is typed only as View, so the lookup accepts a view of any class under the
     * divider ID, while every other child needs its exact declared type.
     */
    public final View divider;

    public final ShapeableImageView image;

    public final AppCompatButton button;

    public final AppCompatTextView title;

    public final AppCompatTextView subtitle;

    private ShapeableCardBinding(ConstraintLayout rootLayout, View divider,
                               ShapeableImageView image, AppCompatButton button, AppCompatTextView title, AppCompatTextView subtitle) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.image = image;
        this.button = button;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Before each lookup, id is set to the ID being searched. When findChildViewById finds no
     * descendant with that ID, the break carries id to the throw. For example, if divider, image
     * and button resolve but shapeable_card_title does not, the message names shapeable_card_title
     * and info_text is never searched. A child found with the wrong class fails the implicit cast
     * with ClassCastException instead.
     */
    public static ShapeableCardBinding bind(View rootView) {

        int id;
        missingId: {

            id = R.id.shapeable_card_divider;

            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }


            id = R.id.image;

            ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }


            id = R.id.shapeable_card_button;

            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }


            id = R.id.shapeable_card_title;

            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }


            id = R.id.info_text;

            AppCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ShapeableCardBinding((ConstraintLayout) rootView, divider, image, button, title, subtitle);
        }
        // The numeric ID is turned into its resource name so the message identifies the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passing false to the inflater makes the returned view the layout root, which bind casts.
     * Attaching is done afterwards by addView and requires a non-null parent when attachToParent
     * is true.
     */
    public static ShapeableCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.shapeable_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
