/*
 * Gives callers typed references to the views of the spinner_form layout: an edit text, a Spinner,
 * a label and a nested footer ConstraintLayout under a ConstraintLayout root. inflate builds the
 * layout and passes its root to bind. bind casts the root first, then looks up the four children
 * in order, and either builds the binding or throws naming the first missing id. The root is
 * exposed through the public contentLayout field, which holds the same object as the private root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import me.co.talderia.cosmetics.R;

/**
 * Spinner form binding class.
 */
public final class SpinnerFormBinding {
    /**
     * Holds the layout root itself, not a child found by id.
     */
    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final AppCompatEditText editText;

    @NonNull
    public final AppCompatTextView label;

    @NonNull
    public final Spinner spinner;

    private final @NonNull ConstraintLayout root;

    /**
     * Private and called only from bind, which passes the same ConstraintLayout as both root and
     * contentLayout.
     */
    private SpinnerFormBinding(@NonNull ConstraintLayout root,
            @NonNull ConstraintLayout contentLayout, @NonNull AppCompatEditText editText,
            @NonNull Spinner spinner, @NonNull AppCompatTextView label,
            @NonNull ConstraintLayout footerLayout) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.editText = editText;
        this.spinner = spinner;
        this.label = label;
        this.footerLayout = footerLayout;
    }

    /**
     * Inflates with attachToRoot false so the layout root is returned, then adds it to the parent
     * only on request. attachToParent true needs a non-null parent.
     */
    @NonNull
    public static SpinnerFormBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.spinner_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpinnerFormBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The root cast runs before any lookup, so a root of the wrong type fails with
        // ClassCastException before any id is checked. After that, each id is stored before its
        // lookup, so a break leaves the missing id for the error code.
        missingId: {
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            // The view with id text_subtitle must be an AppCompatEditText, and it becomes
            // editText.
            id = R.id.text_subtitle;
            AppCompatEditText editText = ViewBindings.findChildViewById(rootView, id);
            if (editText == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            id = R.id.spinner_form_label;
            AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // footerLayout is a second ConstraintLayout nested inside the root and is found by id.
            id = R.id.spinner_form_footer_layout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
            if (footerLayout == null) {
                break missingId;
            }

            return new SpinnerFormBinding(contentLayout, contentLayout, editText, spinner, label,
                    footerLayout);
        }
        // Reports the full resource name of the id the break left behind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
