/*
 * Binds the image_text_card layout, whose LinearLayout root holds an image, a title, a card and a
 * caption text. bind resolves the four children in field order and throws a NullPointerException
 * naming the first absent ID, and inflate builds the layout and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import me.co.talderia.cosmetics.R;

/**
 * View binding for a card layout with an image and text.
 */
public final class ImageTextCardBinding {

    private final LinearLayout rootLayout;

    public final LinearLayout getRootLayout() {
        return rootLayout;
    }


    public final ImageView icon;

    public final MaterialTextView title;

    public final MaterialCardView card;

    /**
     * This view is looked up under text_caption, an ID that other layouts in this package also
     * use. The lookup only searches this tree, so it finds this layout's view.
     */
    public final MaterialTextView subtitle;

    private ImageTextCardBinding(LinearLayout rootLayout, ImageView icon,
                               MaterialTextView title, MaterialCardView card, MaterialTextView subtitle) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
        this.card = card;
        this.subtitle = subtitle;
    }

    /**
     * Each child must be a descendant of rootView and have the declared type, or the implicit cast
     * on assignment throws ClassCastException. An absent ID breaks out to the exception below,
     * with id still set to the ID that failed.
     */
    public static ImageTextCardBinding bind(View rootView) {

        int id;
        missingId: {

            id = R.id.leading_image;

            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }


            id = R.id.image_text_card_title;

            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }


            id = R.id.image_text_card_card;

            MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }


            id = R.id.text_caption;

            MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // The layout's outermost view must be a LinearLayout, or this cast throws.
            return new ImageTextCardBinding((LinearLayout) rootView, icon, title, card, subtitle);
        }
        // Only the first missing ID is reported, because each lookup stops the block on failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Passing false to the inflater keeps the returned view as the layout root. Attaching happens
     * through addView afterwards and needs a non-null parent.
     */
    public static ImageTextCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                             boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_text_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
