/*
 * Gives typed access to the eight child views of the checkable_item layout, whose root is a
 * LinearLayout. inflate creates the layout and passes the root to bind. bind looks up each child
 * in a fixed order and builds the holder only when all are found; otherwise it throws with the
 * first missing ID. Several fields take their view from an ID with a different name, so the lookup
 * in bind, not the field name, tells which view a field holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import me.co.talderia.cosmetics.R;

public final class CheckableItemBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView primaryText;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final AppCompatCheckBox selectCheckBox;

    @NonNull
    public final ImageView leadingIcon;

    @NonNull
    public final MaterialCardView sms;

    @NonNull
    public final AppCompatTextView secondaryText;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView tertiaryText;

    /**
     * Parameters arrive in the order bind finds them. relativeLayout, select, image, textViewError
     * and tipText are stored under the public names contentLayout, selectCheckBox, leadingIcon,
     * labelText and tertiaryText.
     */
    private CheckableItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView primaryText, @NonNull ConstraintLayout relativeLayout,
            @NonNull AppCompatCheckBox select, @NonNull ImageView image,
            @NonNull MaterialCardView sms, @NonNull AppCompatTextView secondaryText,
            @NonNull AppCompatTextView textViewError, @NonNull AppCompatTextView tipText) {
        this.rootView = rootView;
        this.primaryText = primaryText;
        this.contentLayout = relativeLayout;
        this.selectCheckBox = select;
        this.leadingIcon = image;
        this.sms = sms;
        this.secondaryText = secondaryText;
        this.labelText = textViewError;
        this.tertiaryText = tipText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckableItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching, and the manual addView attaches
        // only on request. With attachToParent true, parent must not be null.
        View root = inflater.inflate(R.layout.checkable_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckableItemBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first required view that is missing.
        int id;
        missingId: {
            // primaryText is the view with the add_to_cart ID. The first failed lookup ends the
            // block, so later IDs are never searched.
            id = R.id.add_to_cart;
            AppCompatTextView primaryText = ViewBindings.findChildViewById(rootView, id);
            if (primaryText == null) {
                break missingId;
            }

            id = R.id.relative_layout;
            ConstraintLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (relativeLayout == null) {
                break missingId;
            }

            // The leading_image ID must resolve to an AppCompatCheckBox. The generic lookup is
            // cast at this assignment, so a view of another class fails with ClassCastException
            // rather than with the missing-view message.
            id = R.id.leading_image;
            AppCompatCheckBox select = ViewBindings.findChildViewById(rootView, id);
            if (select == null) {
                break missingId;
            }

            id = R.id.checkable_item_image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.sms;
            MaterialCardView sms = ViewBindings.findChildViewById(rootView, id);
            if (sms == null) {
                break missingId;
            }

            id = R.id.text_caption;
            AppCompatTextView secondaryText = ViewBindings.findChildViewById(rootView, id);
            if (secondaryText == null) {
                break missingId;
            }

            id = R.id.footer_value;
            AppCompatTextView textViewError = ViewBindings.findChildViewById(rootView, id);
            if (textViewError == null) {
                break missingId;
            }

            id = R.id.footer_note;
            AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            // Reaching this point means all eight lookups returned non-null, which is what lets
            // every field be marked NonNull.
            return new CheckableItemBinding((LinearLayout) rootView, primaryText, relativeLayout,
                    select, image, sms, secondaryText, textViewError, tipText);
        }
        // getResourceName gives the package:id/entry form of the failing ID, for example ending in
        // id/sms, so the message names the view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
