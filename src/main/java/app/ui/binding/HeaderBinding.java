/*
 * Binds the header layout: a divider, title and subtitle texts, an icon, a badge and a value text
 * inside a ConstraintLayout root. inflate builds R.layout.header and passes the root to bind. bind
 * looks up each child by id and throws NullPointerException naming the first absent one; otherwise
 * it builds the binding through the private constructor. Callers then use getRoot to place the
 * header and the public fields to fill it.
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

import me.co.talderia.cosmetics.R;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding {
    private final ConstraintLayout rootView;

    /**
     * This field is typed as plain View, so the layout may use any view class for the divider.
     */
    public final View dividerView;

    public final AppCompatTextView titleView;

    public final AppCompatTextView subtitleView;

    public final ImageView iconView;

    public final ImageView badgeView;

    public final AppCompatTextView valueView;

    private HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull View dividerView,
                          @NonNull AppCompatTextView titleView, @NonNull AppCompatTextView subtitleView,
                          @NonNull ImageView iconView, @NonNull ImageView badgeView,
                          @NonNull AppCompatTextView valueView) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.iconView = iconView;
        this.badgeView = badgeView;
        this.valueView = valueView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes LayoutInflater return the header's root
        // instead of the parent, and bind must receive that root.
        View root = inflater.inflate(R.layout.header, parent, false);
        if (attachToParent) {
            // This call needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; break out with the id of the first one missing.
        int id;
        missingId: {
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            // The header ids carry a header prefix that the field names drop; for example,
            // titleView is found under headerTitleView.
            id = R.id.headerTitleView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.headerSubtitleView;
            AppCompatTextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = R.id.headerIconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.headerBadgeView;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            // valueView is filled from the title_view id, not from an id named after the field.
            id = R.id.title_view;
            AppCompatTextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            // The root is cast only after all six children are found, so a non-ConstraintLayout
            // root fails here with ClassCastException.
            return new HeaderBinding((ConstraintLayout) rootView, dividerView, titleView,
                    subtitleView, iconView, badgeView, valueView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
