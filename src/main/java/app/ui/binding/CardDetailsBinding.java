/*
 * Gives callers typed references to the views of the card_details layout, so they need no view
 * lookups of their own. inflate builds the layout and passes its root to bind. bind looks up nine
 * required child views in a fixed order and either builds the binding from all of them or throws,
 * naming the first id it could not find. All fields are final and set once by the private
 * constructor, so a binding can only come from inflate or bind, and it always holds every view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

/**
 * Card details binding class.
 */
public final class CardDetailsBinding {
    @NonNull
    public final AppCompatTextView countText;

    @NonNull
    public final AppCompatTextView detailText;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView imageSecond;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final AppCompatTextView footerText;

    @NonNull
    public final AppCompatTextView priceText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    private final @NonNull ConstraintLayout root;

    /**
     * Private, so the only caller is bind, which has already checked each argument for null. The
     * parameters are not in field declaration order, but each one is stored in the field of the
     * same name.
     */
    private CardDetailsBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageView,
            @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView priceText, @NonNull AppCompatTextView detailText,
            @NonNull FrameLayout frameLayout, @NonNull ImageView imageSecond,
            @NonNull AppCompatTextView footerText, @NonNull AppCompatTextView countText) {
        this.root = root;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.frameLayout = frameLayout;
        this.imageSecond = imageSecond;
        this.footerText = footerText;
        this.countText = countText;
    }

    /**
     * Returns the inflated layout root, which is the view a caller adds to a hierarchy or passes
     * to setContentView.
     */
    public @NonNull ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with the parent so the root gets layout parameters from it, but with attachToRoot
     * false, because true would make the inflater return the parent instead of the layout root.
     * The root is then added by hand when attachToParent is set. Passing attachToParent true
     * requires a non-null parent, since addView is called on it directly.
     */
    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDetailsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step stores its id in id before searching, so a break leaves id holding exactly the
        // id that was not found. When all nine views are found, the return inside the block exits
        // before the error code runs. For example, if the title view is absent, the image check
        // passes, id becomes card_details_title_text, and the break jumps straight to the
        // exception.
        missingId: {
            id = R.id.card_details_image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.card_details_title_text;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.card_details_subtitle_text;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            id = R.id.card_details_price_text;
            AppCompatTextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            // This lookup's id has no card_details_ prefix, unlike the others in this method.
            id = R.id.detail_text;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null) {
                break missingId;
            }

            id = R.id.card_details_frame_layout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.card_details_image_second;
            ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
            if (imageSecond == null) {
                break missingId;
            }

            id = R.id.card_details_footer_text;
            AppCompatTextView footerText = ViewBindings.findChildViewById(rootView, id);
            if (footerText == null) {
                break missingId;
            }

            id = R.id.card_details_count_text;
            AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout. Any other root type fails
            // here with ClassCastException rather than with the missing-view error.
            return new CardDetailsBinding((ConstraintLayout) rootView, imageView, titleText,
                    subtitleText, priceText, detailText, frameLayout, imageSecond, footerText,
                    countText);
        }
        // getResourceName gives the full package:type/entry name of the id that caused the break,
        // so the message points to the exact view absent from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
