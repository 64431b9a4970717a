/*
 * Holds typed references to the views of the detail_row layout, so callers can reach them without
 * repeated lookups. inflate builds R.layout.detail_row and hands its root to bind. bind finds each
 * required child by id and throws on the first one that is absent; otherwise it passes all the
 * views to the private constructor. Every field is final, so a binding always points at the views
 * found when it was built.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;
import androidx.viewbinding.ViewBindings;

public final class DetailRowBinding {
    /**
     * This is the root of the inflated layout, returned by getRoot. bind casts the view it is
     * given to ConstraintLayout, so any other root type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final LinearLayout cardExpiredLyt;

    public final MaterialTextView nameView;

    public final MaterialTextView emailView;

    public final ImageView avatarView;

    public final MaterialTextView setAsDefaultCardBtn;

    public final ImageView badgeView;

    public final FrameLayout deleteLyt;

    public final MaterialTextView defaultCardLbl;

    /**
     * Only bind calls this, and only after every lookup has returned a non-null view. Several
     * fields take views from ids with different names: cardExpiredLyt from containerLayout,
     * setAsDefaultCardBtn from phoneView, deleteLyt from overlayLayout and defaultCardLbl from
     * statusView.
     */
    private DetailRowBinding(@NonNull ConstraintLayout rootView,
                             @NonNull LinearLayout containerLayout,
                             @NonNull MaterialTextView nameView,
                             @NonNull MaterialTextView emailView,
                             @NonNull ImageView avatarView,
                             @NonNull MaterialTextView phoneView,
                             @NonNull ImageView badgeView,
                             @NonNull FrameLayout overlayLayout,
                             @NonNull MaterialTextView statusView) {
        this.rootView = rootView;
        this.cardExpiredLyt = containerLayout;
        this.nameView = nameView;
        this.emailView = emailView;
        this.avatarView = avatarView;
        this.setAsDefaultCardBtn = phoneView;
        this.badgeView = badgeView;
        this.deleteLyt = overlayLayout;
        this.defaultCardLbl = statusView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DetailRowBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes LayoutInflater return the layout's own root
        // rather than the parent, and bind needs that root. A non-null parent still supplies the
        // layout params.
        View root = inflater.inflate(R.layout.detail_row, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailRowBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; break out with the id of the first one missing.
        int id;
        // Each step stores its id before searching, so a break leaves id naming exactly the view
        // that was absent. When every lookup succeeds, the method returns from inside the block
        // and never reaches the throw below.
        missingId: {
            id = R.id.containerLayout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.nameView;
            MaterialTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.emailView;
            MaterialTextView emailView = ViewBindings.findChildViewById(rootView, id);
            if (emailView == null) {
                break missingId;
            }

            id = R.id.avatarView;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            id = R.id.phoneView;
            MaterialTextView phoneView = ViewBindings.findChildViewById(rootView, id);
            if (phoneView == null) {
                break missingId;
            }

            id = R.id.badgeView;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            id = R.id.overlayLayout;
            FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            id = R.id.statusView;
            MaterialTextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            return new DetailRowBinding((ConstraintLayout) rootView, containerLayout, nameView,
                    emailView, avatarView, phoneView, badgeView, overlayLayout, statusView);
        }
        // This line is reached only through a break. getResourceName turns the numeric id into a
        // readable resource name ending in a form such as id/nameView, so the message names the
        // view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
