/*
 * Gives typed access to the ten child views of the item_card layout: two images, a card container,
 * six text views and a divider. inflate creates R.layout.item_card and delegates to bind. bind
 * finds each child in a fixed order and stops at the first absent one, throwing with its resource
 * name. Otherwise it hands all ten views and the ConstraintLayout root to the private constructor.
 * Each field name matches the id it is found under.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import me.co.talderia.cosmetics.R;
import androidx.viewbinding.ViewBindings;

public final class ItemCardBinding {
    /**
     * This is the root that getRoot returns. It is set from the view passed to bind, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final ImageView iconView;

    public final CardView cardView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final AppCompatTextView valueView;

    public final AppCompatTextView labelView;

    public final AppCompatTextView captionView;

    public final AppCompatTextView detailView;

    public final ImageView thumbnailView;

    public final View divider;

    /**
     * Reached only from bind, after each of the ten lookups has returned a non-null view.
     */
    private ItemCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconView,
                            @NonNull CardView cardView, @NonNull AppCompatTextView titleView,
                            @NonNull AppCompatTextView subtitleView,
                            @NonNull AppCompatTextView valueView, @NonNull AppCompatTextView labelView,
                            @NonNull AppCompatTextView captionView,
                            @NonNull AppCompatTextView detailView, @NonNull ImageView thumbnailView,
                            @NonNull View divider) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.cardView = cardView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.labelView = labelView;
        this.captionView = captionView;
        this.detailView = detailView;
        this.thumbnailView = thumbnailView;
        this.divider = divider;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view as the card's own root,
        // which bind requires, while a non-null parent still provides layout params.
        View root = inflater.inflate(R.layout.item_card, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCardBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; break out with the id of the first one missing.
        int id;
        // Ids are checked in the same order as the constructor parameters. If both labelView and
        // divider are absent, only labelView is reported, because the block exits at the first
        // failure.
        missingId: {
            id = R.id.iconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // cardView is searched for under rootView like the others, so the lookup works whether
            // the other views sit inside the card or beside it.
            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.titleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.subtitleView;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.valueView;
            AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = R.id.labelView;
            AppCompatTextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = R.id.captionView;
            AppCompatTextView captionView = ViewBindings.findChildViewById(rootView, id);
            if (captionView == null) {
                break missingId;
            }

            id = R.id.detailView;
            AppCompatTextView detailView = ViewBindings.findChildViewById(rootView, id);
            if (detailView == null) {
                break missingId;
            }

            id = R.id.thumbnailView;
            ImageView thumbnailView = ViewBindings.findChildViewById(rootView, id);
            if (thumbnailView == null) {
                break missingId;
            }

            id = R.id.divider;
            // The divider is typed as plain View, so the layout may use any view class for it.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The cast runs only after every child is found, so a wrong root type shows up as
            // ClassCastException rather than the missing-view message.
            return new ItemCardBinding((ConstraintLayout) rootView, iconView, cardView, titleView,
                    subtitleView, valueView, labelView, captionView, detailView, thumbnailView,
                    divider);
        }
        // id still holds the id of the failed lookup, and getResourceName turns it into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
