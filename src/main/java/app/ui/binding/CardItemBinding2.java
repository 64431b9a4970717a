/*
 * Wraps the views of the card_item2 layout so callers reach each child through a typed field
 * instead of repeated lookups. inflate builds the layout and hands its root to bind. bind finds
 * all six children and constructs the holder only when every one is present; otherwise it throws,
 * naming the first absent ID. The root must be a FrameLayout, and no field changes after
 * construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

public final class CardItemBinding2 {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final AppCompatTextView primaryText;

    /**
     * Backed by the inner_card ID rather than by the layout root, which is held separately in
     * rootView.
     */
    @NonNull
    public final CardView root;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final ImageView thumbnail;

    @NonNull
    public final AppCompatTextView tip;

    private CardItemBinding2(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
            @NonNull AppCompatTextView primaryText, @NonNull CardView root,
            @NonNull AppCompatTextView secondaryText, @NonNull ImageView thumbnail,
            @NonNull AppCompatTextView tip) {
        this.rootView = rootView;
        this.container = container;
        this.primaryText = primaryText;
        this.root = root;
        this.secondaryText = secondaryText;
        this.thumbnail = thumbnail;
        this.tip = tip;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardItemBinding2 inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent without adding the view. Attaching is then done by hand, so the same root reaches
        // bind either way.
        View root = inflater.inflate(R.layout.card_item2, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardItemBinding2 bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        // id is set before each lookup, so a break leaves it holding the ID that was not found. If
        // both card_item2_container and card_item2_primary_text are missing, the container is
        // reported because it is checked first.
        missingId: {
            id = R.id.card_item2_container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.card_item2_primary_text;
            AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.inner_card;
            CardView root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.card_item2_secondary_text;
            AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.cover_image;
            ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            id = R.id.info_text;
            AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            // The FrameLayout cast runs only after every lookup succeeds, so a missing child is
            // reported before a root of the wrong type raises ClassCastException.
            return new CardItemBinding2((FrameLayout) rootView, container, primaryText, root,
                    secondaryText, thumbnail, tip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
