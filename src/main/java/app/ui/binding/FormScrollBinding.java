/*
 * Collects the views of a scrolling form behind typed final fields: a submit button, name and
 * email EditTextLayout fields, a PhoneLayout and three text views. bind is the only factory, so
 * callers pass a view already inflated from the matching layout, and its root must be a
 * NestedScrollView. bind looks up each child by id in a fixed order and throws
 * NullPointerException naming the first one that is absent.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.customViews.EditTextLayout;
import me.co.talderia.cosmetics.customViews.phoneLyt.PhoneLayout;
import androidx.viewbinding.ViewBindings;

public final class FormScrollBinding {
    private final NestedScrollView rootView;

    public final AppCompatButton submitButton;

    public final EditTextLayout nameField;

    public final EditTextLayout emailField;

    public final AppCompatTextView titleView;

    public final PhoneLayout phoneField;

    public final AppCompatTextView hintView;

    public final AppCompatTextView footerView;

    /**
     * Called only from bind, once every child lookup has returned a non-null view.
     */
    private FormScrollBinding(@NonNull NestedScrollView rootView,
                              @NonNull AppCompatButton submitButton,
                              @NonNull EditTextLayout nameField,
                              @NonNull EditTextLayout emailField,
                              @NonNull AppCompatTextView titleView,
                              @NonNull PhoneLayout phoneField,
                              @NonNull AppCompatTextView hintView,
                              @NonNull AppCompatTextView footerView) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.nameField = nameField;
        this.emailField = emailField;
        this.titleView = titleView;
        this.phoneField = phoneField;
        this.hintView = hintView;
        this.footerView = footerView;
    }

    @NonNull
    public static FormScrollBinding bind(@NonNull View rootView) {
        // Look up each required child in turn; break out with the id of the first one missing.
        int id;
        // The lookup order decides which id is reported when several are absent: submitButton is
        // checked first and title_view last. For example, if both nameField and hintView are
        // absent, only nameField appears in the message.
        missingId: {
            id = R.id.submitButton;
            AppCompatButton submitButton = ViewBindings.findChildViewById(rootView, id);
            if (submitButton == null) {
                break missingId;
            }

            id = R.id.nameField;
            EditTextLayout nameField = ViewBindings.findChildViewById(rootView, id);
            if (nameField == null) {
                break missingId;
            }

            id = R.id.emailField;
            EditTextLayout emailField = ViewBindings.findChildViewById(rootView, id);
            if (emailField == null) {
                break missingId;
            }

            // The field named titleView is filled from the view with id captionView.
            id = R.id.captionView;
            AppCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.phoneField;
            PhoneLayout phoneField = ViewBindings.findChildViewById(rootView, id);
            if (phoneField == null) {
                break missingId;
            }

            id = R.id.hintView;
            AppCompatTextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            // The field named footerView is filled from the view with id title_view.
            id = R.id.title_view;
            AppCompatTextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // The cast to NestedScrollView runs only after every child is found. A wrong root type
            // therefore surfaces as ClassCastException, not as the missing-view error.
            return new FormScrollBinding((NestedScrollView) rootView, submitButton, nameField,
                    emailField, titleView, phoneField, hintView, footerView);
        }
        // id still holds the failed lookup's id, and getResourceName turns it into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
