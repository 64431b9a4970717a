/*
 * Holds typed references to ten child views of a card layout, plus the binding of an included
 * dialog layout. bind finds each child under the root, binds the include through
 * DialogActionBinding.bind, and passes everything to the private constructor; any absent id ends
 * in a NullPointerException that names it. Both inflate overloads build the layout and send its
 * root through the same bind, so a caller always gets a binding whose fields are all set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;
import androidx.viewbinding.ViewBindings;

/**
 * Typed references for R.layout.profile_card. The root is a ConstraintLayout, and fastDeliveryLyt
 * is a separate nested ConstraintLayout.
 */
public final class ProfileCardBinding2 {
    /**
     * Returned by getRoot and used as the cast target of the view passed to bind.
     */
    private final ConstraintLayout rootView;

    public final MaterialTextView nameView;

    public final MaterialTextView emailView;

    /**
     * Filled from the view with id profileCardView, which the constructor receives as cardView.
     */
    public final MaterialCardView bottomCard;

    public final ImageView avatarView;

    public final MaterialTextView roleView;

    /**
     * Set from the view found under R.id.actionLayout.
     */
    public final LinearLayout dotsLbl;

    public final MaterialTextView statusView;

    /**
     * Set from the view found under R.id.footerLayout.
     */
    public final ConstraintLayout fastDeliveryLyt;

    public final ImageView iconView;

    /**
     * A DialogActionBinding over the included view rather than the view itself; that view is its
     * root field.
     */
    public final DialogActionBinding includedLayout;

    public final MaterialTextView countView;

    /**
     * Stores references only; bind is the only caller and does every null check before calling it.
     */
    private ProfileCardBinding2(@NonNull ConstraintLayout rootView,
                               @NonNull MaterialTextView nameView,
                               @NonNull MaterialTextView emailView,
                               @NonNull MaterialCardView cardView,
                               @NonNull ImageView avatarView,
                               @NonNull MaterialTextView roleView,
                               @NonNull LinearLayout actionLayout,
                               @NonNull MaterialTextView statusView,
                               @NonNull ConstraintLayout footerLayout,
                               @NonNull ImageView iconView,
                               @NonNull DialogActionBinding includedLayout,
                               @NonNull MaterialTextView countView) {
        this.rootView = rootView;
        this.nameView = nameView;
        this.emailView = emailView;
        this.bottomCard = cardView;
        this.avatarView = avatarView;
        this.roleView = roleView;
        this.dotsLbl = actionLayout;
        this.statusView = statusView;
        this.fastDeliveryLyt = footerLayout;
        this.iconView = iconView;
        this.includedLayout = includedLayout;
        this.countView = countView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // The same object that bind received, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ProfileCardBinding2 inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the profile_card root as the returned view, which bind casts to
        // ConstraintLayout; attachment happens afterwards through addView.
        View root = inflater.inflate(R.layout.profile_card, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProfileCardBinding2 bind(@NonNull View rootView) {
        // Look up each required child in turn; break out with the id of the first one missing.
        int id;
        // Lookups run in field order and stop at the first missing id, which the exception names.
        missingId: {
            // Several fields use profile-prefixed ids, so a field name alone does not give its id.
            id = R.id.profileNameView;
            // Searches the root's descendants; the root itself is never matched against an id.
            MaterialTextView nameView = ViewBindings.findChildViewById(rootView, id);
            if (nameView == null) {
                break missingId;
            }

            id = R.id.profileEmailView;
            MaterialTextView emailView = ViewBindings.findChildViewById(rootView, id);
            if (emailView == null) {
                break missingId;
            }

            id = R.id.profileCardView;
            MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.profileAvatarView;
            ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
            if (avatarView == null) {
                break missingId;
            }

            // roleView and countView use ids without the profile prefix.
            id = R.id.roleView;
            MaterialTextView roleView = ViewBindings.findChildViewById(rootView, id);
            if (roleView == null) {
                break missingId;
            }

            id = R.id.actionLayout;
            LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionLayout == null) {
                break missingId;
            }

            id = R.id.profileStatusView;
            MaterialTextView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            id = R.id.profileIconView;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = R.id.includedLayout;
            // Found as a plain View; DialogActionBinding.bind casts it to ConstraintLayout, so the
            // include's root must be that type.
            View includedLayout = ViewBindings.findChildViewById(rootView, id);
            if (includedLayout == null) {
                break missingId;
            }
            // The include is bound before countView is looked up. A child missing inside it fails
            // here first, and if countView is then absent, this binding is dropped.
            DialogActionBinding binding_includedLayout = DialogActionBinding.bind(includedLayout);

            // Example: if countView is absent while the include bound fine, the block is left with
            // id equal to R.id.countView.
            id = R.id.countView;
            MaterialTextView countView = ViewBindings.findChildViewById(rootView, id);
            if (countView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ProfileCardBinding2((ConstraintLayout) rootView, nameView, emailView,
                    cardView, avatarView, roleView, actionLayout, statusView, footerLayout, iconView,
                    binding_includedLayout, countView);
        }
        // getResourceName gives the id in its full package:type/name form, and that form ends the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
