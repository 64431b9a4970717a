/*
 * Binds the material_card_text layout, which reuses the image, title and card IDs of the
 * image-text card and adds two more texts under name_text and text_caption. bind checks the five
 * children in order and names the first missing one in a NullPointerException; inflate creates the
 * layout and then calls bind.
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
 * View binding for a card layout with an image and several texts.
 */
public final class MaterialCardTextBinding {

    private final LinearLayout rootLayout;

    public final LinearLayout getRootLayout() {
        return rootLayout;
    }


    public final ImageView icon;

    public final MaterialTextView title;

    public final MaterialCardView card;

    /**
     * Found under name_text, while caption below uses text_caption. Field names differ from the
     * IDs, so check bind before relying on a name.
     */
    public final MaterialTextView subtitle;

    public final MaterialTextView caption;

    private MaterialCardTextBinding(LinearLayout rootLayout, ImageView icon,
                                  MaterialTextView title, MaterialCardView card, MaterialTextView subtitle, MaterialTextView caption) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.title = title;
        this.card = card;
        this.subtitle = subtitle;
        this.caption = caption;
    }

    /**
     * id always holds the ID of the lookup in progress. For example, when the first three children
     * resolve but name_text is absent, the break leaves id as R.id.name_text and the message names
     * it, without caption being searched at all.
     */
    public static MaterialCardTextBinding bind(View rootView) {

        int id;
        // Breaking out of this labeled block is the only way past a failed lookup, which skips the
        // return and reaches the throw.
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


            id = R.id.name_text;

            MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }


            id = R.id.text_caption;

            MaterialTextView caption = ViewBindings.findChildViewById(rootView, id);
            if (caption == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException otherwise.
            return new MaterialCardTextBinding((LinearLayout) rootView, icon, title, card, subtitle, caption);
        }
        // The numeric ID becomes its resource name so the message shows which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflated unattached so the result is the layout root that bind casts. It is then added to
     * parent only when attachToParent is true, which requires a non-null parent.
     */
    public static MaterialCardTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.material_card_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

}
