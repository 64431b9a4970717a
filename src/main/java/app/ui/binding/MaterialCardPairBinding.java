/*
 * Gives callers typed references to the views of the material_card_pair layout: two
 * MaterialCardViews, two images, a MaterialTextView and two text views under a ConstraintLayout
 * root. inflate builds the layout and passes its root to bind. bind looks up all seven views in a
 * fixed order and returns a binding only when every one is found. Otherwise it throws with the
 * resource name of the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import me.co.talderia.cosmetics.R;

/**
 * Material card pair binding class.
 */
public final class MaterialCardPairBinding {
    @NonNull
    public final MaterialCardView cardFirst;

    @NonNull
    public final MaterialCardView cardSecond;

    @NonNull
    public final ImageView imageFirst;

    @NonNull
    public final MaterialTextView textView;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    private final @NonNull ConstraintLayout root;

    /**
     * Private, so a binding is only built by bind after all seven views have been checked for
     * null. Each argument is stored in the field of the same name.
     */
    private MaterialCardPairBinding(@NonNull ConstraintLayout root,
            @NonNull MaterialCardView cardFirst, @NonNull MaterialCardView cardSecond,
            @NonNull ImageView imageFirst, @NonNull MaterialTextView textView,
            @NonNull ImageView imageSecond, @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView subtitleText) {
        this.root = root;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.imageFirst = imageFirst;
        this.textView = textView;
        this.imageSecond = imageSecond;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Returns the ConstraintLayout at the top of the inflated layout.
     */
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with the parent for layout parameters but attachToRoot false, so the inflater
     * returns the layout root rather than the parent. The root is added to the parent only when
     * attachToParent is true, which requires a non-null parent.
     */
    @NonNull
    public static MaterialCardPairBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.material_card_pair, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaterialCardPairBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is assigned before every search, so a break leaves it naming the view that was
        // missing. For example, with both cards present but no material_card_pair_image_first, the
        // third check breaks and the error reports that id.
        missingId: {
            id = R.id.material_card_pair_card_first;
            MaterialCardView cardFirst = ViewBindings.findChildViewById(rootView, id);
            if (cardFirst == null) {
                break missingId;
            }

            id = R.id.material_card_pair_card_second;
            MaterialCardView cardSecond = ViewBindings.findChildViewById(rootView, id);
            if (cardSecond == null) {
                break missingId;
            }

            id = R.id.material_card_pair_image_first;
            ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
            if (imageFirst == null) {
                break missingId;
            }

            // The view with id text_view must be a MaterialTextView. A plain TextView under that
            // id would fail at this assignment.
            id = R.id.text_view;
            MaterialTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The view with id list_item_icon becomes imageSecond.
            id = R.id.list_item_icon;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            // top_label fills titleText and info_text fills subtitleText.
            id = R.id.top_label;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.info_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout. Otherwise it throws
            // ClassCastException rather than the missing-view error.
            return new MaterialCardPairBinding((ConstraintLayout) rootView, cardFirst, cardSecond,
                    imageFirst, textView, imageSecond, titleText, subtitleText);
        }
        // Turns the missing id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
