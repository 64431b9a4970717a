/*
 * Wraps a scroll-view-rooted form with a title, a subtitle, two input layouts and a submit button.
 * bind checks the five children through nested null tests, in the order title, subtitle, name,
 * message, submit, and builds the binding only when every one is present. Callers then reach each
 * widget through its public final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import me.co.talderia.cosmetics.R;
import me.co.talderia.cosmetics.customViews.EditTextLayout;

/**
 * Binds R.layout.contact_form: the registration steps' title, subtitle, two inputs and submit
 * button.
 */
public final class ContactFormBinding {
    /**
     * The NestedScrollView root passed to bind, kept private in this class.
     */
    private final NestedScrollView rootView;
    public final MaterialTextView titleText;
    public final MaterialTextView subtitleText;
    public final EditTextLayout nameLayout;
    public final EditTextLayout messageLayout;
    public final AppCompatButton submitButton;

    private ContactFormBinding(NestedScrollView rootView, MaterialTextView titleText, MaterialTextView subtitleText,
                               EditTextLayout nameLayout, EditTextLayout messageLayout, AppCompatButton submitButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.nameLayout = nameLayout;
        this.messageLayout = messageLayout;
        this.submitButton = submitButton;
    }

    /**
     * Stops at the first absent child; the exception names that view.
     */
    public static ContactFormBinding bind(View view) {
        // id is reassigned before each lookup, so after any failed test it names the view that was
        // missing.
        int id = R.id.title_text;
        MaterialTextView titleText = ViewBindings.findChildViewById(view, id);
        // Each nested if guards the next lookup; a null at any depth falls past all the closing
        // braces to the throw.
        if (titleText != null) {
            id = R.id.subtitle_text;
            MaterialTextView subtitleText = ViewBindings.findChildViewById(view, id);
            if (subtitleText != null) {
                id = R.id.name_layout;
                EditTextLayout nameLayout = ViewBindings.findChildViewById(view, id);
                if (nameLayout != null) {
                    id = R.id.message_layout;
                    EditTextLayout messageLayout = ViewBindings.findChildViewById(view, id);
                    if (messageLayout != null) {
                        id = R.id.submit_button;
                        AppCompatButton submitButton = ViewBindings.findChildViewById(view, id);
                        if (submitButton != null) {
                            // The root must be a NestedScrollView, or this cast throws
                            // ClassCastException after all five lookups have passed.
                            return new ContactFormBinding((NestedScrollView) view, titleText, subtitleText, nameLayout,
                                    messageLayout, submitButton);
                        }
                    }
                }
            }
        }
        // Example: if name_layout is absent, id still equals R.id.name_layout and the message
        // gives its resource name; message_layout and submit_button are never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
